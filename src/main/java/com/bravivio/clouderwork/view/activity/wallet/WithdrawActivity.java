/*
 * Lets the user withdraw wallet balance to a bank card or an Alipay account. On each resume it
 * loads the linked cards, making the first one the default payout account, and loads the
 * withdrawable balance. As the amount is typed, a text watcher works out the fee and net amount,
 * and isSubmit enables or greys the submit button. Submitting requests a verification code, or
 * reuses one sent in the last minute, and opens WithdrawVcodeActivity with the amount, account,
 * fee and net amount; a RESULT_OK from it closes this screen. The shared state is account and type
 * (set by the card load or the picker), walletBeans (set by the balance load) and shouxufei/shiji
 * (set by the watcher).
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bravivio.clouderwork.utils.Md5Util;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.inputfilter.EditInputFilter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyBankBean;
import com.bravivio.tt.retrofit.model.clouderwork.WalletBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity{

    @BindView(R.id.withdraw_bank_info_img) CircleImageView bankInfoImg;
    @BindView(R.id.withdraw_bank_info) TextView bankInfo;
    @BindView(R.id.withdraw_bank_cardno) TextView card_noText;
    @BindView(R.id.withdraw_amountEdit) EditText amountEdit;
    @BindView(R.id.withdraw_margin) TextView withdrawMargin;
    @BindView(R.id.withdraw_submit) TextView withdrawSubmit;
    @BindView(R.id.withdraw_margin_layout) View marginLayout;
    @BindView(R.id.withdraw_change_layout) View changeLayout;
    @BindView(R.id.withdraw_change) TextView changeText;

    /**
     * Card list from the last successful load; showSelectAccount does nothing while it is null.
     */
    MyBankBean bankCardListBean;
    /**
     * Picker labels, built on the first picker open and then reused, so a later card reload does
     * not change them. Alipay labels come first, then one label per card.
     */
    List<String> bankCard;
    /**
     * Latest balance response. While it is null, isSubmit skips the balance and minimum checks and
     * the watcher takes the normal fee branch.
     */
    WalletBean walletBeans;
    UserProfileBean userProfileBean;

    /**
     * account is the card number or Alipay account to pay into, and type is "card" or "alipay".
     * shouxufei is the fee and shiji the net amount, both two-decimal strings set by the text
     * watcher; shouxufei is empty when the fee is waived.
     */
    String account,shouxufei,shiji,type;
    /**
     * Number of Alipay labels (0 to 2) at the head of bankCard, used to map a picker index back to
     * a card index.
     */
    int alipayClount;
    /**
     * Whether the submit button is enabled; isSubmit keeps it in step with the button background,
     * and it is checked before a code is sent.
     */
    boolean isSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile is read from a sticky bus event and may be null, in which case no Alipay
        // options are offered.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);

        setTitle("提现");

        // Removing first keeps the watcher from being registered twice.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);
        InputFilter[] filters = {new EditInputFilter()};
        amountEdit.setFilters(filters);

        // Greys the button at start, since no amount or account is set yet.
        isSubmit();
        marginLayout.setVisibility(View.VISIBLE);
        changeLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the balance and card list after returning from other
        // screens; the card load also resets the chosen account to the first card.
        getBankCard();
        getMargin();
        super.onResume();
    }

    @OnClick({R.id.withdraw_bank_layout,R.id.withdraw_submit,R.id.withdraw_margin_all,R.id.withdraw_change_img})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.withdraw_bank_layout:
                showSelectAccount(view);
                break;
            case R.id.withdraw_margin_all:
                // US symbols keep '.' as the decimal separator, so the watcher and isSubmit can
                // parse the text with Double.valueOf; setting the text also runs the watcher.
                if(walletBeans != null)
                    amountEdit.setText(new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(walletBeans.getMargin()));
                isSubmit();
                break;
            case R.id.withdraw_submit:

                // Taps on a greyed button are ignored.
                if(isSubmit)
                    sendVcode();

                break;
            case R.id.withdraw_change_img:
                Tools.showAlertDialogCommon(this,"提现说明",
                        "1. 提现需要扣除手续费0.15%，单笔提现手续费最低2元，最高25元。（手续费由银行或支付宝收取）\n\n" +
                                "2. 每个用户每月的第一笔提现享受免手续费优惠。\n\n" +
                                "3. 首次提现门槛需>=50元。",null,
                        "知道了",null,null);
                break;
        }
    }

    /**
     * Recomputes isSubmit and the button background from the current amount, account and balance.
     * The amount must be non-empty and an account chosen. With a balance loaded, the amount must
     * also not exceed the balance, and must be at least 50 when is_month_first is set or at least
     * 2 otherwise. For example, with balance 100 and is_month_first false, 1.5 is refused, 2 and
     * 100 are accepted, and 100.01 is refused.
     */
    void isSubmit(){
        String amount = amountEdit.getText().toString().replaceAll(" ","");

        if(TextUtils.isEmpty(amount) || TextUtils.isEmpty(account)){
            withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        }else{
            // Without a loaded balance, any non-empty amount is accepted once an account is set.
            if(walletBeans != null) {
                if (Double.valueOf(amount) > walletBeans.getMargin()) {
                    withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isSubmit = false;
                    return;
                }

                if (walletBeans.isIs_month_first()) {
                    if (Double.valueOf(amount) < 50) {
                        withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                        isSubmit = false;
                        return;
                    }
                } else {
                    if (Double.valueOf(amount) < 2) {
                        withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                        isSubmit = false;
                        return;
                    }
                }
            }

            withdrawSubmit.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    /**
     * Loads the linked cards. When there is at least one, the first card becomes the payout
     * account and its bank and last four digits are shown. Failures are ignored. The button state
     * is not recomputed here but on the next edit or selection.
     */
    void getBankCard(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) return;
        ClouderWorkApi.get_margin_card(session_token, new DefaultObserver<MyBankBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(MyBankBean bankListBean) {
                bankCardListBean = bankListBean;

                if(bankListBean.getCards().size() > 0){
                    account = bankCardListBean.getCards().get(0).getCard_no();
                    type = "card";
                    BankCardInfoBean bankCardInfoBean = bankListBean.getCards().get(0);
                    String card_no = bankCardInfoBean.getCard_no();
                    bankInfo.setText(bankCardInfoBean.getBank());
                    // Needs a card number of at least four characters.
                    card_noText.setText(" (" + card_no.substring(card_no.length() - 4, card_no.length()) + ")");
                }
            }
        });
    }

    /**
     * Loads the balance into walletBeans and shows its display string with thousands separators
     * removed. A failure leaves the previous value in place.
     */
    void getMargin(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ClouderWorkApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(WalletBean walletBean) {
                walletBeans = walletBean;
                withdrawMargin.setText(String.format(getString(R.string.zhanghuyuewei),walletBean.getMargin_str().replaceAll(",","")));
            }
        });
    }

    /**
     * Requests a withdrawal verification code, then opens the code screen. Tools.vcodeSendTime is
     * static state shared with other screens. If a code was sent under 60 seconds ago, no new
     * request is made and the screen opens at once. The time is set only after a successful send,
     * so a failed request opens nothing.
     */
    void sendVcode() {

        if(Tools.vcodeSendTime != 0){
            long currTime = System.currentTimeMillis();
            if(currTime - Tools.vcodeSendTime < 60000){
                gotoVcode();
                return;
            }
        }

        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token == null) return;

        Map<String, String> vcodeMap = new HashMap<>();
        vcodeMap.put("session_token", token);
        vcodeMap.put("vtype", "withdraw");
        long ts = System.currentTimeMillis();
        vcodeMap.put("ts", "" + ts);
        // The signature is the MD5 of the millisecond timestamp's decimal text followed directly
        // by the stored nonce.
        vcodeMap.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));
        ClouderWorkApi.get_verifycode(vcodeMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {

                Tools.vcodeSendTime = System.currentTimeMillis();

                gotoVcode();
            }
        });
    }
    
    /**
     * Passes the raw amount text, the account, the displayed bank or Alipay label, the type, the
     * fee and the net amount. Request code 100 is matched in onActivityResult.
     */
    void gotoVcode(){
        Intent intent = new Intent(this,WithdrawVcodeActivity.class);
        intent.putExtra("amount",amountEdit.getText().toString());
        intent.putExtra("account",account);
        intent.putExtra("account_info",bankInfo.getText().toString());
        intent.putExtra("type",type);
        intent.putExtra("shouxufei",shouxufei);
        intent.putExtra("shiji",shiji);

        startActivityForResult(intent,100);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a bottom picker of payout accounts and applies the choice. Nothing happens until the
     * card list has loaded.
     */
    void showSelectAccount(View view){
        if(bankCardListBean == null) return;

        if(bankCard == null) {
            bankCard = new ArrayList<>();
            alipayClount = 0;

            // Each Alipay option appears only if the profile loaded and holds that account.
            if(userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay())) {
                bankCard.add("个人支付宝");
                alipayClount = 1;
            }

            if(userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay_com())) {
                bankCard.add("企业支付宝");
                alipayClount++;
            }

            // Each card label is the bank name plus the card's last four digits in parentheses.
            for (int i = 0; i < bankCardListBean.getCards().size(); i++) {
                BankCardInfoBean infoBean = bankCardListBean.getCards().get(i);

                bankCard.add(infoBean.getBank() + "(" + infoBean.getCard_no().substring(infoBean.getCard_no().length() - 4, infoBean.getCard_no().length()) + ")");
            }
        }

        CharacterPickerWindow mOptions= new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(bankCard);
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Alipay entries are recognised by their label; any other entry is a card.
                if(bankCard.get(options1).equals("个人支付宝")){
                    account = userProfileBean.getAlipay();
                    type = "alipay";
                    bankInfo.setText("个人支付宝");
                    card_noText.setText("");
                }else if(bankCard.get(options1).equals("企业支付宝")){
                    account = userProfileBean.getAlipay_com();
                    type = "alipay";
                    bankInfo.setText("企业支付宝");
                    card_noText.setText("");
                }else{
                    // Card indices are shifted past the Alipay entries before them. For example,
                    // with both Alipay labels present alipayClount is 2, so picker option 3
                    // selects card 1.
                    int i = options1 - alipayClount;

                    account = bankCardListBean.getCards().get(i).getCard_no();
                    type = "card";
                    bankInfo.setText(bankCardListBean.getCards().get(i).getBank());
                    card_noText.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
                }

                isSubmit();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the code screen closes this screen as well.
        if(requestCode == 100 && resultCode == RESULT_OK){
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Drops a leading zero from a whole number, so "05" becomes "5" while "0.5" stays.
            // Editing the Editable here runs this watcher again on the new text.
            if(s.toString().startsWith("0") && s.toString().length()>1 && !s.toString().contains(".")){
                s.replace(0,1, "");
            }
            // A lone "." is cleared so it never reaches Double.valueOf.
            if(s.toString().equals(".")){
                s.replace(0, 1, "");
            }
            if(s.length() > 0){
                // When is_month_first is set the fee is waived: shiji is the amount with two
                // decimals, shouxufei is left empty, and the fee line shows 0.
                if(walletBeans != null && walletBeans.isIs_month_first()){
                    String amount = amountEdit.getText().toString().replaceAll(" ","");
                    //商户提现金额
                    double money = Double.valueOf(amount);
                    DecimalFormat df = new DecimalFormat("#0.00");
                    shiji = df.format(money);
                    shouxufei = "";

                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    changeText.setText(String.format(getString(R.string.shouxufei),"0"));
                }else{
                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);

                    String amount = amountEdit.getText().toString().replaceAll(" ","");
                    //商户提现金额
                    DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
                    double money = Double.valueOf(amount);
                    //手续费
                    double shouxu = Math.floor(money * 0.15) / 100;

                    //手续费限制在最小值和最大值之间
                    shouxu = Double.valueOf(df.format(shouxu));
                    // Clamps the fee to the range 2 to 25. For example, 1000 gives 1.5, raised to
                    // 2 (net 998.00), and 20000 gives 30, lowered to 25 (net 19975.00).
                    if(shouxu < 2){
                        shouxu = 2;
                    }else if(shouxu>25){
                        shouxu = 25;
                    }
                    shiji = df.format(money - shouxu);
                    shouxufei = df.format(shouxu);

                    changeText.setText(String.format(getString(R.string.shouxufei),shouxufei));
                }
            }else{
                // With empty text, the balance line returns in place of the fee line.
                marginLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
            }
            // Runs after every edit, so the button follows each change.
            isSubmit();
        }
    };
}
