/*
 * Binds one ranked customer per row. The first three positions get their own rank colors, and
 * later ones get a gray rank number. A detail line combines spending, visit count and last visit
 * date in alternating gray labels and black values.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;

public class LiveInPortraitConsumeTopAdapter extends BaseQuickAdapter<ConsumeTopBean.ContentDTO, BaseViewHolder> {

    public LiveInPortraitConsumeTopAdapter() {
        super(R.layout.item_live_in_portrait_customer_consume_top);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsumeTopBean.ContentDTO item) {

        TextView mTvRank = holder.getView(R.id.tv_rank);
        TextView mTvDetail = holder.getView(R.id.tv_detail);
        // Rank comes from the absolute adapter position, not from the item; position 7 shows "8".
        switch (holder.getAbsoluteAdapterPosition()) {
            case 0: {
                mTvRank.setTextColor(Color.parseColor("#FFB449"));
                mTvRank.setText("1");
            }
            break;
            case 1:
                mTvRank.setTextColor(Color.parseColor("#AAABDA"));
                mTvRank.setText("2");
                break;
            case 2:
                mTvRank.setTextColor(Color.parseColor("#E6A989"));
                mTvRank.setText("3");
                break;
            default: {
                mTvRank.setTextColor(ColorUtils.getColor(R.color.color_black_45));
                mTvRank.setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
            }
            break;
        }

        // Shows getChnameEncrypted exactly as returned.
        holder.setText(R.id.tv_name, item.getChnameEncrypted());

        // A null count or date shows "--", so a missing count renders as "--次".
        String times = "--", lastTime = "--";
        if (item.getConsumeTimes() != null)
            times = item.getConsumeTimes();

        if (item.getLastConsumeDate() != null)
            lastTime = item.getLastConsumeDate();

        // Each setForegroundColor colors the segment appended just before it, and create() writes
        // the finished text into mTvDetail. The revenue goes through
        // DecimalFormatUtils.addCommaDots2 before the "￥" prefix is added.
        SpanUtils.with(mTvDetail)
                .append("消费  ")
                .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                .append("￥" + DecimalFormatUtils.addCommaDots2(item.getRevenue()))
                .setForegroundColor(ColorUtils.getColor(R.color.black))
                .append("  次数  ")
                .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                .append(times + "次")
                .setForegroundColor(ColorUtils.getColor(R.color.black))
                .append("  最近消费  ")
                .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                .append(lastTime)
                .setForegroundColor(ColorUtils.getColor(R.color.black))
                .create();
    }
}
