/*
 * Shows a full-screen popup with twelve month radio buttons and reports the chosen month to an
 * OnMonthClickListener. Only months that have a score or match the current time are enabled. The
 * constructor inflates the layout, binds the views, then builds the buttons from the
 * ScoreMonthBean. The listener must be set before a month is tapped, and tapping the body area
 * dismisses the popup without a choice.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreMonthBean;

public class ScoreMonthPopWindow extends PopupWindow {

    private OnMonthClickListener mOnClickListener;
    private Context context;

    private String newTime;
    private ScoreMonthBean mScoreMonthBean;

    public ScoreMonthPopWindow(Context context, ScoreMonthBean mScoreMonthBean, String newTime) {
        this.context = context;
        this.newTime = newTime;
        this.mScoreMonthBean = mScoreMonthBean;
        initView();
    }

    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_score_month_popwindow, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        initRadioGroup();
    }

    private void initRadioGroup() {

        mRadioGroup.removeAllViews();
        // Every button starts disabled, and the loop below re-enables buttons from the bean data.
        for (int i = 0; i < 12; i++) {
            RadioButton mView = (RadioButton) ContextUtils.inflate(context, R.layout.layout_score_radio_button);
            mView.setText((i + 1) + "月");
            // 点击监听
            int finalI = i;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.setChecked(true);
                    // The month passed is zero-based: tapping the button labeled 3 passes 2.
                    mOnClickListener.setOnMonthClickListener(v, finalI);
                    dismiss();
                }
            });
            mView.setEnabled(false);
            mRadioGroup.addView(mView);
        }

        if (mScoreMonthBean != null && mScoreMonthBean.getMonths() != null) {
            // Entries map to buttons by list index, not by their month value, so entry j drives
            // the button for month j+1.
            for (int j = 0; j < mScoreMonthBean.getMonths().size(); j++) {
                RadioButton radioBtn = (RadioButton) mRadioGroup.getChildAt(j);

                // A month is enabled when its score is nonzero or its month, as a string, equals
                // newTime; for example, score 0 with month 5 and newTime "5" is enabled, and it is
                // also checked below.
                if (mScoreMonthBean.getMonths().get(j).getScore() != 0 || String.valueOf(mScoreMonthBean.getMonths().get(j).getMonth()).equals(newTime)) {
                    radioBtn.setEnabled(true);
                }

                if (String.valueOf(mScoreMonthBean.getMonths().get(j).getMonth()).equals(newTime)) {

                    radioBtn.setChecked(true);
                }
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only on API 24, the height is reset to the space below the anchor: a screen 1920 pixels
        // high with the anchor's visible bottom at 300 gives 1620.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setOnClickListener(OnMonthClickListener l) {
        this.mOnClickListener = l;
    }

    public interface OnMonthClickListener {
        public void setOnMonthClickListener(View v, int month);
    }


    /**
     * Touching the popup body closes it without calling the month listener.
     */
    @OnClick({R.id.rl_popwindow_body})
    public void onClick() {
        dismiss();
    }
}
