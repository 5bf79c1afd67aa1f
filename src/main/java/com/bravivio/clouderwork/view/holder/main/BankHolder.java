/*
 * Shows one saved bank card: the bank name, the last four characters of the card number, and a
 * bank-specific background and icon from BankUtil. Tapping the row opens the function screen with
 * 解除绑定 and then posts the card id as a sticky IdEvent on RxBus.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.BankUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BankCardInfoBean;

/**
 * @decripation 银行卡
 */
public class BankHolder extends BaseHolder<BankCardInfoBean> {
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;

    public BankHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }


    @Override
    public void setData(BankCardInfoBean mData) {
        super.setData(mData);
        tvUserName.setText(mData.getBank());
        String cardNo = mData.getCard_no();
        // Only the last four characters are shown. Numbers of four or fewer characters, or empty
        // ones, clear tvBankNumber.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length()>4) {
            String mCard_no = mData.getCard_no().substring(cardNo.length() - 4, cardNo.length());
            tvBankNumber.setText(mCard_no);
        } else {
            tvBankNumber.setText("");
        }
        // res[0] is used as the layout background and res[1] as the icon, so the returned array
        // needs at least two entries.
        int[] res = BankUtil.getBankBgAndIcon(mData.getBank());
        bankLayout.setBackgroundResource(res[0]);
        imgBank.setImageResource(res[1]);
    }

    private void showDialog() {
        // mData here is the card from the latest setData; the activity is started first and the id
        // event follows.
        StartActivityUtil.gotoFunctionActivity(mContext, "解除绑定");
        RxBus.getDefault().postSticky(new PublishBean.IdEvent(mData.getCard_id()));
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showDialog();

        }
    }


}
