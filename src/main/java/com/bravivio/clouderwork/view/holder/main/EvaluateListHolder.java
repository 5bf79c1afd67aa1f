/*
 * Binds one contract row of the evaluation list and opens the evaluation screen for it. setData
 * reads mFType from the hosting EvaludateListActivity. That value picks which party's avatar and
 * name to show and which evaluated flag controls the button. The click listener, attached once in
 * initView, sends the contract id and the same mFType to EvaluateAcitvity. The holder's context
 * must therefore be an EvaludateListActivity, or both casts fail.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.task.EvaluateAcitvity;
import com.bravivio.clouderwork.view.activity.task.EvaludateListActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.EvaluateListBean;

public class EvaluateListHolder extends BaseHolder<EvaluateListBean.ContractsBean> {
    @BindView(R.id.img_user_header)
    ImageView imgUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    public EvaluateListHolder(View itemContentView) {
        super(itemContentView);
    }

    public void initView() {
        super.initView();


        // Attached once per holder rather than per bind; the listener reads mData when clicked,
        // not when attached.
        tvEvaluate.setOnClickListener(new OnViewListener());
    }


    public void setData(EvaluateListBean.ContractsBean mData) {
        super.setData(mData);

        // With no mFType the method returns before any view is set, so the row keeps whatever an
        // earlier bind left in it.
        if (((EvaludateListActivity) mContext).mFType == null) return;

        // For mFType "c" the row shows the user and tests client_evl; any other value shows the
        // client and tests user_evl. Each branch sets enabled state, text and background, so a
        // reused row never keeps the previous item's button look.
        if (((EvaludateListActivity) mContext).mFType.equals("c")) {
            GlideUtils.loadImageCircle((mData).getUser().getAvatar(), imgUserHeader);
            tvUserName.setText((mData).getUser().getName());

            if (mData.isClient_evl()) {
                tvEvaluate.setEnabled(false);
                tvEvaluate.setText("已评价");
                // Resource id 0 removes the background, leaving the disabled evaluated label
                // without the button drawable.
                tvEvaluate.setBackgroundResource(0);

            } else {
                tvEvaluate.setEnabled(true);
                tvEvaluate.setText("评价");
                tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
            }

        } else {
            GlideUtils.loadImageCircle((mData).getClient().getAvatar(), imgUserHeader);
            tvUserName.setText((mData).getClient().getName());

            if (mData.isUser_evl()) {
                tvEvaluate.setEnabled(false);
                tvEvaluate.setText("已评价");
                tvEvaluate.setBackgroundResource(0);

            } else {
                tvEvaluate.setEnabled(true);
                tvEvaluate.setText("评价");
                tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
            }

        }

        tvNumber.setText(mData.getInvoice());
        tvName.setText(mData.getName());
        // The amount is concatenated with the currency label, so an amount that prints as 200
        // shows as "200元".
        tvMoney.setText(mData.getAmount() + "元");
    }


    private class OnViewListener implements View.OnClickListener {

        public void onClick(View v) {

            Intent intent = new Intent(mContext, EvaluateAcitvity.class);
            intent.putExtra("contractId", mData.getId());
            intent.putExtra("mFType", ((EvaludateListActivity) mContext).mFType);
            mContext.startActivity(intent);

        }
    }


}
