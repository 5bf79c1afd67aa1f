/*
 * Floating gift-box view. startWholeAnima pops the inflated content in from zero scale, and when
 * that pop-in ends its listener starts an endless pulse of the button image. stopWholeAnima
 * cancels both. Each animator set is built on first use and reused afterwards, so its listener is
 * attached once. Tapping the content opens promotionLink in the common web activity when a link
 * has been set.
 */
package com.bravivio.clouderwork.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;

public class InviteGiftView extends FrameLayout implements View.OnClickListener {

    private View mRootView;
    private ImageView mGiftView;
    private ImageView mGiftBtnView;

    private AnimatorSet wholeAnimator; // 整体动画集合
    private AnimatorSet repeatAnimator; // 礼物盒抖动动画集合
    private String promotionLink;

    public InviteGiftView(Context context) {
        this(context, null);
    }

    public InviteGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, so the XML root's layout_* attributes are dropped; addView in
        // init gives it this FrameLayout's default params instead.
        mRootView = LayoutInflater.from(context).inflate(R.layout.invite_gift,null);
        init(mRootView);
    }

    private void init(View rootView) {
        mGiftView = (ImageView) rootView.findViewById(R.id.iv_gift);
        mGiftBtnView = (ImageView) rootView.findViewById(R.id.iv_gift_btn);
        addView(rootView);
        // The click target is the inflated root rather than this container, and the root is also
        // what the pop-in scales.
        rootView.setOnClickListener(this);
    }

    public void setPromotionLink(String promotionLink) {
        this.promotionLink = promotionLink;
    }

    /**
     * A later call reuses the set and runs the pop-in again; its end then restarts the pulse
     * through the listener attached on the first call.
     */
    public void startWholeAnima() {
        if (wholeAnimator == null) {
            wholeAnimator = new AnimatorSet();
            ObjectAnimator zoomInXAnima = ObjectAnimator.ofFloat(mRootView, "scaleX", 0f, 1f);
            ObjectAnimator zoomInYAnima = ObjectAnimator.ofFloat(mRootView, "scaleY", 0f, 1f);

            wholeAnimator.setDuration(200);
            wholeAnimator.setInterpolator(new DecelerateInterpolator());
            wholeAnimator.play(zoomInXAnima).with(zoomInYAnima);
            wholeAnimator.start();
            // This listener is added after start(), so only the empty start callback is missed;
            // end and cancel arrive later.
            wholeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startRepeatAnima();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    stopRepeatAnima();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            if (!wholeAnimator.isPaused()) {
                wholeAnimator.pause();
            }
            wholeAnimator.start();
        }
    }

    /**
     * Animator.cancel also reports onAnimationEnd, whose listener restarts the pulse. The trailing
     * stopRepeatAnima call is what leaves the button still.
     */
    public void stopWholeAnima() {
        if (wholeAnimator != null) {
            wholeAnimator.cancel();
        }
        stopRepeatAnima();
    }

    public void startRepeatAnima() {

        if (repeatAnimator == null) {
            repeatAnimator = new AnimatorSet();
            // Each cycle shrinks the button to 90% and back. Both children repeat forever, so the
            // set never ends on its own and only cancel stops it.
            ObjectAnimator zoomXAnima = ObjectAnimator.ofFloat(mGiftBtnView, "scaleX", 1f, 0.9f, 1f);
            ObjectAnimator zoomYAnima = ObjectAnimator.ofFloat(mGiftBtnView, "scaleY", 1f, 0.9f, 1f);
            zoomXAnima.setRepeatCount(ObjectAnimator.INFINITE);
            zoomYAnima.setRepeatCount(ObjectAnimator.INFINITE);

            repeatAnimator.setDuration(1000);
            repeatAnimator.setInterpolator(new DecelerateInterpolator());
            repeatAnimator.play(zoomXAnima).with(zoomYAnima);
            repeatAnimator.setStartDelay(100);
            repeatAnimator.start();
            repeatAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            if (!repeatAnimator.isPaused()) {
                repeatAnimator.pause();
            }
            // The 100 ms delay is applied again before each restart, giving the same pause as on
            // the first run.
            repeatAnimator.setStartDelay(100);
            repeatAnimator.start();
        }
    }

    public void stopRepeatAnima() {
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // A null or empty link makes the tap do nothing.
        if (!TextUtils.isEmpty(promotionLink)) {
            IMRouter.startCommonWebActivity(getContext(), promotionLink);
        }
    }
}
