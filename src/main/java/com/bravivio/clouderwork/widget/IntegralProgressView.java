/*
 * Custom RelativeLayout that shows points progress toward the next level in one of three layouts,
 * chosen by the ipv_style XML attribute. The constructor reads the style once. initView then
 * inflates the shared layout, hides every style-specific group and shows only the groups for that
 * style. initData fills the text views of all styles, sets the bar percentage and swaps in a
 * top-level row when the points pass the target. Callers can call initData repeatedly because it
 * also restores the normal row.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class IntegralProgressView extends RelativeLayout {

    /**
     * Set once in the constructor and never changed. 0 and 1 select the two rows that share
     * rl_style0102_text_view; any other value selects the style-03 group.
     */
    private int style;
    private LinearLayout ll_style_01;
    private TextView tv_style_01_current_integral, tv_style_01_total_integral;
    private LinearLayout ll_style_02;
    private TextView tv_style_02_content;
    private ProgressBar progress_bar;
    private TextView tv_level_number;
    private ImageView iv_progress_level_flag;
    private LinearLayout ll_style03_level;
    private RelativeLayout rl_style0102_text_view, rl_style03_text_view;
    private TextView tv_level_number2, tv_style03_next_need_score, tv_style03_next_score;
    private ImageView iv_progress_level_flag2;
    private LinearLayout ll_style_full_level;
    private TextView tv_style_full_level, tv_level;
    private Context context;

    public IntegralProgressView(Context context) {
        this(context, null);
    }

    public IntegralProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralProgressView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        this.context = context;
        // A missing attribute gives style 0, and the TypedArray is recycled right after this
        // single read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegralProgressView);
        style = typedArray.getInteger(R.styleable.IntegralProgressView_ipv_style, 0);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        inflate(context, R.layout.layout_integral_progress_view, this);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        tv_level_number = (TextView) findViewById(R.id.tv_level_number);
        tv_level_number2 = (TextView) findViewById(R.id.tv_level_number2);
        tv_level = (TextView) findViewById(R.id.tv_level);
        ll_style_01 = (LinearLayout) findViewById(R.id.ll_style_01);
        tv_style_01_current_integral = (TextView) findViewById(R.id.tv_style_01_current_integral);
        tv_style_01_total_integral = (TextView) findViewById(R.id.tv_style_01_total_integral);
        ll_style_02 = (LinearLayout) findViewById(R.id.ll_style_02);
        tv_style_02_content = (TextView) findViewById(R.id.tv_style_02_content);
        iv_progress_level_flag = (ImageView) findViewById(R.id.iv_progress_level_flag);
        ll_style03_level = (LinearLayout) findViewById(R.id.ll_style03_level);
        rl_style0102_text_view = (RelativeLayout) findViewById(R.id.rl_style0102_text_view);
        rl_style03_text_view = (RelativeLayout) findViewById(R.id.rl_style03_text_view);
        tv_style03_next_need_score = (TextView) findViewById(R.id.tv_style03_next_need_score);
        tv_style03_next_score = (TextView) findViewById(R.id.tv_style03_next_score);
        iv_progress_level_flag2 = (ImageView) findViewById(R.id.iv_progress_level_flag2);
        ll_style_full_level = (LinearLayout) findViewById(R.id.ll_style_full_level);
        tv_style_full_level = (TextView) findViewById(R.id.tv_style_full_level);

        // Every group starts hidden so that only the chosen style's groups become visible below,
        // whatever the XML defaults are.
        ll_style_01.setVisibility(GONE);
        ll_style_02.setVisibility(GONE);
        rl_style0102_text_view.setVisibility(GONE);
        ll_style03_level.setVisibility(GONE);
        rl_style03_text_view.setVisibility(GONE);
        ll_style_full_level.setVisibility(GONE);

        if (style == 0) {
            ll_style_02.setVisibility(VISIBLE);
            rl_style0102_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number.setTextColor(Color.parseColor("#333335"));
        } else if (style == 1) {
            ll_style_01.setVisibility(VISIBLE);
            rl_style0102_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag);
            tv_level_number.setTextColor(Color.parseColor("#B99D6F"));
        } else {
            ll_style03_level.setVisibility(VISIBLE);
            rl_style03_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag2.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number2.setTextColor(Color.parseColor("#333335"));
        }

        // Seeds all text views with zeros. Because currentNum is 0, the top-level branch is
        // skipped, so styles 0 and 1 reach the else branch that sets their row visibility.
        initData(0, 0, 0, "");
    }

    /**
     * totalNum is the points target of the next level, and level_name is the text for tv_level.
     */
    public void initData(int currentNum, int totalNum, int level, String level_name) {
        // Text views of all styles are written even though only one style's groups are visible;
        // the hidden ones simply hold the values.
        tv_style_01_current_integral.setText("" + currentNum);
        tv_style_01_total_integral.setText("" + totalNum);
        tv_style_02_content.setText(currentNum + " / " + totalNum);
        tv_level_number.setText("" + level);
        tv_level_number2.setText("" + level);
        tv_level.setText(level_name);
        // This check avoids division by zero. The percentage uses integer division: 150 of 300
        // gives 50, while 3 of 400 gives 300/400 = 0, which is bumped to 1 so any earned points
        // leave a visible sliver.
        if (totalNum != 0) {
            int progress = currentNum * 100 / totalNum;
            if (progress == 0 && currentNum > 0) {
                progress = 1;
            }
            progress_bar.setProgress(progress);
        } else {
            progress_bar.setProgress(0);
        }
        // This goes negative when currentNum exceeds totalNum; for style 2 it is overwritten in
        // the top-level branch below.
        tv_style03_next_need_score.setText("距离下一等级还需" + (totalNum - currentNum) + "积分");
        tv_style03_next_score.setText(currentNum + "/" + totalNum);
        //重点  如果升级了、另做处理
        if ((currentNum > totalNum || totalNum == 0) && currentNum > 0) {
            progress_bar.setProgress(100);
            // The else branch below shows the normal row again when later calls pass lower
            // numbers.
            if (style == 1 || style == 0) {
                ll_style_01.setVisibility(GONE);
                ll_style_02.setVisibility(GONE);
                ll_style_full_level.setVisibility(VISIBLE);
                tv_style_full_level.setText("" + currentNum);
            } else if (style == 2) {
                tv_style03_next_score.setText("" + currentNum);
                tv_style03_next_need_score.setText("恭喜你，已达到最高级");
            }
        } else if (style == 1 || style == 0) {
            // Brings back the row this style uses, undoing an earlier top-level call.
            ll_style_full_level.setVisibility(GONE);
            ll_style_01.setVisibility(style == 1 ? VISIBLE : GONE);
            ll_style_02.setVisibility(style == 0 ? VISIBLE : GONE);
        }
    }
}
