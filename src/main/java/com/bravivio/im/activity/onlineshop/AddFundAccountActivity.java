/*
 * Form for creating one fund account of the type and name chosen earlier, which arrive as a
 * serialized CashBean extra. setTitle reads that extra into accountType and accountName, and it
 * must run before the name is shown. The save click builds a request map from those fields and the
 * two inputs, checks the balance, and calls ShopApi.addFundAccount. On a success response it posts
 * ACCOUNT_CREATE_DONE on RxBus so screens subscribed to that tag can finish, then closes itself.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.FundAccountAllBean;
import com.bravivio.tt.retrofit.model.shop.FundAccountBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AddFundAccountActivity extends BaseActivity {


    /**
     * Stays null when no account extra is passed; the title then falls back to the generic one and
     * no account_type is sent.
     */
    private String accountType;

    @BindView(R.id.account_type_ll)
    View mAccountTypeView;
    @BindView(R.id.account_type_tv)
    TextView mAccountTypeTv;
    @BindView(R.id.account_no_tv)
    EditText mAccountNoTv;
    @BindView(R.id.account_money_tv)
    EditText mAccountMoneyTv;

    private String accountName;

    public static void open(Context context, FundAccountAllBean.ResultBean.CashBean accountBean) {
        Intent intent = new Intent(context, AddFundAccountActivity.class);
        intent.putExtra("account", accountBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_add;
    }

    /**
     * Overloads the Activity setTitle with no arguments. The fields it fills are read later by
     * initView and onClick, so it has to run first. A type other than the two AccountType values
     * keeps the default title.
     */
    public void setTitle() {
        if (getIntent() != null) {
            FundAccountAllBean.ResultBean.CashBean accountBean =
                    (FundAccountAllBean.ResultBean.CashBean) getIntent().getSerializableExtra("account");
            if (accountBean != null) {
                accountName = accountBean.getName();
                accountType = accountBean.getAccount_type();
            }
        }

        String title = "添加账户";
        if (AddFundAccountTypeActivity.AccountType.CASH_TYPE.equals(accountType)) {
            title = "添加现金账户";
        } else if (AddFundAccountTypeActivity.AccountType.VIRTUAL_TYPE.equals(accountType)) {
            title = "添加虚拟账户";
        }
        setTitle(title);
    }

    private void initView() {
        setTitle();
        mAccountTypeTv.setText(accountName);
    }


    @OnClick(R.id.save_tv)
    public void onClick(View view) {
        Editable accountNoText = mAccountNoTv.getText();
        Editable accountMoneyText = mAccountMoneyTv.getText();
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(accountType)) {
            param.put("account_type", accountType);
        }
        if (!TextUtils.isEmpty(accountName)) {
            param.put("bank", accountName);
        }
        // Blank fields are left out of the map rather than sent empty.
        if (!TextUtils.isEmpty(accountNoText)) {
            param.put("card_num", accountNoText.toString());
        }
        if (!TextUtils.isEmpty(accountMoneyText)) {
            String money = accountMoneyText.toString();
            int dotIndex = money.indexOf(".");
            // Allows at most nine characters before the dot: "123456789.5" has dotIndex 9 and
            // passes, while "1234567890.1" (dotIndex 10) and "1234567890" (no dot, length 10) are
            // both rejected. A leading minus sign counts toward the nine.
            if (dotIndex > 9 || (dotIndex == -1 && money.length() > 9)) {
                ToastUtils.showToast("余额最大为9位");
                return;
            }
            double balance;
            try {
                balance = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtils.showToast("余额格式不正确");
                return;
            }
            // The parsed amount goes through DecimalFormatUtils.changeY2FRounding and is sent as
            // its long value.
            param.put("balance", DecimalFormatUtils
                    .changeY2FRounding(balance)
                    .longValue());
        }


        MyProgressUtil.showProgress(this);
        ShopApi.addFundAccount(param, new DefaultObserver<FundAccountBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("添加失败");
            }

            @Override
            public void onSuccess(FundAccountBean fundAccountBean) {
                // Only a non-null body with error_code 0 counts as success; any other body shows
                // no message and keeps the form open.
                if (fundAccountBean != null && fundAccountBean.getError_code() == 0) {
                    ToastUtils.showToast("添加成功");
                    RxBus.get().post("ACCOUNT_CREATE_DONE", "");
                    finish();
                }

            }
        });
    }
}
