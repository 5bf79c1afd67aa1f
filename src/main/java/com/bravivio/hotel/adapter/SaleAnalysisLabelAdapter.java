/*
 * Shows each sales analysis tag as one line of text, made by joining its name and value with no
 * separator, so a name "A" with value "3" reads "A3".
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.ProductRequirementBean;

public class SaleAnalysisLabelAdapter extends BaseQuickAdapter<ProductRequirementBean.ContentDTO.TagDetailListDTO, BaseViewHolder> {

    public SaleAnalysisLabelAdapter() {
        super(R.layout.item_sale_analysis_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRequirementBean.ContentDTO.TagDetailListDTO item) {
        helper.setText(R.id.tv_title, item.getName() + item.getValue());
    }
}
