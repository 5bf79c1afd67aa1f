/*
 * Binds rework reasons to list rows, showing the reason text and its amount as a yuan figure with
 * comma grouping, on alternating white and light-grey rows.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.ReworkReasonBean;

public class AfterSaleProductAdapter extends BaseQuickAdapter<ReworkReasonBean.ContentDTO.ReworkDetailListDTO, BaseViewHolder> {
    public AfterSaleProductAdapter() {
        super(R.layout.item_after_sale_product_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReworkReasonBean.ContentDTO.ReworkDetailListDTO bean) {
        holder.setText(R.id.tvName, bean.getReworkReason());
        // The amount is formatted by DecimalFormatUtils.addCommaDots2 and then prefixed with the
        // yuan sign.
        holder.setText(R.id.reworkAmount, "¥" + DecimalFormatUtils.addCommaDots2(bean.getReworkAmount()));

        // Striping follows the absolute adapter position, so rows 0, 2, 4 are white and rows 1, 3,
        // 5 are f8f9fa. Both branches set a colour, so a recycled row never keeps its previous
        // stripe.
        if (holder.getAbsoluteAdapterPosition() % 2 == 0){
            holder.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        }else {
            holder.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }

    }
}
