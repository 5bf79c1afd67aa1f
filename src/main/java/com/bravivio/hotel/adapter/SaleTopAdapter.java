/*
 * Binds product ranking rows showing the product name, the sales amount formatted with a currency
 * sign, and the sales count.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.SalesProductRankingBean;

public class SaleTopAdapter extends BaseQuickAdapter<SalesProductRankingBean.ContentDTO, BaseViewHolder> {
    public SaleTopAdapter() {
        super(R.layout.item_sale_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesProductRankingBean.ContentDTO item) {
        helper.setText(R.id.tvName, item.getProductName());
        helper.setText(R.id.tvSalePrice, "¥" + DecimalFormatUtils.addCommaDots2(item.getSalesAmount()));
        // Appending "" turns the count into a string, so setText shows the number itself rather
        // than using it as a resource id.
        helper.setText(R.id.tvSaleCount, item.getSalesCount()+"");
        // Even positions are white and odd ones use f8f9fa, which stripes the list.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
