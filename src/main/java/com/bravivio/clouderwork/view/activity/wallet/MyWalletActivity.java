/*
 * Shows the wallet summary and routes the user to deposit, withdrawal, bank card and
 * payment-account screens. onResume calls showMarginBasic each time; it fetches the wallet figures
 * with the session token, stores them in fields and refreshes the balance, frozen-amount row, card
 * label and account label. Click handling reads those fields and the UserProfileBean taken from
 * the sticky RxBus event in initView, so a missing profile or unverified identity blocks the
 * withdrawal and card paths. setLookMagin shows or masks the balance and saves that choice to
 * shared preferences, from which onCreate restores it.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.WalletBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.tv_balance_number)
    TextView tvBalanceNumber;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_collocation_number)
    TextView tvCollocationNumber;
    @BindView(R.id.ll_collocation)
    LinearLayout llCollocation;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Whether the balance is shown in clear; loaded from preferences in onCreate and flipped by
     * tapping the balance.
     */
    private boolean isStar;
    /**
     * Taken once in initView from the sticky event and may be null; each path that reads it checks
     * for null first.
     */
    private UserProfileBean mUserProfileBean;
    private String mAlipay;
    private String mAlipay_com;
    private String mMargin_str;
    /**
     * Card count and margin come from the last wallet response; both stay 0 until the first reply,
     * so until then tapping the balance does nothing and a verified user's bank tap opens
     * AddBankActivity.
     */
    private int mCard_count=0;
    private double mMargin=0;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Restores the saved visibility before any data arrives; mMargin_str is still null then,
        // so a visible balance shows empty text until showMarginBasic responds.
        isStar = SharedPreferencesUtil.instance().isWalletLook();
        setLookMagin(isStar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the figures after returning from the deposit, withdrawal
        // or card screens.
        showMarginBasic();
    }

    private void initView() {
        setTitle("我的钱包");
        setRightTitle("明细", 0xFF252525, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(FundActivity.class);
            }
        });
        // Read only here, and initView runs only from onCreate, so profile changes posted later
        // reach this screen only when it is recreated.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
    }

    /**
     * 获取余额提现信息
     */
    void showMarginBasic() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        ClouderWorkApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            // Failures are ignored, leaving the previous figures on screen.
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(WalletBean mWalletBean) {
                mAlipay=mWalletBean.getAlipay();
                mAlipay_com=mWalletBean.getAlipay_com();
                mMargin=mWalletBean.getMargin();
                mMargin_str=mWalletBean.getMargin_str();
                // Re-applies the current visibility so the new mMargin_str replaces the old text
                // when the balance is shown.
                setLookMagin(isStar);
                // The pending amount is freeze minus withdraw, and the row and its divider appear
                // only when it is positive. Example: freeze 150.0 and withdraw 50.0 give 100.0,
                // shown as "100.0" through string concatenation.
                double Withdraw = mWalletBean.getFreeze() - mWalletBean.getWithdraw();
                if (Withdraw > 0) {
                    viewLine.setVisibility(View.VISIBLE);
                    llCollocation.setVisibility(View.VISIBLE);
                    tvCollocationNumber.setText(Withdraw + "");
                } else {
                    viewLine.setVisibility(View.GONE);
                    llCollocation.setVisibility(View.GONE);
                }
                mCard_count = mWalletBean.getCard_count();
                // A positive count puts the number in the card label, for example 2 cards; zero
                // shows the add-card prompt instead.
                if (mCard_count > 0) {
                    tvBank.setText("银行卡（" + mCard_count + "张）");
                }else{
                    tvBank.setText("添加银行卡");
                }
                // The account label depends on the cached profile, not on the mAlipay value just
                // fetched.
                if (mUserProfileBean == null || TextUtils.isEmpty(mUserProfileBean.getAlipay())) {
                    tvAlipay.setText("添加支付宝");
                }else {
                    tvAlipay.setText("支付宝");

                }
            }
        });
    }


    @OnClick({R.id.tv_deposit, R.id.tv_withdraw, R.id.tv_balance_number, R.id.tv_bank, R.id.tv_alipay})
    public void onClicks(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_deposit:
                startIntent(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                // Withdrawal needs a loaded, verified profile and at least one payout method: a
                // non-empty profile account or a card count above zero.
                if (mUserProfileBean == null || !mUserProfileBean.isId_verify()) {
                    showDialog("你还没进行实名认证，完成认证后才可以进行提现");
                    return;
                }

                if(TextUtils.isEmpty(mUserProfileBean.getAlipay())&&mCard_count==0){
                    showEmptyDialog();
                    return;
                }

                startIntent(WithdrawActivity.class);
                break;
            case R.id.tv_balance_number:
                // The balance only toggles when mMargin is positive, so a zero balance keeps its
                // current masked or shown state.
                if (mMargin>0) {
                    isStar = !isStar;
                    setLookMagin(isStar);
                }
                break;
            case R.id.tv_bank:
                // A null profile returns silently here, unlike the withdraw branch, which shows
                // the verification dialog.
                if (mUserProfileBean==null){
                    return;
                }
                if (!mUserProfileBean.isId_verify()) {

                    showDialog("你还没进行实名认证，完成认证后才可以绑定银行卡");
                    return;
                }

                if (mCard_count > 0) {
                    startIntent(MyBankActivity.class);
                } else {
                    startIntent(AddBankActivity.class);
                }
                break;
            case R.id.tv_alipay:
                intent = new Intent(MyWalletActivity.this, MyAlipayActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Writes the choice to preferences on every call, including the call from onCreate and the one
     * after each wallet response.
     */
    void setLookMagin(boolean islook) {
        Drawable drawable;
        if (islook) {
            tvBalanceNumber.setText(mMargin_str);
            SharedPreferencesUtil.instance().setWallet_Look(true);
            drawable = getResources().getDrawable(R.drawable.me_icon_wallet_kejian);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Placing the drawable in the end slot puts the eye icon to the right of the balance
            // text.
            tvBalanceNumber.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvBalanceNumber.setText("****");
            SharedPreferencesUtil.instance().setWallet_Look(false);
            drawable = getResources().getDrawable(R.drawable.me_icon_wallet_bukejian);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBalanceNumber.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 弹窗
     */
    private void showDialog(String msg) {
        // Builds the verification prompt from dialog_common: OK opens MyAuthenticationActivity and
        // closes the dialog, while Cancel only closes it.
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog alertDialog = new AlertDialog(this, view);
        final AlertDialog dialog = alertDialog;
        TextView mTvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mTvMsgTitle.setText(msg);
        mTvOk.setText("去认证");
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(MyAuthenticationActivity.class);
                dialog.dismiss();
            }
        });
        alertDialog.builder().show();
    }

    /**
     * 弹窗
     */
    private void showEmptyDialog() {
        // Information-only use of the same layout: the cancel button is hidden and the single
        // button just closes the dialog.
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog alertDialog = new AlertDialog(this, view);
        final AlertDialog dialog = alertDialog;
        TextView mTvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mTvMsgTitle.setText("提现前需先绑定银行卡或支付宝");
        mTvCancel.setVisibility(View.GONE);
        mTvOk.setText("知道了");
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        alertDialog.builder().show();
    }
}
