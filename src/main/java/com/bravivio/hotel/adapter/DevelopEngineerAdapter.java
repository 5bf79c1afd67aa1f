/*
 * Binds one row per engineer with name, task count and finished count, on alternating backgrounds.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DevelopEngineerBean;

public class DevelopEngineerAdapter extends BaseQuickAdapter<DevelopEngineerBean, BaseViewHolder> {

    public DevelopEngineerAdapter() {
        super(R.layout.item_develop_engineer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopEngineerBean item) {

        helper.setText(R.id.tvName, item.getName());
        // The task count is concatenated with "" to make it text, while the finished count is
        // passed to setText as returned.
        helper.setText(R.id.tvTaskCount, item.getTaskCount() + "");
        helper.setText(R.id.tvFinishedCount, item.getFinishedCount());
        // Even positions are white and odd ones f8f9fa.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
