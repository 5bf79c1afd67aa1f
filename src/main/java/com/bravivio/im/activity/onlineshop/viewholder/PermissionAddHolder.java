/*
 * Permission-list row holder with no binding; its layout is shown as inflated.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.shop.PermissionBean;

/**
 * 空
 */
public class PermissionAddHolder extends BaseViewHolder implements IPermissionViewHolder {

    public PermissionAddHolder(View itemView) {
        super(itemView);
    }

    /**
     * Neither the bean nor the position changes anything in this row.
     */
    @Override
    public void convert(PermissionBean permissionBean, int pos) {

    }
}
