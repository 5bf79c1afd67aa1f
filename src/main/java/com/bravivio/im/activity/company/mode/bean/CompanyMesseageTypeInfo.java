/*
 * Identity uses only companyId and userId, both in equals and in hashCode. messeageType plays no
 * part in it, so two entries for the same pair with different tabs are equal. A HashSet that
 * already holds one of them keeps the old entry when the other is added.
 */
package com.bravivio.im.activity.company.mode.bean;

/**
 * The message tab a user picked in a company. Entries are the same when company and user are.
 */
public class CompanyMesseageTypeInfo {
    private String companyId;
    private String userId;
    private int messeageType;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMesseageType() {
        return messeageType;
    }

    public void setMesseageType(int messeageType) {
        this.messeageType = messeageType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyMesseageTypeInfo)) return false;
        CompanyMesseageTypeInfo other = (CompanyMesseageTypeInfo) o;
        // Objects.equals treats two nulls as equal, so entries that both have a null companyId and
        // the same userId match.
        return java.util.Objects.equals(companyId, other.companyId) && java.util.Objects.equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        // hashCode uses the same two fields as equals, which keeps the two consistent; changing
        // companyId or userId while the object is in a hash-based collection makes it unfindable
        // there.
        return java.util.Objects.hash(companyId, userId);
    }
}
