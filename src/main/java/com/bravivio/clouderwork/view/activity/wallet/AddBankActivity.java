/*
 * Lets the user add a bank card: the bank is chosen from a list fetched with get_margin_bank, the
 * card number is typed, and both go to post_margin_card with the session token. The fetch starts
 * in onCreate and fills the banks field, which both the picker and submit read. Until that fetch
 * succeeds, the picker does not open and submit refuses every bank. A successful add posts a
 * CloseEvent on RxBus before finishing.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.BankListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

/**
 * Adds a bank card in the verified name: the bank is picked from the banks the wallet supports,
 * the card number typed. On success the card lists reload through a CloseEvent.
 */
public class AddBankActivity extends BaseActivity {

    private TextView tvBank;
    private EditText etCardNo;
    /**
     * Filled only by the bank fetch; the picker indexes into it, and submit uses it to check that
     * the shown bank was really picked.
     */
    private final List<String> banks = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        TextView tvName = (TextView) findViewById(R.id.add_bank_name);
        tvBank = (TextView) findViewById(R.id.add_bank_bank);
        etCardNo = (EditText) findViewById(R.id.add_bank_card_no);
        UserProfileBean profile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (profile != null) {
            // Only the real name is shown here; if no profile has been posted, the label keeps its
            // layout text.
            tvName.setText(profile.getReal_name());
        }
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankPicker();
            }
        });
        findViewById(R.id.add_bank_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        ClouderWorkApi.get_margin_bank(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BankListBean>() {
            @Override
            public void onSuccess(BankListBean bankListBean) {
                banks.clear();
                // A null bank list from the server leaves banks empty, which keeps the picker from
                // opening.
                if (bankListBean.getBanks() != null) banks.addAll(bankListBean.getBanks());
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showBankPicker() {
        // Returns silently while the list is empty, as before the fetch has finished or after it
        // failed.
        if (banks.isEmpty()) return;
        CharacterPickerWindow picker = new CharacterPickerWindow(this, "选择银行", "确定");
        picker.getPickerView().setPicker(banks);
        // Starts the single-column wheel on the first bank; options1 is the chosen index into
        // banks, and the other two indexes are unused.
        picker.setSelectOptions(0, 0);
        picker.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvBank.setText(banks.get(options1));
            }
        });
        picker.showAtLocation(tvBank, Gravity.BOTTOM, 0, 0);
    }

    private void submit() {
        String bank = tvBank.getText().toString();
        // Spaces are removed, so a grouped entry such as "1234 5678" is sent as "12345678".
        String cardNo = etCardNo.getText().toString().replace(" ", "");
        // The label text must equal one of the fetched bank names, so the label's initial text
        // counts as not chosen unless it happens to match a bank.
        if (!banks.contains(bank)) {
            ToastUtils.showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("bank", bank);
        map.put("card_no", cardNo);
        ClouderWorkApi.post_margin_card(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("添加成功");
                // Posted before finish so RxBus subscribers receive it; a failed add posts nothing
                // and keeps the form open with the server message.
                RxBus.getDefault().post(new RxBusBean.CloseEvent("添加银行卡"));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("提交失败：" + msg);
            }
        });
    }
}
