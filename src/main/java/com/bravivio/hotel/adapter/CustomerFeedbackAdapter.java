/*
 * Builds one row per frequently-reporting customer: name, record count and a vertical stack of
 * issue keywords with their counts. Keyword views are made in code, and a task posted after layout
 * resizes the row root to the taller of the name and keyword column. Name colour marks whether a
 * customer id is present, and rows alternate white and light grey by position.
 */
package com.bravivio.hotel.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.IssueAnalysisBean;

public class CustomerFeedbackAdapter extends BaseQuickAdapter<IssueAnalysisBean.ContentDTO.FreFeedbackCustomerListDTO, BaseViewHolder> {

    public CustomerFeedbackAdapter() {
        super(R.layout.item_customer_feedback_layout);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void convert(BaseViewHolder helper, IssueAnalysisBean.ContentDTO.FreFeedbackCustomerListDTO item) {
        // Keeps this holder out of recycling, so a row whose height was forced below is not reused
        // for another item.
        helper.setIsRecyclable(false);
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvCount, item.getRecordCount() + "");


        LinearLayout llProblem = helper.getView(R.id.llProblem);//问题类型

        // Clears keyword views left from an earlier bind; without it rows would collect
        // duplicates. Each keyword shows as name(value), e.g. name "noise" and value 3 give
        // "noise(3)".
        llProblem.removeAllViews();
        for (int i = 0; i < item.getIssueKeywordList().size(); i++) {
            TextView tvProblem = new TextView(mContext);
            tvProblem.setTextSize(12);
            tvProblem.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            tvProblem.setText(item.getIssueKeywordList().get(i).getName() + "(" + item.getIssueKeywordList().get(i).getValue() + ")");
            llProblem.addView(tvProblem);
        }
        // Runs after layout, when real heights are known: a 40px name and a 90px keyword column
        // set the root to 90px plus 2dp.
        llProblem.post(new Runnable() {
            @Override
            public void run() {

                int llProblem1 = llProblem.getHeight();
                int tvName1 = tvName.getHeight();
                LogUtils.e("CustomerFeedbackAdapter name: " + item.getCustomerName() + " pos: " + helper.getPosition() + " tvNameHeight: " + tvName1 + " llProblemHeight: " + llProblem1);
                int max = Math.max(tvName1, llProblem1);
                ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
                layoutParams.height = max + ConvertUtils.dp2px(2);
                llRoot.setLayoutParams(layoutParams);
            }
        });

        // An id that is null, empty or the literal text "null" counts as absent and gets the
        // default dark text.
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            tvName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.llRoot, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.llRoot, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
