/*
 * Binds cost-analysis rows showing category, formatted material cost and sample count, with
 * alternate row colours.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.DevelopCategoryAnalysisBean;

public class DevelopCostAnalysisAdapter extends BaseQuickAdapter<DevelopCategoryAnalysisBean.ContentDTO.CostAnalysisListDTO, BaseViewHolder> {

    public DevelopCostAnalysisAdapter() {
        // Starts with no data; items are supplied to the adapter after construction.
        super(R.layout.item_develop_cost_analysis_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopCategoryAnalysisBean.ContentDTO.CostAnalysisListDTO item) {

        helper.setText(R.id.tvCategory, item.getCategory());
        // The material cost is shown with a yen sign and the separator formatting of
        // addCommaDots2.
        helper.setText(R.id.tvCost, "￥" + DecimalFormatUtils.addCommaDots2(item.getMaterialCost()));
        helper.setText(R.id.tvNum, item.getSampleCount());
        // Even positions get white, odd ones f8f9fa, giving striped rows.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
