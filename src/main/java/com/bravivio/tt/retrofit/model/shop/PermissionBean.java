/*
 * Describes one role: a name and a tag, both read-only, plus an int type that code can change.
 */
package com.bravivio.tt.retrofit.model.shop;

public class PermissionBean {
    private String roleName;
    private String roleTag;
    private int type;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleTag() {
        return roleTag;
    }

    public int getType() {
        return type;
    }

    /**
     * type has the only setter, so a caller can re-mark a role without touching roleName or
     * roleTag.
     */
    public void setType(int type) {
        this.type = type;
    }
}
