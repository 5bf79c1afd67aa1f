/*
 * Shows each goods spec with its name and, when it has properties, a single comma-separated line
 * of them; the "more" icon's taps go to the base adapter's child-click listener.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.mode.GoodsSpecBean;

import java.util.List;

/****
 * 商品属性
 */
public class GoodsSpecAddAdatper extends BaseQuickAdapter<GoodsSpecBean, BaseViewHolder> {

    public GoodsSpecAddAdatper(List<GoodsSpecBean> data) {
        super(R.layout.item_add_spu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecBean item) {
        TextView txt_property_name = helper.getView(R.id.txt_property_name);
        // Registers the icon with the base adapter so taps reach its child-click callback with
        // this row's position.
        helper.addOnClickListener(R.id.img_more);
        helper.setText(R.id.txt_sku_name, item.getName());
        if (item.getProperty() != null && !item.getProperty().isEmpty()) {
            txt_property_name.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : item.getProperty()) {
                stringBuilder.append(s).append(",");
            }
            // Every value is followed by a comma and the last one is removed; for example ["Red",
            // "Blue"] builds "Red,Blue," and shows "Red,Blue".
            txt_property_name.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
        } else {
            // Hidden when properties are null or empty, so recycled rows show no stale text.
            txt_property_name.setVisibility(View.GONE);
        }
    }
}
