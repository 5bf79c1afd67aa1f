/*
 * Collects a booking's title, content, budget, phone and email, checks the required fields and the
 * session token, and sends them as a string map to the injected SubscribePresenter. The presenter
 * answers through onSuccess or onFail. On success the screen opens SucceedActivity with the
 * booking id, posts a sticky CloseEvent and a "PunlishSuccess" event on a second bus, then
 * finishes. A root layout listener hides the submit button when the layout shrinks by more than a
 * third of the screen height and shows it again when it grows back by that much. onCreate sets up
 * the views before injecting the presenter and calling its onCreate.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.interanl.component.DaggerSubscribeComponent;
import com.bravivio.clouderwork.model.SubscribelModule;
import com.bravivio.clouderwork.presenter.SubscribePresenter;
import com.bravivio.clouderwork.presenter.impl.SubscribeContract;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SubscribeActivity extends BaseActivity implements SubscribeContract.View, View.OnLayoutChangeListener {

    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bu_submit)
    Button buSubmit;
    @BindView(R.id.et_esm)
    EditText etEsm;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootView;
    /**
     * Set in initView to a third of the screen height, e.g. 1920 / 3 = 640 pixels.
     */
    private int keyHeight = 0;//软键盘弹起的判定高度
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Null until setupActivityComponent injects it in onCreate; submitData calls it without a
     * check.
     */
    @Inject
    SubscribePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupActivityComponent();
    }

    private void initView() {
        tvNext.setVisibility(View.GONE);
        tvTitleName.setText("预约发布");
        // The activity itself is the listener, so root size changes arrive in onLayoutChange
        // below.
        rlRootView.addOnLayoutChangeListener(this);
        keyHeight = ScreenUtil.getScreenHeight() / 3;
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Passes false while etContent has focus and true otherwise, changing whether the
                // scroll view's parents may intercept touches.
                if (hasFocus) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    private void setupActivityComponent() {
        // The module wraps this activity as the presenter's view; inject fills mPresenter.
        DaggerSubscribeComponent.builder()
                .subscribelModule(new SubscribelModule(this))
                .build()
                .inject(this);
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    protected int getViewId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void onSuccess(JobsBean mJobsBean) {
        // The booking id is passed under the key "job_id".
        startActivity(new Intent(this, SucceedActivity.class).putExtra("job_id", mJobsBean.getBooking_id()));
        // SelectSkillActivity and SelectSortActivity finish on a CloseEvent they receive, clearing
        // the earlier publish screens.
        RxBus.getDefault().postSticky(new PublishBean.CloseEvent("发布成功"));
        // A second bus library, with its own tag string.
        com.hwangjr.rxbus.RxBus.get().post("PunlishSuccess", "succeed");
        finish();
    }

    @Override
    public void onFail(String msg) {
        // The msg argument is ignored; the user always sees the same failure toast.
        ToastUtils.showToast("发布失败，请稍后再试");
    }

    @OnClick({R.id.img_back, R.id.bu_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bu_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 检查数据
     */
    private void submitData() {
        // Trimming makes input that is only whitespace count as empty in isParams.
        String mDescribe = etDescribe.getText().toString().trim();
        String mContent = etContent.getText().toString().trim();
        String mMoney = etMoney.getText().toString().trim();
        String mPhone = etPhone.getText().toString().trim();
        String mtEsm = etEsm.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (!isParams(mDescribe, mMoney, mPhone, token)) {
            return;
        }
        // Content and email are not validated and may be sent as empty strings.
        Map<String, String> photos = new HashMap<>();
        photos.put("title", mDescribe);
        photos.put("content", mContent);
        photos.put("budget", mMoney);
        photos.put("phone", mPhone);
        photos.put("email", mtEsm);
        photos.put("session_token", token);
        mPresenter.postData(photos);
    }

    /**
     * Checks run in order and stop at the first failure with one toast. For example, an empty
     * title and an empty budget produce only the title message.
     */
    private boolean isParams(String mDescribe, String mMoney, String mPhone, String token) {
        if (TextUtils.isEmpty(mDescribe)) {
            ToastUtils.showToast("请填写项目主题");
            return false;
        }
        if (TextUtils.isEmpty(mMoney)) {
            ToastUtils.showToast("请填写项目预算");
            return false;
        }
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast("请填写联系手机");
            return false;
        }

        // The format check runs only after the phone is known to be non-empty.
        if (!ContextUtils.isPhone(mPhone)) {
            ToastUtils.showToast("手机号不正确");
            return false;
        }
        // The login check comes last, so form errors are reported before the user is sent to the
        // login screen.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast("请登录");
            LoginNewActivity.open(mContext);
            return false;
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip layouts with no earlier size. With keyHeight 640, a bottom going
        // from 1800 to 1000 (a drop of 800) hides the button, the reverse shows it, and smaller
        // changes leave it as it is.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            buSubmit.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            buSubmit.setVisibility(View.VISIBLE);
        }
    }
}
