/*
 * Binds one customer sales row showing the customer name and three amounts: sales, pending payment
 * and received payment. Each amount is formatted by addCommaDots2 with a currency sign in front.
 * Backgrounds alternate by position parity.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.SalesPriceBean;

public class SalePriceAdapter extends BaseQuickAdapter<SalesPriceBean.ContentDTO, BaseViewHolder> {
    public SalePriceAdapter() {
        super(R.layout.item_sale_price_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesPriceBean.ContentDTO item) {
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvSalePrice, "¥" + DecimalFormatUtils.addCommaDots2(item.getSalesAmount()));
        helper.setText(R.id.tvUnGetPrice,"¥" + DecimalFormatUtils.addCommaDots2(item.getPendingPaymentAmount()));
        helper.setText(R.id.tvGetPrice,"¥" + DecimalFormatUtils.addCommaDots2(item.getReceivedPaymentAmount()));
        // Position 0 is white, position 1 uses f8f9fa, and the pattern repeats down the list.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
