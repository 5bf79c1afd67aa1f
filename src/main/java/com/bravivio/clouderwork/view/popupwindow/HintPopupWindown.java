/*
 * A full-width PopupWindow that shows an icon and a message as a brief hint and closes itself two
 * seconds after each show. Every show override starts or restarts a CountDownTimer before handing
 * off to PopupWindow. dismiss cancels the timer first, so tapping the hint to close it early
 * leaves no pending timer. The views are bound by ButterKnife from a layout inflated in the
 * constructor.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.hotel.R;

/**
 * 类描述：提示信息
 */

public class HintPopupWindown extends PopupWindow {
    Context context;
    /**
     * Only one timer exists at a time. startTimer cancels the previous one before replacing it.
     */
    CountDownTimer timer;
    @BindView(R.id.layout_hint_layout)
    RelativeLayout hintLayout;
    @BindView(R.id.layout_hint_img)
    ImageView hintImg;
    @BindView(R.id.layout_hint_text)
    TextView hintText;

    public HintPopupWindown(Context context, int hintImgId, String hintText) {
        super(context);
        this.context = context;
        initView(hintImgId, hintText);
    }

    void initView(int hintImgId, String hintStr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_hint_popup, null);
        // Binding must come before hintImg and hintText are used below, because those fields stay
        // null until bound.
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimTop);
        // An ARGB color with alpha 0xb0 of 0xff, which is black at about 69% opacity.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        hintImg.setImageResource(hintImgId);
        hintText.setText(hintStr);
    }

    void startTimer() {
        // Cancelling the old timer stops an earlier show's countdown from closing a later show too
        // soon.
        if (timer != null) {
            timer.cancel();
        }
        // Counts 2000 ms with 1000 ms ticks, but only onFinish acts.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }

    @Override
    public void dismiss() {
        // Cancelling here stops the timer from calling dismiss again after the window is already
        // closed by a tap.
        if (timer != null) {
            timer.cancel();
        }

        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        startTimer();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        startTimer();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        startTimer();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        startTimer();
        super.showAtLocation(parent, gravity, x, y);
    }

    @OnClick(R.id.layout_hint_layout)
    public void onClick() {
        dismiss();
    }
}
