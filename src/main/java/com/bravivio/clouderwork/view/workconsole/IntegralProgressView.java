/*
 * Shows score progress toward the next level. setData fills a ProgressBar with score against
 * next_score, sets the level badge and a remaining-points text, then animates a marker arrow and
 * that text sideways to the point on the bar matching the score. Positions come from current view
 * widths, so the movement only lands correctly once the views have been laid out. The progress
 * bar's tag remembers the last target, so an unchanged score does not replay the animation.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.widget.IntegralLevelView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;

public class IntegralProgressView extends LinearLayout {
    private Context mContext;
    private ProgressBar my_progress;
    private LinearLayout lin_jifen;
    private TextView txt_gonglv;
    private ImageView img_jiantou;
    private TextView txt_jifen;
    private IntegralLevelView level_view;

    public IntegralProgressView(Context context) {
        this(context, null);
    }

    public IntegralProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Tapping txt_gonglv opens IntegralActivity with an extra argument 1 beside the stored UUID.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_progress_integral, this);
        my_progress = view.findViewById(R.id.my_progress);
        txt_gonglv = view.findViewById(R.id.txt_gonglv);
        txt_gonglv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralActivity.open(mContext, SharedPreferencesUtil.instance().getUUid(), 1);
            }
        });
        img_jiantou = view.findViewById(R.id.img_jiantou);
        txt_jifen = view.findViewById(R.id.txt_jifen);
        lin_jifen = view.findViewById(R.id.lin_jifen);
        level_view = view.findViewById(R.id.level_view);
    }

    public void resetView() {

    }

    public void setData(PerIntegralPreviewBean.ResultBean.ProfileBean profileBean) {
        lin_jifen.setVisibility(VISIBLE);
        my_progress.setMax(profileBean.getNext_score());
        my_progress.setProgress(profileBean.getScore());
        level_view.initData(profileBean.getLevel(), "");
        // Points still needed. When the score already exceeds next_score this is negative; the
        // text shows it as is, and the method stops before any movement.
        int toNextNeedScore = profileBean.getNext_score() - profileBean.getScore();
        txt_jifen.setText("还需要" + toNextNeedScore + "积分");
        if (toNextNeedScore < 0) {
            return;
        }
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the text's natural width for its new content, which is
        // used below before a layout pass has updated its size.
        txt_jifen.measure(w, h);
        // Integer math runs before the cast: with a 600 px bar, score 300 and next_score 1000,
        // 600*300/1000 = 180; minus half a 20 px arrow gives 170, then 3dp in pixels is added.
        float translationJianTou = (float) (my_progress.getWidth() * profileBean.getScore() / profileBean.getNext_score()) - img_jiantou.getWidth() / 2 + ScreenUtil.dip2px(3);
        // The tag holds the last target as a Float; an equal target skips the animation, so
        // repeated calls with the same data do not restart it.
        if (my_progress.getTag() != null && translationJianTou == (float) my_progress.getTag()) {
            return;
        }
        my_progress.setTag(translationJianTou);
        ObjectAnimator objectAnimationImg = ObjectAnimator.ofFloat(img_jiantou, "translationX", 0, translationJianTou);
        int txtRightMaxTran = lin_jifen.getWidth() - txt_jifen.getMeasuredWidth();
        // Centers the text on a point 18dp right of the arrow's offset, then clamps it between 0
        // and the room left in lin_jifen. For example, if 18dp is 54 px, an arrow offset of 170
        // and a 200 px text give 170+54-100 = 124.
        int txtNeedTran = (int) translationJianTou + ScreenUtil.dip2px(18) - txt_jifen.getMeasuredWidth() / 2;
        ObjectAnimator objectAnimationTxt;
        if (txtNeedTran > txtRightMaxTran) {
            objectAnimationTxt = ObjectAnimator.ofFloat(txt_jifen, "translationX", 0, txtRightMaxTran);
        } else {
            if (txtNeedTran < 0) {
                txtNeedTran = 0;
            }
            objectAnimationTxt = ObjectAnimator.ofFloat(txt_jifen, "translationX", 0, txtNeedTran);
        }
        // Both moves start from 0 every time and run together for 800 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimationImg, objectAnimationTxt);
        animatorSet.setDuration(800);
        animatorSet.start();
    }
}
