/*
 * Lets the user submit a bid (amount, period, message) for the job given in the "job_id" extra,
 * over the bitmap held in BitMapUtil.bitmap. That bitmap shrinks toward a corner when the screen
 * opens and grows back before the screen closes. initView reads the extras, sets up a ViewPager
 * whose page views hold the input fields, and precomputes the scale and pivot for the image.
 * onCreate then plays the shrink animation. The send button submits only after checkIsBind(true)
 * has enabled it. Success posts a "bidSuccess" event and calls finish, which, like a tap on the
 * image, plays the grow animation and closes only when it ends.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.BitMapUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.BidSendViewpagerAdapter;
import com.bravivio.clouderwork.widget.viewpager.FixedIndicator;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class BidSendActivity extends BaseActivity {
    @BindView(R.id.activity_bid_send_viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_bid_send_fixedIndi)
    FixedIndicator fixedIndica;
    BidSendViewpagerAdapter adapter;
    @BindView(R.id.activity_bid_send_bid)
    TextView sendBid;
    public String job_id, mPaymethod;
    UserProfileBean userProfileBean;
    @BindView(R.id.activity_bid_send_bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.bid_send_backgroudImg)
    ImageView backgroudImg;
    private int mVipType;
    private boolean mVipHalf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        startAnimation(true);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        job_id = getIntent().getStringExtra("job_id");
        mPaymethod = getIntent().getStringExtra("paymethod");
        // vip_type defaults to -1 and vip_half to false when absent. Both values are only passed
        // to the page adapter.
        mVipType = getIntent().getIntExtra("vip_type", -1);
        mVipHalf = getIntent().getBooleanExtra("vip_half", false);
        adapter = new BidSendViewpagerAdapter(this, false, mPaymethod, mVipType, mVipHalf);
        fixedIndica.setVisibility(View.GONE);
        ScreenUtil.instance(this);
        viewpager.setPadding(0, ScreenUtil.dip2px(20), 0, 0);
        viewpager.setAdapter(adapter);
        fixedIndica.setTextUnselectColor(getResources().getColor(R.color.hui5));
        fixedIndica.initData(0, viewpager);
        setTitle("投标");

        // Scale and pivot fields are only computed when a bitmap is present. Otherwise they keep
        // their default of 0.
        Bitmap bitmap = BitMapUtil.bitmap;
        if (bitmap != null) {
            screen_width = ScreenUtil.getScreenWidth();
            screen_height = ScreenUtil.getScreenHeight();
            ScreenUtil.instance(this);
            height = ScreenUtil.dip2px(200);
            // Keeps the bitmap's aspect ratio at a height of 200dp. For example, a 1080x1920
            // bitmap with 200dp = 600px gives 1080*600/1920 = 337px. Multiplying before dividing
            // avoids losing precision to integer division.
            width = bitmap.getWidth() * height / bitmap.getHeight();
            // These ratios are the end scales of the shrink animation. With the numbers above on a
            // 1080px-wide screen, scale_x = 337/1080 ≈ 0.31.
            scale_x = width / (1.0f * screen_width);
            scale_y = height / (1.0f * screen_height);
            int scale = (int) Math.ceil(screen_height / (1f * 1080));
            ScreenUtil.instance(this);
            // For a 1920px screen, height 600 and 80dp = 240px, this gives 1920 - 300 - 120 =
            // 1500. The image therefore shrinks toward a point above the bottom edge, 18dp from
            // the left.
            pivoty = screen_height - height / 2 - ScreenUtil.dip2px(80) / 2;
            ScreenUtil.instance(this);
            pivotx = ScreenUtil.dip2px(18);
            backgroudImg.setPivotX(pivotx);
            backgroudImg.setPivotY(pivoty);
            backgroudImg.setImageBitmap(bitmap);
        }
    }

    int height;
    int width;
    int screen_width;
    int screen_height;
    float scale_x;
    float scale_y;
    int pivotx;
    int pivoty;
    boolean isAnimation;
    AnimatorSet animatorSet;

    /**
     * Returns at once while an animation runs. isRestart true scales from 1 down to
     * scale_x/scale_y. false scales back to 1 and sets isback, so onAnimationEnd calls finish to
     * close the screen.
     */
    void startAnimation(boolean isRestart) {
        if (isAnimation)
            return;
        isback = !isRestart;
        float startScalex = isRestart ? 1.f : scale_x;
        float endScalex = isRestart ? scale_x : 1.f;
        float startScaley = isRestart ? 1.f : scale_y;
        float endScaley = isRestart ? scale_y : 1.f;
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(backgroudImg, "scaleX", startScalex, endScalex);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(backgroudImg, "scaleY", startScaley, endScaley);
        // A new set is built on each call. The shared listener is attached once per set, so it
        // drives isAnimation and the close step.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.removeAllListeners();
        animatorSet.addListener(animatorListener);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send;
    }

    @OnClick({R.id.bid_send_backgroudImg, R.id.activity_bid_send_bid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bid_send_backgroudImg:
                startAnimation(false);
                break;
            case R.id.activity_bid_send_bid:
                // Sending needs a prior checkIsBind(true) and no request already in flight.
                if (isBind && !isSend)
                    sendBid();
                break;
        }
    }

    void sendBid() {
        if (isSend)
            return;
        if (bid_success)
            return;
        // Inputs are read from the current page's view, found by the tag equal to its index. If no
        // view has that tag, nothing is sent.
        View view = viewpager.findViewWithTag(viewpager.getCurrentItem());
        if (view == null)
            return;
        EditText priceEdit = ((EditText) view.findViewById(R.id.adapter_bid_send_priceEdit));
        EditText timeEdit = ((EditText) view.findViewById(R.id.adapter_bid_send_timeEdit));
        EditText messageEdit = ((EditText) view.findViewById(R.id.adapter_bid_send_messageEdit));

        String amount = priceEdit.getText().toString();
        String period = timeEdit.getText().toString();
        String message = messageEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast("报价不能为空");
            return;
        }
        // The period may only be empty when the pay method is "hour"; any other method requires
        // it.
        if (!mPaymethod.equals("hour"))
            if (TextUtils.isEmpty(period)) {
                ToastUtils.showToast("工期不能为空");
                return;
            }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("job_id", job_id);
        map.put("amount", amount);
        map.put("period", period);
        map.put("message", message);
        // Any page other than the first adds team_id to the request.
        if (viewpager.getCurrentItem() != 0) {
            map.put("team_id", userProfileBean.getTeam().getId());
        }
        MyProgressUtil.showProgress(this);
        // isSend is set before the request so repeated taps do not post twice. onFail clears it
        // again so the user can retry.
        isSend = true;
        ClouderWorkApi.post_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                isSend = false;
                bid_success = false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // With isback still false, finish here starts the grow animation, and the activity
                // closes when that ends. bid_success stays true, so sendBid ignores later taps.
                RxBus.get().post("bidSuccess", job_id);
                finish();
                isSend = false;
                bid_success = true;
            }
        });
    }

    /**
     * Enables or disables sending and switches the send button's background to match.
     */
    public void checkIsBind(boolean isSendBid) {
        isBind = isSendBid;
        if (isBind)
            sendBid.setBackgroundResource(R.drawable.layout_login_lan);
        else {
            sendBid.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    boolean isback;

    @Override
    protected void onDestroy() {
        // Recycles the static bitmap and then sets it to null, so later readers of
        // BitMapUtil.bitmap get null rather than a recycled bitmap.
        if (BitMapUtil.bitmap != null) {
            BitMapUtil.bitmap.recycle();
            BitMapUtil.bitmap = null;
        }
        if (animatorSet != null)
            animatorSet.cancel();
        super.onDestroy();
    }

    @Override
    public void finish() {

        if (isback)
            super.finish();
        else
            startAnimation(false);
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            isAnimation = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // After each animation the image's layout size is set to the full screen. The scale
            // values from the animators are applied on top of that size.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroudImg.getLayoutParams();
            layoutParams.width = screen_width;
            layoutParams.height = screen_height;
            backgroudImg.setLayoutParams(layoutParams);
            isAnimation = false;
            if (isback)
                finish();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
    boolean isBind;
    boolean isSend = false;
    boolean bid_success = false;
}
