package com.bravivio.im.activity.company.mode.bean;

/**
 * The manager type a user picked in a company (CompanyManagerType code). Entries are the same when their company is.
 */
public class CompanyManagerTypeInfo {
    private String companyId;
    private int managerType;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getManagerType() {
        return managerType;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyManagerTypeInfo)) return false;
        return companyId != null && companyId.equals(((CompanyManagerTypeInfo) o).companyId);
    }

    @Override
    public int hashCode() {
        return companyId == null ? 0 : companyId.hashCode();
    }
}
