/*
 * Binds a PermissionBean to a row: the role name goes to one TextView and the role tag drives
 * another's selected state.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.shop.PermissionBean;

import bravivio.imsdk.R;

public class PermissionItemHolder extends BaseViewHolder implements IPermissionViewHolder {

    private TextView mName;
    private TextView mState;

    public PermissionItemHolder(View itemView) {
        super(itemView);
        mName = itemView.findViewById(R.id.tv_name);
        mState = itemView.findViewById(com.bravivio.hotel.R.id.tv_state);
    }

    @Override
    public void convert(PermissionBean permissionBean, int pos) {
        mName.setText(permissionBean.getRoleName());
        // The state view is selected only when the tag's integer value equals 1; any other value
        // clears selection, which also resets reused rows.
        mState.setSelected(Integer.valueOf(permissionBean.getRoleTag()) == 1);
    }
}
