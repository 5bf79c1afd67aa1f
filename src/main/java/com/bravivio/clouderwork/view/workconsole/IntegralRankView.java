package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;

/**
 * The user's points rank in the workline points card ("第 N 名"); tapping it opens the points
 * page on the ranking tab.
 */
public class IntegralRankView extends LinearLayout {
    private final TextView rankText;

    public IntegralRankView(Context context) {
        this(context, null);
    }

    public IntegralRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        rankText = new TextView(context);
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rankText.setTextColor(Color.parseColor("#D9000000"));
        rankText.getPaint().setFakeBoldText(true);
        TextView label = new TextView(context);
        label.setText("积分排名");
        label.setTextColor(Color.parseColor("#73000000"));
        addView(rankText);
        addView(label);
        setOnClickListener(v -> IntegralActivity.open(getContext(), SharedPreferencesUtil.instance().getUUid(), IntegralActivity.TAB_POSITION_INTEGRAL_RANKING));
    }

    /** rank is the user's place as text; "0" or empty means not ranked. */
    public void setData(String rank) {
        boolean ranked = rank != null && !rank.isEmpty() && !"0".equals(rank);
        rankText.setText(ranked ? "第" + rank + "名" : "未上榜");
    }
}
