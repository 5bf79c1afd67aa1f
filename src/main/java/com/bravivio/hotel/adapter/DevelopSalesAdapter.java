/*
 * Binds one sales row per item: the name, task count and finished count go into three text views,
 * and the row background alternates by absolute adapter position.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DevelopTodayBean;

public class DevelopSalesAdapter extends BaseQuickAdapter<DevelopTodayBean.ContentDTO.SalesListDTO, BaseViewHolder> {
    public DevelopSalesAdapter() {
        super(R.layout.item_develop_engineer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopTodayBean.ContentDTO.SalesListDTO item) {
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvTaskCount,item.getTaskCount());
        helper.setText(R.id.tvFinishedCount,item.getFinishedCount());

        //设置不同颜色
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
