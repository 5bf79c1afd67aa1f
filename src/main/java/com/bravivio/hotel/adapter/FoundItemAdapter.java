/*
 * Renders the horizontal metric cells of one table row. Each cell is either plain text or a
 * signed, colored percentage. Once setTotal has been called, each cell also shows a total line
 * below it. Positions 0, 1 and 2 show total income, total guests and average spend, and any later
 * position shows "--".
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.FoundItem;

import java.util.List;

public class FoundItemAdapter extends BaseQuickAdapter<FoundItem, BaseViewHolder> {
    private float totalIncome;
    private int totalPersonNum;
    private float totalPersonAvgConsume;

    /**
     * Stays false until setTotal, which FoundingAdapter calls only for the last row.
     */
    private boolean showTotalView = false;

    public FoundItemAdapter(List<FoundItem> data) {
        super(R.layout.item_content_detail, data);
    }

    /**
     * Stores the totals and redraws every cell, because totals are shown only after this call.
     */
    public void setTotal(float totalIncome, int totalPersonNum, float totalPersonAvgConsume) {
        this.totalIncome = totalIncome;
        this.totalPersonNum = totalPersonNum;
        this.totalPersonAvgConsume = totalPersonAvgConsume;
        showTotalView = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FoundItem item) {
        TextView tabView_total = helper.getView(R.id.tabView_total);
        // The total view is reset to hidden with "--" on every bind so a recycled view never keeps
        // an old total, and positions 3 and up keep the "--".
        tabView_total.setVisibility(View.GONE);
        tabView_total.setText("--");
        if (showTotalView) {
            tabView_total.setVisibility(View.VISIBLE);
            if (helper.getAbsoluteAdapterPosition() == 0) {
                tabView_total.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalIncome)));
            } else if (helper.getAbsoluteAdapterPosition() == 1) {
                tabView_total.setText("" + totalPersonNum);
            } else if (helper.getAbsoluteAdapterPosition() == 2) {
                tabView_total.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalPersonAvgConsume)));
            }
        }

        // A rate of zero is gray, a positive rate gets a "+" prefix and the F2326E color, and a
        // negative rate keeps its own minus sign and gets the FF06CD5F color. For example, a rate
        // of 5 becomes "+5%" in F2326E.
        if (item.isRate()) {
            int color = 0;
            String text = item.getRate() + "%";
            if (item.getRate() == 0) {
                color = mContext.getResources().getColor(R.color.hui122);
            } else if (item.getRate() > 0) {
                color = mContext.getResources().getColor(R.color.F2326E);
                text = "+" + item.getRate() + "%";
            } else {
                color = mContext.getResources().getColor(R.color.FF06CD5F);
            }

            helper.setText(R.id.tabView, text).setTextColor(R.id.tabView, color);
        } else {
            helper.setText(R.id.tabView, item.getContent());
        }
    }
}
