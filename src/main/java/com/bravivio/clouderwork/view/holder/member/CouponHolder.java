/*
 * Fills one coupon row from RedpackBean.DataBean: amount, minimum contract amount, name and
 * validity. An end_at of 0 reads as permanent; otherwise start and end are shown as yyyy.MM.dd
 * dates. If the row sits in a CouponActivity whose payStart is nonzero, it compares that
 * activity's payAmount with the coupon's use_amount. A coupon below the threshold is dimmed and
 * gets no click listener. A usable coupon gets normal colours and a listener that reports amount
 * and id to the activity's itemOnClick. The row matching the activity's mCouponId gets the
 * selected background.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.view.activity.member.CouponActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackBean;

public class CouponHolder extends BaseHolder<RedpackBean.DataBean> {
    @BindView(R.id.text_coupon_money)
    TextView textMoney;
    @BindView(R.id.text_coupon_hint)
    TextView textHint;
    @BindView(R.id.text_coupon_hint_introduce)
    TextView textHintIntroduce;
    @BindView(R.id.tv_coupon_scope)
    TextView tvScope;
    @BindView(R.id.tv_coupon_explain)
    TextView tvExplain;
    @BindView(R.id.text_coupon_money_unit)
    TextView textMoneyUnit;
    @BindView(R.id.member_coupon_add_layout)
    RelativeLayout mCouponAddLayout;

    public CouponHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(RedpackBean.DataBean mData) {
        super.setData(mData);
        textMoney.setText(mData.getAmount() + "");
        tvScope.setText("合同金额≥ " + mData.getUse_amount() + " 即可使用");
        textHint.setText(mData.getName());

        if (mData.getEnd_at() == 0) {
            tvExplain.setText("永久有效");
        } else {
            tvExplain.setText(DateUtil.getDateToString("yyyy.MM.dd", mData.getStart_at()) + " - " + DateUtil.getDateToString("yyyy.MM.dd", mData.getEnd_at()));
        }
        // This runs after the texts are set because the unusable branch overwrites tvScope and
        // tvExplain.
        showTextColorView();

    }


    private void showTextColorView() {
        if (mContext instanceof CouponActivity) {
            // With payStart at 0, the row keeps its colours and gets no click listener. This also
            // skips the selection background.
            if (((CouponActivity) mContext).payStart == 0) {
                return;
            } else {
                // The comparison is strict. For example, with payAmount 500 and use_amount 1000,
                // 500 < 1000 makes the coupon unusable. With payAmount 1000 it is usable, which
                // matches the "≥" wording.
                if (((CouponActivity) mContext).payAmount < mData.getUse_amount()) {
                    textMoney.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                    textMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));

                    textHint.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                    textHintIntroduce.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));

                    tvScope.setTextColor(ContextCompat.getColor(mContext, R.color.lan));
                    tvExplain.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                    tvScope.setText("不可用原因");
                    tvExplain.setText("合同金额≥ " + mData.getUse_amount() + " 即可使用");
                    // The listener is removed because a recycled row may still hold one from a
                    // usable coupon.
                    mView.setOnClickListener(null);
                } else {
                    textMoney.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    textMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.red));

                    textHint.setTextColor(ContextCompat.getColor(mContext, R.color.hui2));
                    textHintIntroduce.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));

                    tvScope.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
                    tvExplain.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));

                    //注册监听
                    mView.setOnClickListener(new OnViewListener());
                }

                // Only the coupon whose id matches the activity's mCouponId shows the
                // member_icon_coupons_2 background; all others get the plain one.
                if (((CouponActivity) mContext).mCouponId == mData.getId()) {
                    mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons_2);
                } else {
                    mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons);
                }

            }

        }
    }


    /**
     * This listener is attached only in the usable branch. It hands the coupon's amount and id to
     * the hosting CouponActivity.
     */
    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((CouponActivity) mContext).itemOnClick(mData.getAmount(), mData.getId());
        }
    }
}
