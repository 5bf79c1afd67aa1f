/*
 * Binds a ShopBean to a shop-list row by looking up the views once in the constructor, then
 * setting the name and toggling a marker image on each convert.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

public class AllShopHolder extends BaseViewHolder implements IShopViewHolder {
    private TextView mTvName;
    private ImageView mImg_right;

    public AllShopHolder(View itemView) {
        super(itemView);
        mImg_right =  itemView.findViewById(R.id.img_right);
        // The name id comes from the imsdk R class while img_right comes from the hotel R class,
        // so the layout must carry both ids.
        mTvName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
    }

    @Override
    public void convert(ShopBean shopBean, int position) {
        // Only a select value of exactly 1 shows the marker; any other value sets GONE, which also
        // clears a marker left on a reused row.
        if(shopBean.getSelect() == 1){
            mImg_right.setVisibility(View.VISIBLE);
        } else {
            mImg_right.setVisibility(View.GONE);
        }
        mTvName.setText(shopBean.getShop_name());
    }
}
