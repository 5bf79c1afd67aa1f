/*
 * Binds customer sample rows with name, sample count and sample cost. The name is tappable and is
 * coloured as a link only when the customer id is usable, and rows are striped.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.DevelopCustomerAnalysisBean;

public class DevelopCustomerSampleAdapter extends BaseQuickAdapter<DevelopCustomerAnalysisBean.ContentDTO.CustomerSampleListDTO, BaseViewHolder> {
    public DevelopCustomerSampleAdapter() {
        super(R.layout.item_develop_customer_sample_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopCustomerAnalysisBean.ContentDTO.CustomerSampleListDTO item) {
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvSampleCount, item.getSampleCount());
        // The cost is prefixed with a yen sign and formatted by addCommaDots2.
        helper.setText(R.id.tvSampleCost, "￥" + DecimalFormatUtils.addCommaDots2(item.getSampleCost()));
        // Every row gets the click, including rows whose name is not coloured as a link.
        helper.addOnClickListener(R.id.tvName);
        TextView tvStockName = helper.getView(R.id.tvName);
        //判断客户名称是否可以点击
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            // Reached only when the id is non-null, non-empty and not the text "null".
            tvStockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }

        // Even positions are white and odd ones f8f9fa.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
