/*
 * Renders a revenue ranking list in which each row shows the name, the revenue formatted by
 * MoneyUtil.toTenThousand, a trend image loaded from a URL, and the change against the last
 * period. Rows are striped by adapter position, and the change is colored by its sign.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.utils.MoneyUtil;
import com.bravivio.tt.retrofit.model.hotel.RestRank;

import java.util.List;

public class RestRankAdapter extends BaseQuickAdapter<RestRank.Content, BaseViewHolder> {

    public RestRankAdapter(List<RestRank.Content> data) {
        super(R.layout.adapter_rest_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RestRank.Content item) {
        viewHolder.setText(R.id.rank_name, item.getName()).
                setText(R.id.rank_total, MoneyUtil.toTenThousand(item.getRevenue())).
                //偶数位置为白色 奇数位置颜色为f8f9fa
                 setBackgroundColor(R.id.adapter_roomMonitor_root, viewHolder.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        GlideUtil.showImage(item.getRecentTrendUrl(), viewHolder.getView(R.id.rank_trend));
        // Each branch sets both the text and the color, because rows are recycled and a skipped
        // color would keep the previous row's color. A positive rate gets an explicit plus, so a
        // rate printed as 3.5 shows "+3.5%". A negative rate already carries its own minus sign.
        if (item.getLastPeriodRate() > 0) {
            viewHolder.setText(R.id.rank_rate, "+" + item.getLastPeriodRate() + "%")
                    .setTextColor(R.id.rank_rate, mContext.getResources().getColor(R.color.F2326E));
        } else     if (item.getLastPeriodRate() < 0) {
            viewHolder.setText(R.id.rank_rate, item.getLastPeriodRate() + "%")
                    .setTextColor(R.id.rank_rate, mContext.getResources().getColor(R.color.FF06CD5F));
        } else {
            // Zero lands here and shows without a sign, in the neutral color.
            viewHolder.setText(R.id.rank_rate, item.getLastPeriodRate() + "%")
                    .setTextColor(R.id.rank_rate, mContext.getResources().getColor(R.color.color_black_85));
        }
    }
}
