/*
 * Common binding contract letting permission-list rows of different kinds share one convert call.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import com.bravivio.tt.retrofit.model.shop.PermissionBean;

/**
 * 权限列表
 */
public interface IPermissionViewHolder {
    void convert(PermissionBean permissionBean, int pos);
}
