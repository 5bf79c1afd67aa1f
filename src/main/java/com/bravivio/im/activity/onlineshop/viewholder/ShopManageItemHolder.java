/*
 * Binds a shop name into a management row and exposes its delete view for click handling.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

/**
 * 主体
 */
public class ShopManageItemHolder extends BaseViewHolder implements IShopManageViewHolder {

    private TextView mShopName;
    private ImageView mDelete;

    public ShopManageItemHolder(View itemView) {
        super(itemView);
        mShopName = itemView.findViewById(R.id.tv_shop_name);
        mDelete = itemView.findViewById(R.id.tv_delete);
    }

    @Override
    public void convert(ShopBean shopBean, int pos) {
        mShopName.setText(shopBean.getShop_name());
        // Registers the delete view for the adapter's child-click handling, so taps reach the
        // adapter's listener with this row's position.
        addOnClickListener(R.id.tv_delete);
    }
}
