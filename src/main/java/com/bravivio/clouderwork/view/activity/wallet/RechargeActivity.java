/*
 * Lets the user enter an amount, pick one of two pay channels and start a deposit payment through
 * the matching payment SDK. Each edit of the amount field runs the text watcher, which clears a
 * lone "0" and recomputes isSubmit and the next button's background. A click on next while
 * isSubmit holds posts a deposit order, and the returned ChargeBean goes to zhiFuBaoPay for
 * channel 0 or to msgApi for any other. Completion arrives either through payResult or as a
 * CloseEvent on RxBus, and both open RechargeSuccessActivity and then finish. The shared payWay
 * index picks the channel string, the SDK branch and the label shown on the success page.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravivio.clouderwork.alipay.Result;
import com.bravivio.clouderwork.alipay.ZhiFuBaoPay;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.ChargeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing ZhiFuBaoInterface lets zhiFuBaoPay report the payment outcome back through
 * payResult.
 */
public class RechargeActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {

    @BindView(R.id.recharge_typeText)
    TextView typeText;
    @BindView(R.id.recharge_amountEdit)
    EditText amountEdit;
    @BindView(R.id.recharge_next)
    TextView rechargeNext;

    /**
     * Built lazily on the first picker opening, and its index order is the same one payWay uses.
     */
    List<String> payWayList;//充值方式列表：支付宝、微信
    /**
     * 0 selects the first channel and any other value the second; the default of 0 means the first
     * channel is charged if the picker is never used.
     */
    int payWay=0;
    /**
     * Mirrors whether the space-stripped amount is non-empty and gates the next button in onClick.
     */
    boolean isSubmit;

    protected ZhiFuBaoPay zhiFuBaoPay;
    protected IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created and registered here so that weixinPay can call getWXAppSupportAPI and
        // sendReq on it later.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        zhiFuBaoPay=new ZhiFuBaoPay(this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);
        setTitle("充值");
        // Removing first keeps the same watcher instance from being attached twice.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        // Any CloseEvent posted on the bus is treated as a finished payment; observing on the main
        // thread is needed because startActivity and finish touch the UI, and the error consumer
        // keeps a stream error from reaching RxJava's default handler.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent mEvent) {
                        gotoPaySuccess();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // Sets the initial button state before any text has been typed.
        isSubmit();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.recharge_typeLayout,R.id.recharge_next})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.recharge_typeLayout:
                showSelectPayWay(v);
                break;
            case R.id.recharge_next:
                // Clicks while the amount is empty do nothing, even though the button stays
                // clickable.
                if(isSubmit){
                    rechargeAmount();
                }
                break;
        }
    }

    /**
     * Only emptiness after stripping spaces is checked, so "  " gives the grey disabled background
     * and "50" gives the enabled one.
     */
    void isSubmit(){
        String amount=amountEdit.getText().toString().replaceAll(" ","");
        if(TextUtils.isEmpty(amount)){
            rechargeNext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit=false;
        }else{
            rechargeNext.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit=true;
        }
    }

    void showSelectPayWay(View v){
        if(payWayList==null){
            payWayList=new ArrayList<>();
            payWayList.add(getString(R.string.zhifubao));
            payWayList.add(getString(R.string.weixin));
        }

        // A new picker window is built on each call and always opens at index 0, whatever payWay
        // currently holds.
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(payWayList);
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes payWayList, so picking the second entry sets payWay to 1.
                payWay=options1;
                typeText.setText(payWayList.get(options1));
            }
        });
        //弹出选择器
        mOptions.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 充值
     */
    void rechargeAmount(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token no request is sent and the user gets no message.
        if (session_token == null) {
            return;
        }
        // Stripped the same way as in isSubmit, so the sent amount matches the value that enabled
        // the button.
        String amount=amountEdit.getText().toString().replaceAll(" ","");

        Map<String, Object> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("dtype", "deposit");// 订单类型 deposit：充值
        map.put("amount", amount);
        // Channel text follows payWay: 0 gives "alipay" and any other value gives "weixin".
        map.put("channel", payWay==0?"alipay":"weixin");// 渠道 alipay：阿里，weixin：微信

        ClouderWorkApi.post_margin_deposit(map, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean data) {
                // payWay is read again when the response arrives, not when the request was sent.
                if(payWay==0){
                    aliPay(data);
                }else{
                    weixinPay(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 调阿里支付SDK
     */
    void aliPay(ChargeBean b){
        //调用阿里支付接口
        zhiFuBaoPay.pay(b.getUrl());
    }

    /**
     * 调微信支付SDK
     */
    void weixinPay(ChargeBean b){
        // 微信支付所需的最低SDK版本
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        // A lower or missing API level ends here with a toast and no payment request.
        if (!isPaySupported){
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }

        // Tools turns the ChargeBean into a PayReq, and sendReq hands it to the WeChat app; no
        // result comes back through this method.
        PayReq req= Tools.getWinXinPayReq(b);
        msgApi.sendReq(req);
    }

    /**********ZhiFuBaoInterface阿里支付回调 Start***********/
    @Override
    public void payResult(String s) {
        // Result parses the raw SDK string, and the status is compared as text, not as a number.
        Result result=new Result(s);
        String resultStatus = result.resultStatus;
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功!");
            gotoPaySuccess();
            finish();
        } else {
            // Only the success branch opens the success page and closes this screen; pending and
            // failed results keep it open.
            if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }
    /**********ZhiFuBaoInterface阿里支付回调 End***********/

    private Disposable rxSubscription;
    @Override
    protected void onDestroy() {
        // Disposing stops a later CloseEvent from reaching this activity after it is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        super.onDestroy();
    }

    //跳转充值成功页
    void gotoPaySuccess(){
        // Must run before finish, because it reads the amount field; the extra keys "pay_way" and
        // "amount" are the ones RechargeSuccessActivity reads.
        Intent intent=new Intent(this,RechargeSuccessActivity.class);
        intent.putExtra("pay_way",payWay==0?"支付宝":"微信");
        intent.putExtra("amount",amountEdit.getText().toString().replaceAll(" ",""));
        startActivity(intent);
    }

    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing "0" into an empty field turns it back into "", so the amount cannot begin
            // with 0; setText fires this callback again with "", which does not match and stops
            // there.
            if(amountEdit.getText().toString().length()==1 && amountEdit.getText().toString().equals("0")){
                amountEdit.setText("");
            }
            // Runs after every edit, including the reset above, so the button state always follows
            // the current text.
            isSubmit();
        }
    };
}
