/*
 * Binds a ShopBean to a shop row: name, logo and a selection marker, with views looked up once in
 * the constructor.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

public class ShopHolder extends BaseViewHolder implements IShopViewHolder {

    private TextView mTxt_shop_name;
    private ImageView mImg_right;
    private ImageView mShopIcon;

    public ShopHolder(View itemView) {
        super(itemView);
        mTxt_shop_name =  itemView.findViewById(R.id.txt_shop_name);
        mImg_right =  itemView.findViewById(R.id.img_right);
        mShopIcon = itemView.findViewById(R.id.shop_icon);
    }

    @Override
    public void convert(ShopBean shopBean, int position) {
        // Only select == 1 shows the marker; other values hide it with GONE, resetting recycled
        // rows.
        if(shopBean.getSelect() == 1){
            mImg_right.setVisibility(View.VISIBLE);
        } else {
            mImg_right.setVisibility(View.GONE);
        }
        mTxt_shop_name.setText(shopBean.getShop_name());
        // The logo comes from the shop's ecommerce object, which must be non-null here.
        GlideUtils.loadAllImage(shopBean.getEcommerce().getLogo(),mShopIcon);
    }
}
