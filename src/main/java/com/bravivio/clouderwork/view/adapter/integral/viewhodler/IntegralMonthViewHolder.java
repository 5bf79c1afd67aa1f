/*
 * Binds a month header row in the points list. It shows either the current-month label or the
 * record's own month, then a styled line that gives the month's total points. Its item view is
 * tagged true, unlike the detail and line holders shown here, which tag false. That marks this row
 * as the header kind.
 */
package com.bravivio.clouderwork.view.adapter.integral.viewhodler;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordBean;
import com.bravivio.hotel.R;

public class IntegralMonthViewHolder extends RecyclerView.ViewHolder {

    private TextView txt_month,txt_month_count;

    public IntegralMonthViewHolder(View itemView) {
        super(itemView);

        txt_month = (TextView) itemView.findViewById(R.id.txt_month);
        txt_month_count = (TextView) itemView.findViewById(R.id.txt_month_count);
        itemView.setTag(true);
    }

    public void convert(IntegralRecordBean recordBean, int i) {

        // Records flagged as the current month show the fixed label instead of their month string.
        if (recordBean.isCurrentMonth()) {
            txt_month.setText("本月");
        } else {
            txt_month.setText(recordBean.getMonth());
        }
        // For a total of 20 this builds the nine-character text 获得: 20 积分. The spans below use
        // fixed offsets from both ends, so the prefix and suffix texts must keep their lengths.
        SpannableStringBuilder style = new SpannableStringBuilder("获得: " + recordBean.getTotal() + " 积分");
        //设置字体前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This runs from index 3 to the start of the three-character suffix and covers the total.
        // For a total of 20 that is indexes 3 to 6.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab9266")), 3, style.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), 3, style.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), style.length() - 2, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_month_count.setText(style);
    }
}
