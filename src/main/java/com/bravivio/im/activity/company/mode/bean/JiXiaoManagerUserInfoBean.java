package com.bravivio.im.activity.company.mode.bean;

/**
 * The user's scope in performance monitoring; "self" means no subordinates.
 */
public class JiXiaoManagerUserInfoBean {
    private String permission;

    public String getPermission() {
        return permission;
    }
}
