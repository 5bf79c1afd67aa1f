/*
 * Binds one customer requirement row: name, category and two lists of "name(value)" lines, with
 * the name registered as a child click target. Each bind first resets the row to wrap its content,
 * then a posted task fixes the row height to its tallest part plus 2dp once layout has run. The
 * name's color shows whether a customer id is present, and rows alternate between two background
 * colors by position.
 */
package com.bravivio.hotel.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.SampleRequirementBean;

public class SampleRequirementAdapter extends BaseQuickAdapter<SampleRequirementBean.ContentDTO, BaseViewHolder> {

    public SampleRequirementAdapter() {
        super(R.layout.item_sample_requirement_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SampleRequirementBean.ContentDTO item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvCategory, item.getCategory());
        helper.addOnClickListener(R.id.tvName);

        LinearLayout llEfficacyCategoryList = helper.getView(R.id.llEfficacyCategoryList);

        // A recycled row may still carry the fixed height set by an earlier bind, so it goes back
        // to WRAP_CONTENT before the new content is measured.
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llRoot.setLayoutParams(layoutParams);

        // Holders are reused, so the old lines are removed first or lines from earlier items would
        // pile up.
        llEfficacyCategoryList.removeAllViews();
        if (!item.getEfficacyCategoryList().isEmpty()) {
            // Each entry adds one 12sp line; an entry with name "A" and value 3 reads "A(3)".
            for (int i = 0; i < item.getEfficacyCategoryList().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(12);
                textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                textView.setText(item.getEfficacyCategoryList().get(i).getName() + "(" + item.getEfficacyCategoryList().get(i).getValue() + ")");
                llEfficacyCategoryList.addView(textView);
            }
        }

        LinearLayout llCustomerRequirementList = helper.getView(R.id.llCustomerRequirementList);
        llCustomerRequirementList.removeAllViews();
        if (!item.getCustomerRequirementList().isEmpty()) {
            for (int i = 0; i < item.getCustomerRequirementList().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(12);
                textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                textView.setText(item.getCustomerRequirementList().get(i).getName() + "(" + item.getCustomerRequirementList().get(i).getValue() + ")");
                llCustomerRequirementList.addView(textView);
            }
        }
        // Once laid out, size the row to its tallest column
        llCustomerRequirementList.post(new Runnable() {
            @Override
            public void run() {
                int height1 = llCustomerRequirementList.getHeight();
                int height2 = llEfficacyCategoryList.getHeight();
                int height4 = tvName.getHeight();

                // Largest of the two lists and the name; heights of 40, 60 and 30 px give 60 px,
                // and the row is set to 60 px plus 2dp.
                int maxHeight = Math.max(height2, height1);
                maxHeight = Math.max(height4, maxHeight);

                ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
                layoutParams.height = maxHeight + ConvertUtils.dp2px(2);
                llRoot.setLayoutParams(layoutParams);
            }
        });

        // A null id, an empty one or the literal text "null" all count as no customer and keep the
        // name in the plain text color.
        if (item.getCustomerId() == null || item.getCustomerId().isEmpty() || item.getCustomerId().equals("null")){
            tvName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }else {
            tvName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        }


        // Even absolute positions are white and odd ones use the f8f9fa color.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
