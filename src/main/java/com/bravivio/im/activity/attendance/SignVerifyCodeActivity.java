/*
 * Lets the signed-in user confirm the phone number stored in preferences with an SMS code and
 * submit it along with the current device's id and name. onCreate loads the company id, user id
 * and phone before any view is built, so the click handlers can use them. Tapping next swaps the
 * hint panel for the code panel and fires the get-code branch. A successful SMS request starts a
 * 60-second countdown on that button. Confirming posts phone, code and device details to
 * checkDeviceCode and closes the screen with RESULT_OK on success; back always closes with
 * RESULT_CANCELED.
 */
package com.bravivio.im.activity.attendance;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.AppTool;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 打卡修改手机号
 */

public class SignVerifyCodeActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout mLlContentCode;
    private TextView mTvGetCode;
    private EditText mEtCode;
    private TextView mTvNext;
    private LinearLayout mLlContentHint;
    private TextView mTvOk;

    private String companyId;//公司ID
    private String userUUid;//用户ID
    private String userPhone;//用户手机号
    private TextView mTvPhone;
    /**
     * Handle of the countdown subscription, assigned in onSubscribe and disposed in onDestroy so
     * ticks stop updating views after the screen is destroyed.
     */
    private Disposable timeDisposable;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads userPhone to fill the phone label.
        initIntent();
        initTitleBar();
        initView();
    }

    private void initIntent() {
        companyId = UserProvider.getCompanyId();
        userUUid = SharedPreferencesUtil.instance().getUUid();
        userPhone = SharedPreferencesUtil.instance().getPhoneNum();
    }




    private void initTitleBar() {
        setTitle("填写验证码");
        setTopLineVisible(View.GONE);
        setTitleCor(bravivio.imui.R.color.white);
        setleftButton(R.drawable.back_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.main);
        statusBarMain();
    }

    @Override
    public void onBackPressed() {
        // Both the title-bar back button and system back end here, so leaving without confirming
        // always reports cancel to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sign_verify_code;
    }


    private void initView() {
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);
        mLlContentHint = (LinearLayout) findViewById(R.id.ll_content_hint);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
        mTvGetCode.setOnClickListener(this);
        mLlContentCode = (LinearLayout) findViewById(R.id.ll_content_code);

        // A null or empty stored phone leaves the label with whatever text the layout gives it.
        if(!TextUtils.isEmpty(userPhone)){
            mTvPhone.setText(userPhone);
        }

        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            mLlContentHint.setVisibility(View.GONE);
            mLlContentCode.setVisibility(View.VISIBLE);
            // Reuses the get-code branch, so the first SMS is requested as soon as the code panel
            // appears.
            mTvGetCode.performClick();
        } else if (id == R.id.tv_get_code) {
            MyProgressUtil.showProgress(mContext);
            // On failure only the server message is toasted; no countdown starts and the button
            // stays enabled, so the user can tap again.
            AttendanceApi.getSmsCode(mContext,userPhone, new DefaultObserver<BaseBeanTwo>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(BaseBeanTwo baseBeanTwo) {
                    getCodeSuccess();
                }
            });
        } else if (id == R.id.tv_ok) {

            String code = mEtCode.getText().toString();
            // Empty input stops here with a toast, before any progress dialog or request.
            if(TextUtils.isEmpty(code)){
                ToastUtils.showToast("请输入验证码");
                return;
            }
            MyProgressUtil.showProgress(mContext);
            Map<String, Object> map = new HashMap<>();
            map.put("smsPhone", userPhone);
            map.put("code", code);
            // Device id and a "brand  model" string (two spaces between) go to the server in the
            // same map as the code.
            map.put("signDeviceId", AppTool.getid(AndroidApplication.getContext()));
            map.put("signDeviceName", Build.BRAND+"  "+Build.MODEL);
            AttendanceApi.checkDeviceCode(mContext,companyId,userUUid, map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("手机号更换成功");
                    // RESULT_OK lets the caller tell a completed change apart from the
                    // RESULT_CANCELED set by back.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before any code was ever requested.
        if (null != timeDisposable && !timeDisposable.isDisposed()){
            timeDisposable.dispose();
        }
    }


    /**
     * 获取验证码成功
     */
    public void getCodeSuccess() {

        // interval(0, 1s) emits 0, 1, 2, … starting immediately; take(61) keeps 0..60 and map
        // turns them into 60..0. The label therefore runs from "60s" down to "0s" over about 60
        // seconds before onComplete. observeOn(mainThread) keeps every view update on the UI
        // thread.
        final int count_time = 60;
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .take(count_time + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return count_time - aLong;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                // Disabling the button when the countdown starts stops a second SMS request while
                // it runs.
                if (mTvGetCode != null){
                    mTvGetCode.setEnabled(false);
                }
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timeDisposable = d;
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
            }

            @Override
            public void onComplete() {


                // When the countdown ends, the button is enabled again and relabelled, so a new
                // code can be requested.
                if (mTvGetCode != null){
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setText("重新获取验证码");
                }

            }

            @Override
            public void onNext(Long aLong) {


                if (mTvGetCode != null){
                    mTvGetCode.setText(aLong + "s");
                }
            }
        });
    }


}
