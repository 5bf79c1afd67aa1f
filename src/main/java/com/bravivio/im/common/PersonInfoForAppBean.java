package com.bravivio.im.common;

/**
 * What the app remembers per login phone: the company last used and the app version picked (AppVersionType value). Entries are the same when their phone is.
 */
public class PersonInfoForAppBean {
    private String phone;
    private String companyId;
    private int selectedAppversion;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getSelectedAppversion() {
        return selectedAppversion;
    }

    public void setSelectedAppversion(int selectedAppversion) {
        this.selectedAppversion = selectedAppversion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonInfoForAppBean)) return false;
        return phone != null && phone.equals(((PersonInfoForAppBean) o).phone);
    }

    @Override
    public int hashCode() {
        return phone == null ? 0 : phone.hashCode();
    }
}
