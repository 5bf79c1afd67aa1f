/*
 * Binds customer and product-category rows whose customer name is tappable. The name is coloured
 * as a link only when the row carries a usable customer id. Rows alternate background colours.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DevelopCCustomerCategoryBean;

public class DevelopCustomerCategoryAdapter extends BaseQuickAdapter<DevelopCCustomerCategoryBean.ContentDTO, BaseViewHolder> {
    public DevelopCustomerCategoryAdapter() {
        super(R.layout.item_develop_customer_category_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopCCustomerCategoryBean.ContentDTO item) {
        // Text is set before the colour below, so the colour always applies to the current item's
        // name.
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvCategory, item.getProductCategory());

        TextView tvStockName = helper.getView(R.id.tvName);
        //判断客户名称是否可以点击
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            // An id counts as usable only when it is non-null, non-empty and not the literal text
            // "null"; "null" is treated like a missing id.
            tvStockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }

        // The click is registered for every row, so the handler still receives taps on names
        // without an id.
        helper.addOnClickListener(R.id.tvName);

        // Striping by absolute position: even is white, odd is f8f9fa.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
