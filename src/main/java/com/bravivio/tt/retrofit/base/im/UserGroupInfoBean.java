/*
 * Holds one user group's name, usergroup_id and unread_num, read-only through getters. An unset
 * unread_num reads 0.
 */
package com.bravivio.tt.retrofit.base.im;

public class UserGroupInfoBean {
    private String name;
    private int unread_num;
    private String usergroup_id;

    public String getName() {
        return name;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }
}
