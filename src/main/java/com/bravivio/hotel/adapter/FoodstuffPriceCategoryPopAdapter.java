/*
 * Lists the entries of one category in the dropdown, showing each name and a check mark only on
 * the entry whose code equals the code of the selected entry given at construction. mSelectedData
 * is set only in the constructor, so the marked entry stays fixed for the adapter's life.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.FoodCategoryBean;

import java.util.List;

public class FoodstuffPriceCategoryPopAdapter extends BaseQuickAdapter<FoodCategoryBean.ContentBean, BaseViewHolder> {
    private FoodCategoryBean.ContentBean mSelectedData;

    public FoodstuffPriceCategoryPopAdapter(List<FoodCategoryBean.ContentBean> datas, FoodCategoryBean.ContentBean selectedData) {
        super(R.layout.dialog_foods_category_attach_item, datas);
        this.mSelectedData = selectedData;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodCategoryBean.ContentBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        ImageView iv_check = helper.getView(R.id.iv_check);

        tv_text.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        // Entries are matched by code, not by object identity. A null selection or an empty code
        // hides every check, and every entry sharing the selected code shows as checked.
        if (mSelectedData == null || TextUtils.isEmpty(mSelectedData.getCode()) || !mSelectedData.getCode().equals(item.getCode())) {
            iv_check.setVisibility(View.GONE);
        } else {
            iv_check.setVisibility(View.VISIBLE);
        }
    }
}
