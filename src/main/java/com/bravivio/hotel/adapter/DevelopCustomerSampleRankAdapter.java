/*
 * Shows customer sample rankings, each row listing a variable number of sample prices in a
 * vertical column of TextViews built at bind time. After layout, the row height is set to the
 * taller of the name cell and the price column. The name is coloured as a link only when the
 * customer id is usable, and rows are striped.
 */
package com.bravivio.hotel.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleRankingBean;

public class DevelopCustomerSampleRankAdapter extends BaseQuickAdapter<CustomerSampleRankingBean.ContentDTO, BaseViewHolder> {
    public DevelopCustomerSampleRankAdapter() {
        super(R.layout.item_develop_customer_sample_rank_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSampleRankingBean.ContentDTO item) {
        // The holder is excluded from reuse, so the views added below and the height set after
        // layout stay with this item.
        helper.setIsRecyclable(false);
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvSampleCount, item.getSampleCount() + "");
        LinearLayout llSampleCost = helper.getView(R.id.llSampleCost);
        // Cleared first so that binding again does not append a second copy of the price lines.
        llSampleCost.removeAllViews();
        // getSamplePriceList() must be non-null, since size() is called on it; an empty list
        // leaves the column empty.
        for (int i = 0; i < item.getSamplePriceList().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(12f);
            textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            // Each line reads as name followed by the value in parentheses, e.g. "A(12)".
            textView.setText(item.getSamplePriceList().get(i).getName() + "(" + item.getSamplePriceList().get(i).getValue() + ")");
            llSampleCost.addView(textView);
        }

        // 布局完成后按名称和打样费用中较高者设置行高
        llSampleCost.post(new Runnable() {
            @Override
            public void run() {
                // Heights are read inside post, so they come from the finished layout rather than
                // the 0 reported before measurement.
                int llProblemHeight = llSampleCost.getHeight();

                int tvNameHeight = tvName.getHeight();

                LogUtils.e("DevelopCustomerSampleRankAdapter name: " + item.getCustomerName() + " pos: " + helper.getPosition() + " tvNameHeight: " + tvNameHeight + " llProblemHeight: " + llProblemHeight);
                int finalHeight = Math.max(tvNameHeight, llProblemHeight);
                ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
                // Example: a name of 40 px and a price column of 90 px give a row of 90 px plus
                // dp2px(2).
                layoutParams.height = finalHeight + ConvertUtils.dp2px(2);
                llRoot.setLayoutParams(layoutParams);
            }
        });

        // Every row gets the click, whether or not its name is coloured as a link.
        helper.addOnClickListener(R.id.tvName);
        // This is the same name view fetched above as tvName.
        TextView tvStockName = helper.getView(R.id.tvName);
        //判断客户名称是否可以点击
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }

        // Even positions are white and odd ones f8f9fa.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
