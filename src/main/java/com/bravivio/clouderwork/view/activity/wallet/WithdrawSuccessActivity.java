/*
 * Shows a withdrawal result from intent extras that use the same keys WithdrawActivity passes on.
 * It displays the net amount, the fee (its row hidden when empty), the account label, the card's
 * last four digits for card payouts, and a time two days ahead of now. The close button only
 * finishes the screen.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

import java.util.Calendar;

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.withdraw_success_amount) TextView amountText;
    @BindView(R.id.withdraw_success_cardNo) TextView cardNo;
    @BindView(R.id.withdraw_success_time) TextView timeText;
    @BindView(R.id.withdraw_success_shouxufei) TextView shouxufeiText;
    @BindView(R.id.withdraw_success_shouxufeiTag) TextView shouxufeiTextTag;
    @BindView(R.id.withdraw_success_bankname) TextView banknameText;

    String amount,account,account_info;
    String type;
    String shouxufei,shiji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("示例应用");

        amount = getIntent().getStringExtra("amount");
        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        shouxufei = getIntent().getStringExtra("shouxufei");
        shiji = getIntent().getStringExtra("shiji");
        account_info = getIntent().getStringExtra("account_info");

        // The net amount is shown, not the entered amount.
        amountText.setText("¥ " + shiji);
        // An empty or missing fee hides both the fee label and its value.
        if(TextUtils.isEmpty(shouxufei)){
            shouxufeiText.setVisibility(View.GONE);
            shouxufeiTextTag.setVisibility(View.GONE);
        }else{
            shouxufeiText.setText("¥ " + shouxufei);
        }


        banknameText.setText(account_info);

        // The type extra must be present. For "card", the last four digits of account are shown,
        // which needs an account of at least four characters.
        if(type.equals("card")){
            cardNo.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
        }else{
            cardNo.setText("");
        }


        Calendar panelCalendar = Calendar.getInstance();
        panelCalendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar is lenient by default, so the day overflows into the next month; for example,
        // the 30th of a 31-day month becomes the 1st of the next.
        panelCalendar.set(Calendar.DAY_OF_MONTH, panelCalendar.get(Calendar.DAY_OF_MONTH)+2);

        timeText.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm:ss",panelCalendar.getTimeInMillis()));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.withdraw_success_submit)
    public void onClick(){
        finish();
    }
}
