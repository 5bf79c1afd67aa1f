/*
 * Shows the user's personal and company Alipay accounts and routes a tap on either card to adding,
 * unbinding or a verification prompt. A UserProfileBean from RxBus supplies the verification
 * state, and each onResume fetches the current account numbers into mAlipay and mAlipay_com and
 * redraws both cards. Unbinding is a round trip: onClick records which account in is_AlipayType,
 * relieveDialog opens a confirmation screen, and onActivityResult calls delete_Alipay.
 * delete_Alipay clears that account and fetches the accounts again.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.WalletBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyAlipayActivity extends BaseActivity {

    @BindView(R.id.tv_personage_account)
    TextView tvPersonageAccount;
    @BindView(R.id.tv_personage_icon)
    ImageView tvPersonageIcon;
    @BindView(R.id.tv_enterprise_account)
    TextView tvEnterpriseAccount;
    @BindView(R.id.tv_enterprise_icon)
    ImageView tvEnterpriseIcon;
    /**
     * Records which account the pending unbind targets, with 1 for personal and 2 for company. It
     * must hold its value from onClick until onActivityResult reaches delete_Alipay.
     */
    private int is_AlipayType = 1;//1个人 2企业
    /**
     * Stays false until a UserProfileBean arrives, so the personal card shows the verification
     * prompt until then.
     */
    private boolean isId_verify;
    private UserProfileBean mUserProfileBean;
    /**
     * Compared in onClick with "", "checking", "success" and "fail". Any other value does nothing
     * on the company card.
     */
    private String client_verify;
    private Disposable rxSubscription;
    /**
     * Both are null until the first get_margin_basic response. TextUtils.isEmpty treats null as
     * empty, so a tap before then opens the add screen.
     */
    private String mAlipay , mAlipay_com;

    @Override
    public int getViewId() {
        return R.layout.activity_my_alipay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的支付宝");
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView() {
        // Every UserProfileBean delivered on the main thread overwrites both verification fields.
        // Nothing else in this activity sets them.
        rxSubscription = RxBus.getDefault().toObservableSticky(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserProfileBean>() {
                    @Override
                    public void accept(UserProfileBean mEvent) throws Exception {
                        isId_verify = mEvent.isId_verify();
                        client_verify = mEvent.getClient_verify();

                    }
                });

    }

    /**
     * For the personal card: if verified with no account, open AddAliActivity. If verified with an
     * account, set type 1 and confirm an unbind. If not verified, prompt for verification. The
     * company card is chosen by client_verify, so a "success" with mAlipay_com set gives type 2
     * and an unbind.
     */
    @OnClick({R.id.card_personage, R.id.card_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_personage:
                if (isId_verify) {
                    if (TextUtils.isEmpty(mAlipay)) {
                        startIntent(AddAliActivity.class);
                    } else {
                        // Set before relieveDialog, because the result comes back later and
                        // delete_Alipay reads this field to build its request.
                        is_AlipayType = 1;
                        relieveDialog();
                    }
                } else {
                    showDialog("个人", "你还没进行个人认证，完成认证后才可以添加支付宝");
                }
                break;
            case R.id.card_enterprise:

                switch (client_verify) {
                    case "":
                        showDialog("企业", "你还没进行企业认证，完成认证后才可以添加支付宝");
                        break;
                    case "checking":
                        showCheckingDialog();
                        break;
                    case "success":
                        if (TextUtils.isEmpty(mAlipay_com)) {
                            startIntent(AddEnterpriseAliActivity.class);
                        } else {
                            is_AlipayType = 2;
                            relieveDialog();
                        }
                        break;
                    case "fail":
                        showDialog("企业", "你企业认证失败请重新认证，完成认证后才可以添加支付宝");
                        break;
                }
                break;
        }
    }

    /**
     * The accounts are fetched again on every resume, so returning from an add screen shows the
     * new account and updates the empty checks in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showMarginBasic();
    }

    /**
     * Posts the session token and, on success, stores both account strings and restyles each card.
     * A non-empty account shows its check icon, the darker colour, the account text and the filled
     * top drawable. An empty one hides the icon and shows the add prompt with the alternate
     * drawable. A failed request leaves the fields and views as they were.
     */
    void showMarginBasic() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        ClouderWorkApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onSuccess(WalletBean mWalletBean) {
                mAlipay = mWalletBean.getAlipay();
                mAlipay_com = mWalletBean.getAlipay_com();
                if (!TextUtils.isEmpty(mAlipay)) {
                    tvPersonageIcon.setVisibility(View.VISIBLE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvPersonageAccount.setText("个人支付宝："+mAlipay);
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal);
                    // setCompoundDrawables draws with the drawable's own bounds, unlike
                    // setCompoundDrawablesWithIntrinsicBounds. Without setBounds the drawable
                    // would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null,drawable,null,null);
                } else {
                    tvPersonageIcon.setVisibility(View.GONE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvPersonageAccount.setText("添加个人支付宝账号");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null,drawable,null,null);
                }
                if (!TextUtils.isEmpty(mAlipay_com)) {
                    tvEnterpriseIcon.setVisibility(View.VISIBLE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvEnterpriseAccount.setText("企业支付宝："+mAlipay_com);
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null,drawable,null,null);
                } else {
                    tvEnterpriseIcon.setVisibility(View.GONE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvEnterpriseAccount.setText("添加企业支付宝账号");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null,drawable,null,null);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds a two-button prompt from dialog_common. The state argument decides where the confirm
     * button leads: "企业" opens EnterpriseActivity with the current client_verify as an extra, and
     * anything else opens MyAuthenticationActivity.
     */
    private void showDialog(String state, String msg) {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, layout);

        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        tvTitle.setText(msg);
        tvOk.setText("去认证");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state.equals("企业")) {
                    Intent intent = new Intent(MyAlipayActivity.this, EnterpriseActivity.class);
                    intent.putExtra("client_verify", client_verify);
                    startActivity(intent);

                } else {
                    startIntent(MyAuthenticationActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * A one-button notice for a company verification still under review. The cancel button is
     * hidden, so the confirm button is the only way to dismiss it.
     */
    private void showCheckingDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, layout);

        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        tvTitle.setText("您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!");
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    private void relieveDialog(){
        StartActivityUtil.gotoFunctionActivity(this,"解除绑定");
    }

    /**
     * The unbind only runs when the request code is 100, the result is RESULT_OK, and the "data"
     * extra equals the label that relieveDialog passed to gotoFunctionActivity. With those, a
     * confirmed company unbind reaches delete_Alipay with is_AlipayType still 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if(data.getStringExtra("data").equals("解除绑定")){
                delete_Alipay();
            }
        }
    }

    /**
     * Clears an account by sending an empty "alipay" value. Only type 2 adds "t"="com"; for
     * example, type 1 sends just alipay="" and the token. On success it calls showMarginBasic
     * again so the card switches back to the add prompt.
     */
    void  delete_Alipay() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("alipay", "");
        if (is_AlipayType == 2) {
            map.put("t", "com");
        }
        map.put("session_token", session_token);
        ClouderWorkApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                showMarginBasic();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Reads the id from the sticky PublishBean.IdEvent and asks the server to delete that card.
     * Both callbacks are empty.
     */
    private void delete_margin_card() {
        PublishBean.IdEvent mBena = RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class);
        ClouderWorkApi.delete_margin_card(mBena.id, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the bus callback from writing fields of a destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

}
