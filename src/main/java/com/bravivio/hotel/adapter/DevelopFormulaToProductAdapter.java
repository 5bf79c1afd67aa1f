/*
 * Binds formula-to-product rows with customer, product, sample count, product quantity and
 * salesperson. The customer name is tappable and is coloured as a link only when the customer id
 * is usable, and rows are striped.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.FormulaToProductBean;

public class DevelopFormulaToProductAdapter extends BaseQuickAdapter<FormulaToProductBean.ContentDTO, BaseViewHolder> {

    public DevelopFormulaToProductAdapter() {
        super(R.layout.item_develop_formula_to_product_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormulaToProductBean.ContentDTO item) {
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvProductName, item.getProductName());
        helper.setText(R.id.tvSampleCount, item.getSampleCount());
        helper.setText(R.id.tvProductCount, item.getProductQuantity());
        helper.setText(R.id.tvSalesman, item.getSalesName());
        // The click is registered for every row, so the handler must cope with rows that have no
        // usable id.
        helper.addOnClickListener(R.id.tvName);
        TextView tvStockName = helper.getView(R.id.tvName);
        //判断客户名称是否可以点击
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            // An id is usable only when it is non-null, non-empty and not the text "null".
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
