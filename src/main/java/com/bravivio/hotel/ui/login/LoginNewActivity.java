/*
 * Runs a phone login screen with two modes, SMS code and password, switched by a two-tab indicator
 * that sets loginType and calls initView to reset the fields. Text watchers on the phone and
 * secret fields enable the login button only when both inputs are valid for the current mode.
 * Clicks are checked for network, input and agreement consent, then passed to
 * LoginAndRegisterPresenter. The presenter calls back through GetAuthCodeView and
 * LoginContract.View, which start the 60-second resend countdown, show errors or move on to
 * company entry. The countdown's Disposable is shared between initView, the timer's observer and
 * onDestroy, so only one timer runs at a time.
 */
package com.bravivio.hotel.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.presenter.GetAuthCodeView;
import com.bravivio.hotel.presenter.LoginAndRegisterPresenter;
import com.bravivio.hotel.presenter.LoginContract;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.utils.WebUrl;
import com.bravivio.hotel.weight.dialog.UserAgreementAndPolicyDialog;
import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.LoginNewBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LoginNewActivity extends BaseActivity implements GetAuthCodeView, LoginContract.View {

    /**
     * Views bound by ButterKnife from activity_login_new; they are only valid after BaseActivity
     * has set the layout and bound them, so onCreate touches them after super.onCreate.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.img_clear_phone)
    ImageView imgClearPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_password)
    EditText txtPassword;
    @BindView(R.id.img_watch)
    ImageView imgWatch;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.txt_get_authcode)
    TextView txtGetAuthcode;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.lin_xieyi)
    LinearLayout linXieyi;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.divider_2)
    View divider2;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    //微博
    ImageView imgLoginWebo;


    /**
     * Tracks the selected tab for the MagicIndicator; there is no ViewPager, so tab clicks must
     * report selection through this helper.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    //1:密码登录，2:验证码登录
    private final int passwordLogin = 1;
    private final int captchaLogin = 2;
    /**
     * Starts in captcha mode to match tab 0 (SMS login), which initMagicIndicator selects first.
     */
    private int loginType = captchaLogin;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    private String msg;
    /**
     * Phone number last sent to getAuthCode, trimmed; it is read from the field at send time, not
     * kept in sync with later edits.
     */
    private String phoneNum = "";

    /**
     * The running resend countdown, or null before the first code request; it is disposed on tab
     * switch, on a new countdown and in onDestroy.
     */
    private Disposable timeDisposable;


    /**
     * Opens the screen with from = 0 and an empty message.
     */
    public static void open(Context mActivity) {
        open(mActivity, 0);
    }

    public static void open(Context mActivity, int from) {
        open(mActivity, "", from);
    }

    /**
     * When from is 2, NEW_TASK | CLEAR_TASK clears the existing task so the login screen becomes
     * the only activity, and a non-Activity context can start it.
     */
    public static void open(Context mActivity, String msg, int from) {
        Intent intent = new Intent(mActivity, LoginNewActivity.class);
        intent.putExtra("pageType", from);
        intent.putExtra("msg", msg);
        if (from == 2) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mActivity.startActivity(intent);
    }

    private int pageType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("pageType", 0);
        msg = getIntent().getStringExtra("msg");

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        RxBus.get().register(this);
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getPhoneNum())) {
            // Pre-fills the saved phone before the text watchers are attached, so this alone does
            // not re-evaluate the login button.
            txtPhone.setText(SharedPreferencesUtil.instance().getPhoneNum());
        }
        // initView runs before initLisenter, so clearing the secret field here fires no watcher;
        // after that, each tab switch clears it with the watchers live.
        initView();
        initLisenter();
        bindPresenter();
        if (!TextUtils.isEmpty(msg)) {

        }
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        final List<String> mTitles = new ArrayList<>();
        mTitles.add("短信登录");
        mTitles.add("密码登录");
        // Selects tab 0 before the navigator is attached, so the indicator starts on SMS login, in
        // line with the default loginType.
        mFragmentContainerHelper.handlePageSelected(0, false);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new LoginColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_25));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_black_85));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentContainerHelper.handlePageSelected(index);
                        // Index 0 is SMS login and index 1 is password login; this mapping must
                        // follow the order of mTitles.
                        if (index == 0) {
                            loginType = captchaLogin;
                        } else {
                            loginType = passwordLogin;
                        }
                        // loginType is set before initView, so initView's setText("") on the
                        // secret field triggers its watcher under the new mode and login is
                        // re-checked for it.
                        initView();
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#0096FE"));
                // MODE_EXACTLY draws the underline at the fixed width set below (30dp wide, 2dp
                // high, 2dp corner radius) rather than the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(2));
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setLineWidth(ConvertUtils.dp2px(30));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    }

    @Override
    public void statusBar() {
        // Resets any inherited bar settings, lets content draw under the status bar and uses dark
        // status-bar icons.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Restores the field hints, input type and resend button for the current loginType; both tab
     * clicks and onCreate call it.
     */
    private void initView() {
        // Stopping a running countdown here means onComplete never fires, so the button is
        // re-enabled by hand; captcha mode then relabels it, while password mode blanks it.
        if (timeDisposable != null) {
            if (!timeDisposable.isDisposed()) {
                timeDisposable.dispose();
            }
            txtGetAuthcode.setEnabled(true);
        }
        switch (loginType) {
            case passwordLogin:
                txtPhone.setHint("手机号");
                txtPassword.setHint("请输入密码");
                txtPassword.setText("");
                txtGetAuthcode.setText("");
                txtGetAuthcode.setTextColor(Color.parseColor("#40000000"));
                imgWatch.setVisibility(View.VISIBLE);
                // Combining the text class with the password variation masks the input; captcha
                // mode uses TYPE_CLASS_NUMBER for a numeric keypad instead.
                txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case captchaLogin:
                txtPhone.setHint("输入手机号用于登录");
                txtPassword.setHint("输入手机验证码");
                txtPassword.setText("");
                txtGetAuthcode.setText("获取验证码");
                txtGetAuthcode.setTextColor(Color.parseColor("#0096FE"));
                imgWatch.setVisibility(View.GONE);
                txtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    private void initLisenter() {
        // Highlights the divider under the focused field by toggling its selected state.
        txtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider1.setSelected(true);
                } else {
                    divider1.setSelected(false);
                }
            }
        });

        txtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider2.setSelected(true);
                } else {
                    divider2.setSelected(false);
                }
            }
        });
        txtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginType == passwordLogin) {
                    if (txtPassword.getText().toString().length() >= 6 && txtPassword.getText().toString().length() <= 30 && RegexUtils.isMobileSimple(s.toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                } else {
                    if (txtPassword.getText().toString().length() >= 4 && RegexUtils.isMobileSimple(s.toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }
            }
        });
        txtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginType == passwordLogin) {
                    if (s.toString().length() >= 6 && s.toString().length() <= 30 && RegexUtils.isMobileSimple(txtPhone.getText().toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                } else {
                    if (s.toString().length() >= 4 && RegexUtils.isMobileSimple(txtPhone.getText().toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }
            }
        });
    }


    /**
     * One handler for all tappable controls, dispatched on view id.
     */
    @OnClick({R.id.img_clear_phone, R.id.img_watch, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.txt_get_authcode, R.id.txt_login, R.id.img_login_webo})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.img_watch:
                // Compares the exact input type. The bare password variation is swapped for the
                // masked text+password form, and any other value is set to the bare variation; the
                // icon changes to match each state.
                if (txtPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    imgWatch.setImageResource(R.drawable.login_icon_input_bukejian);
                    //设置为不可见
                    txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    txtPassword.setSelection(txtPassword.getText().toString().length());
                } else {
                    imgWatch.setImageResource(R.drawable.login_icon_input_kejian);
                    //设置为可见
                    txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtPassword.setSelection(txtPassword.getText().toString().length());
                }
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_app_privacy);
                break;
            case R.id.tv_user_agreement:
                //用户协议
                IMRouter.startWorkLineWebActivity(this, WebUrl.new_legal);
                break;
            case R.id.txt_get_authcode:
                //获取验证码
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("似乎已断开与互联网的链接");
                    return;
                }
                if (TextUtils.isEmpty(txtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(txtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入正确帐号");
                    return;
                }

                // Without consent a dialog asks for it; only its confirm listener sends the
                // request and ticks the box, so later taps skip the dialog.
                if (!mCheckbox.isChecked()) {
                    new XPopup.Builder(this)
                            .asCustom(new UserAgreementAndPolicyDialog(this).setListener(() -> {
                                // The phone is read when the dialog is confirmed, not when the
                                // button was tapped.
                                phoneNum = txtPhone.getText().toString().trim();
                                loginAndRegisterPresenter.getAuthCode(mContext, phoneNum);
                                mCheckbox.setChecked(true);
                            }))
                            .show();
                } else {
                    phoneNum = txtPhone.getText().toString().trim();
                    loginAndRegisterPresenter.getAuthCode(mContext, phoneNum);
                }
                break;
            case R.id.txt_login:
                //登录
                KeyboardUtils.hideSoftInput(mAppActivity);
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("似乎已断开与互联网的链接");
                    return;
                }
                if (!mCheckbox.isChecked()) {
                    new XPopup.Builder(this)
                            .asCustom(new UserAgreementAndPolicyDialog(this).setListener(() -> {

                                if (loginType == passwordLogin) {
                                    // Password mode sends the password with a null code; captcha
                                    // mode sends a null password and the code. The int passed
                                    // tells the presenter which mode applies.
                                    loginAndRegisterPresenter.login(mContext, txtPhone.getText().toString().trim(), txtPassword.getText().toString().trim(), null, passwordLogin);

                                } else if (loginType == captchaLogin) {
                                    loginAndRegisterPresenter.login(mContext, txtPhone.getText().toString().trim(), null, txtPassword.getText().toString().trim(), captchaLogin);
                                }
                                mCheckbox.setChecked(true);
                            }))
                            .show();
                } else {

                    if (loginType == passwordLogin) {
                        loginAndRegisterPresenter.login(mContext, txtPhone.getText().toString().trim(), txtPassword.getText().toString().trim(), null, passwordLogin);

                    } else if (loginType == captchaLogin) {
                        loginAndRegisterPresenter.login(mContext, txtPhone.getText().toString().trim(), null, txtPassword.getText().toString().trim(), captchaLogin);
                    }
                }
                break;
        }
    }

    @Override
    public void getAuthCodeSucces() {
        // Dims the button while the countdown runs; onComplete restores the blue colour.
        txtGetAuthcode.setTextColor(Color.parseColor("#40000000"));

        // interval emits 0, 1, 2, … each second, take(61) keeps 0..60, and the map turns them into
        // 60..0. The label therefore shows "60s" down to "0s" over about a minute, then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(60 + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Null checks guard against the bound views no longer being available when
                        // the timer calls back.
                        if (txtGetAuthcode != null) {
                            txtGetAuthcode.setEnabled(false);
                        }
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stops any earlier countdown so two timers never write to the same button, then
                // keeps this one for later disposal.
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
                timeDisposable = d;
            }

            @Override
            public void onNext(Long value) {
                if (txtGetAuthcode == null) {
                    return;
                }
                txtGetAuthcode.setText(value + "s");

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // On completion the button is enabled again and relabelled for another request.
                if (txtGetAuthcode != null) {
                    txtGetAuthcode.setEnabled(true);
                    txtGetAuthcode.setText("获取验证码");
                    txtGetAuthcode.setTextColor(Color.parseColor("#0096FE"));
                }
            }
        });
    }

    @Override
    public void getAuthCodeFail(String error) {
        ToastUtils.showShort(error);
    }


    @Override
    public void onLoginSuccess(LoginNewBean bean) {
        // Fires a launch-count request without waiting for it, then hands the login result to the
        // presenter to enter a company.
        recordLaunchTimes();
        loginAndRegisterPresenter.enterCompany(mContext, bean);

    }

    @Override
    public void onLoginFail(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void bindPresenter() {
        // Created in onCreate before any click can reach the presenter; this activity serves as
        // both its auth-code view and its login view.
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        loginAndRegisterPresenter.setmGetAuthCodeView(this);
        loginAndRegisterPresenter.setLoginContractView(this);
    }

    @Override
    public void unbindPresenter() {
        loginAndRegisterPresenter.onDestory();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login_new;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the countdown keeps it from updating views after the activity is gone.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        RxBus.get().unregister(this);
        unbindPresenter();
    }


    private void recordLaunchTimes() {
        // The callbacks are empty, so neither success nor failure of this request affects the
        // login flow.
        HttpCompanyApi.recordLaunchTimes(new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo t) {
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
