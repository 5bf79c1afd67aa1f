/*
 * Runs the account cancellation screen. On creation it fires three independent server checks
 * (wallet, user type, work) and shows each result in a status view, whose enabled flag doubles as
 * the pass marker. The submit button turns on only when all three have passed and the agreement
 * box is ticked. Pressing it opens a verification-code dialog and either requests an SMS code or
 * resumes a countdown from an earlier request, using the static timestamp sGetVCodeTime, which is
 * shared by every instance in the process. Confirming a code posts the cancellation request and,
 * on success, logs the user out.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AccountCheck;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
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
 * 注销账号
 *
 */
public class AccountCancellationActivity extends BaseActivity {

    @BindView(R.id.wallet_status_tv)
    TextView mWalletStatusTv;
    @BindView(R.id.usertype_status_tv)
    TextView mUserTypeStatusTv;
    @BindView(R.id.work_status_tv)
    TextView mWorkStatusTv;
    @BindView(R.id.wallet_content_tv)
    TextView mWalletContentTv;
    @BindView(R.id.usertype_content_tv)
    TextView mUserTypeContentTv;
    @BindView(R.id.work_content_tv)
    TextView mWorkContentTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.cb)
    CheckBox mCheckBox;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.agreement_rl)
    RelativeLayout mAgreementRl;
    private Dialog dialog;
    private View dialogView;
    private TextView sendCodeTv;

    /**
     * Seconds a user must wait between code requests; also the countdown length when no usable
     * remaining time is passed to startTimer.
     */
    private static final int COUNTTIME = 60;
    /**
     * Time in ms of the last successful code request; static so that reopening the screen can
     * resume the countdown; 0 means no wait is pending.
     */
    private static long sGetVCodeTime = 0;
    /**
     * Handle of the running countdown, kept so cancelTimer can stop it.
     */
    private Disposable timeDisposable;

    /**
     * Display states for a check row; only Success leaves the status view enabled, and checkStatus
     * reads that flag as passed.
     */
    enum StatusType {
        Default, Loading, Success, Failed
    }


    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, AccountCancellationActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注销帐号");
        // init runs before reqData; reqData first resets all rows to Loading, which also disables
        // submit through checkStatus until results arrive.
        init();
        reqData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void init() {
        // Turns the 《注销协议》 part of the agreement text into a coloured clickable span that opens
        // the cancellation agreement page.
        TextSpan.buildColorText2(mAgreementTv, "《注销协议》", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销协议
                IMRouter.startWorkLineWebActivity(AccountCancellationActivity.this, WebUrl.app_cancel_protocol);
            }
        });
        addCheckBoxListener();
    }

    private void addCheckBoxListener() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking the box re-evaluates the submit button against the three
                // check results.
                checkStatus();
            }
        });
    }

    /**
     * The three requests run in parallel and may finish in any order; each callback updates only
     * its own row and every update re-runs checkStatus, so submit can turn on only after the last
     * of the three has passed.
     */
    private void reqData() {
        initStatus();
        ClouderWorkApi.checkWallet(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int code, String msg) {
                setStatus(StatusType.Failed, mWalletStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck accountCheck) {
                checkSuccess(mWalletStatusTv, mWalletContentTv, accountCheck);
            }
        });
        ClouderWorkApi.checkUserType(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int code, String msg) {
                setStatus(StatusType.Failed, mUserTypeStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck accountCheck) {
                checkSuccess(mUserTypeStatusTv, mUserTypeContentTv, accountCheck);
            }
        });
        ClouderWorkApi.checkWork(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int code, String msg) {
                setStatus(StatusType.Failed, mWorkStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck accountCheck) {
                checkSuccess(mWorkStatusTv, mWorkContentTv, accountCheck);
            }
        });
    }

    /**
     * Loading disables each status view, so a pass left over from an earlier load cannot enable
     * submit.
     */
    private void initStatus() {
        setStatus(StatusType.Loading, mWalletStatusTv);
        setStatus(StatusType.Loading, mUserTypeStatusTv);
        setStatus(StatusType.Loading, mWorkStatusTv);
    }

    /**
     * A null response or a false check_result both count as Failed; e.g. check_result true with a
     * non-empty msg shows the message and marks the row passed. An empty msg leaves the content
     * view as it was.
     */
    private void checkSuccess(TextView tv, TextView contentTv, AccountCheck accountCheck) {
        boolean isCheck = false;
        if (accountCheck != null) {
            isCheck = accountCheck.isCheck_result();
            if (!TextUtils.isEmpty(accountCheck.getMsg())) {
                contentTv.setText(accountCheck.getMsg());
                contentTv.setVisibility(View.VISIBLE);
            }
        }
        setStatus(isCheck ? StatusType.Success : StatusType.Failed, tv);
    }

    /**
     * Sets the text, colour and icon for one row; the enabled flag is true only for Success and is
     * the signal checkStatus reads. Every call ends in checkStatus, so the button reflects the
     * latest state of all rows.
     */
    private void setStatus(StatusType type, TextView tv) {
        switch (type) {
            case Loading:
                tv.setText("正在读取…");
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_black_45));
                tv.setEnabled(false);
                break;
            case Success:
                tv.setText("已通过");
                tv.setTextColor(ContextCompat.getColor(this, R.color.green_color));
                TextViewUtils.setTextDrawable(this, R.drawable.check_success, tv, 0);
                tv.setEnabled(true);
                break;
            case Failed:
                tv.setText("未通过");
                tv.setTextColor(ContextCompat.getColor(this, R.color.red_color));
                TextViewUtils.setTextDrawable(this, R.drawable.check_fail, tv, 0);
                tv.setEnabled(false);
                break;
            case Default:
            default:
                tv.setText("");
                tv.setEnabled(false);
                break;
        }
        checkStatus();
    }

    /**
     * Submit needs all three rows enabled and the box ticked; the agreement row is shown only
     * while all three pass and hidden otherwise.
     */
    private void checkStatus() {
        if (mWalletStatusTv.isEnabled() && mUserTypeStatusTv.isEnabled() && mWorkStatusTv.isEnabled()) {
            if (mCheckBox.isChecked()) {
                mSubmitBt.setEnabled(true);
            } else {
                mSubmitBt.setEnabled(false);
            }
            mAgreementRl.setVisibility(View.VISIBLE);
        } else {
            mSubmitBt.setEnabled(false);
            mAgreementRl.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an SMS code for the given phone; an empty phone returns without a request or a
     * countdown.
     */
    private void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("vtype", "cancel"); //cancel:注销账号
        map.put("phone", phone);
        // The same timestamp string is sent as ts and fed into the sign, so both must come from
        // this one value.
        String ts = String.valueOf(System.currentTimeMillis());
        map.put("ts", ts);
        // The sign is the MD5 of the sent timestamp in milliseconds followed by the stored nonce.
        String sign = Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce());
        map.put("sign", sign);

        ClouderWorkApi.get_verifycode(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the send button is re-enabled with the resend text so the user can
                // retry at once.
                ToastUtils.showToast(msg);
                if (sendCodeTv != null) {
                    sendCodeTv.setEnabled(true);
                    sendCodeTv.setText(getString(R.string.cancel_resend_txt));
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast(getString(R.string.cancel_code_success));
                // Recording the time lets a later press of submit resume the countdown through
                // getTimeLess instead of sending another code.
                sGetVCodeTime = System.currentTimeMillis();
                startTimer(COUNTTIME);
            }
        });

    }

    /**
     * Posts the cancellation with the stored phone as username; an empty code shows a toast and
     * returns before the progress dialog appears.
     */
    private void cancelAccount(String vCode) {
        if (TextUtils.isEmpty(vCode)) {
            ToastUtils.showToast(getString(R.string.cancel_code_null));
            return;
        }
        MyProgressUtil.showProgress(this);
        Map<String, String> map = new HashMap<>();
        map.put("vtype", "cancel");
        map.put("username", SharedPreferencesUtil.instance().getPhoneNum());
        map.put("vcode", vCode);
        ClouderWorkApi.cancelAccount(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(getString(R.string.cancel_code_error));
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Clearing the timestamp makes getTimeLess return 0, so a later code request is
                // not held back by the old countdown.
                sGetVCodeTime = 0;
                ToastUtils.showToast(getString(R.string.cancel_success), Toast.LENGTH_LONG, Gravity.CENTER);
                LoginAndRegisterPresenter.loginOut(AccountCancellationActivity.this, "", true);
            }
        });
    }

    /**
     * The dialog and its view are built once and reused; the child views are looked up and the
     * listeners re-attached on every call, so sendCodeTv always points at this dialog's send
     * button.
     */
    public void showDialog(final Context mContext) {
        if (dialog == null) {
            dialogView = ContextUtils.inflate(mContext, R.layout.dialog_code);
            dialog = new Dialog(mContext, R.style.AlertDialogStyle);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
        }

        TextView msgTv = (TextView) dialogView.findViewById(R.id.tv_msg);
        TextView ensureTv = (TextView) dialogView.findViewById(R.id.tv_ensure);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);
        final EditText codeEt = (EditText) dialogView.findViewById(R.id.vcode_et);
        sendCodeTv = (TextView) dialogView.findViewById(R.id.send_code_tv);
        //宽度设置为屏幕宽度的75%，记得强转为int
        dialogView.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The phone is read once here, so the send button in this dialog uses the number stored
        // when the dialog was shown.
        final String phone = SharedPreferencesUtil.instance().getPhoneNum();
        msgTv.setText(getString(R.string.cancel_send_txt, phone));

        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = codeEt.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(getString(R.string.cancel_code_null));
                    return;
                }
                // An empty code keeps the dialog open; otherwise the dialog closes, the request is
                // posted and the countdown stops.
                dialog.dismiss();
                cancelAccount(text);
                cancelTimer();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelTimer();
            }
        });
        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(phone);
            }
        });
        // Cancelling by back press also stops the countdown; the two buttons stop it themselves
        // because dismiss() does not fire this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTimer();
            }
        });

        // Keeps repeated submit presses from calling show() on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Seconds left of the wait after the last code request, floored at 0. E.g. a request 25 s ago
     * gives 60 - 25 = 35; with sGetVCodeTime at 0 the elapsed time is huge, the result negative,
     * so 0.
     */
    private long getTimeLess() {
        long timeLess = COUNTTIME - (System.currentTimeMillis() - sGetVCodeTime) / 1000;
        if (timeLess < 0) {
            timeLess = 0;
        }
        return timeLess;
    }

    /**
     * 开启倒计时
     *
     */
    private void startTimer(long sLessTime) {
        // A non-positive argument falls back to the full 60 seconds.
        long times = sLessTime > 0 ? sLessTime : COUNTTIME;
        // interval starts at 0 and take(times + 1) keeps ticks 0..times, which map turns into
        // times..0; e.g. times 35 shows 35 down to 0, then onComplete re-enables the button. Ticks
        // are observed on the main thread because they update views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(times + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return times - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Disables the send button as soon as the countdown starts so no second
                    // request can be made while it runs.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //准备倒计时
                        if (sendCodeTv != null) {
                            sendCodeTv.setEnabled(false);
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so cancelTimer, called from the dialog buttons and onDestroy, can
                        // stop the ticks.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (sendCodeTv != null) {
                            sendCodeTv.setText(getString(R.string.cancel_count_txt, aLong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (sendCodeTv != null) {
                            sendCodeTv.setEnabled(true);
                            sendCodeTv.setText(getString(R.string.cancel_resend_txt));
                        }
                    }
                });
    }

    /**
     * Disposing stops further ticks, so onComplete does not run and the button keeps its current
     * text and state until the next countdown or failed request.
     */
    private void cancelTimer() {
        Logger.e("cancelTimer");
        if (timeDisposable != null
                && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
    }


    @OnClick({R.id.submit_bt})
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.submit_bt) {
            // The dialog is shown first so sendCodeTv exists before sendCode or startTimer touch
            // it. With no wait left a new code is requested; otherwise the countdown resumes from
            // the remaining seconds.
            showDialog(this);
            long lessTime = getTimeLess();
            if (lessTime <= 0) {
                sendCode(SharedPreferencesUtil.instance().getPhoneNum());
            } else {
                startTimer(lessTime);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep updating the dialog's view after the activity is
        // gone, then dismisses a dialog still on screen.
        cancelTimer();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
