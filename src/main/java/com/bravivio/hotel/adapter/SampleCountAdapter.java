/*
 * Binds customer sample rows, each showing the customer name beside a numbered list of sample
 * products. Each row's height is set twice: first it is reset to wrap its content, then, after
 * layout, it is fixed to the taller of the name and the product list plus 2dp. The name is a child
 * click target for the adapter's listener, and its color shows whether the customer has an id.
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
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerSampleAnalysisBean;

public class SampleCountAdapter extends BaseQuickAdapter<DeFuCustomerSampleAnalysisBean.ContentDTO.SampleCustomerListDTO, BaseViewHolder> {
    public SampleCountAdapter() {
        super(R.layout.item_sample_count_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeFuCustomerSampleAnalysisBean.ContentDTO.SampleCustomerListDTO item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getCustomerName());
        // Registers tvName as a child click view, so the adapter's item child click listener
        // receives taps on the name.
        helper.addOnClickListener(R.id.tvName);
        LinearLayout llProduct = helper.getView(R.id.llProduct);

        //重置动态行高
        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a recycled row drops the fixed height left
        // from the customer it showed before.
        params.height = -2;
        llRoot.setLayoutParams(params);

        // Product lines from the row's previous customer are removed before the new ones are
        // added.
        llProduct.removeAllViews();
        for (int i = 0; i < item.getSampleProductList().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            // Lines are numbered from 1, for example "1.ProductA" and then "2.ProductB".
            textView.setText((i + 1) + "." + item.getSampleProductList().get(i).getProductName());
            llProduct.addView(textView);
        }

        // Posted so it runs after layout, when both views have real measured heights instead of 0.
        llProduct.post(new Runnable() {
            @Override
            public void run() {
                //样品列表行高
                int llProblemHeight = llProduct.getHeight();
                //客户名称行高
                int tvNameHeight = tvName.getHeight();
                LogUtils.e("SampleCountAdapter name: " + item.getCustomerName() + " pos: " + helper.getPosition() + " tvNameHeight: " + tvNameHeight + " llProblemHeight: " + llProblemHeight);
                // For example, a name 40px tall and a product list 120px tall give a row of 120px
                // plus the pixel value of 2dp.
                int rowHeight = Math.max(tvNameHeight, llProblemHeight);
                ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
                layoutParams.height = rowHeight + ConvertUtils.dp2px(2);
                llRoot.setLayoutParams(layoutParams);
            }
        });


        // A null id, an empty id or the literal text "null" all count as no customer id and give
        // the plain text color. Any other id gets the accent color.
        if (item.getCustomerId() == null || item.getCustomerId().isEmpty() || item.getCustomerId().equals("null")) {
            tvName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        } else {
            tvName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        }
        // Even positions are white and odd ones use f8f9fa, which stripes the table.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
