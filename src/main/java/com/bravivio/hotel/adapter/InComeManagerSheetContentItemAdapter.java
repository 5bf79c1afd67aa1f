/*
 * Binds one price cell of the income sheet: a price plus a float value whose colours show
 * direction. The float is truncated to int to choose red for a rise, green for a fall, or a
 * neutral style for zero. The unit passed in from the parent adapter chooses currency or percent
 * text for the float.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetContentBean;

public class InComeManagerSheetContentItemAdapter extends BaseQuickAdapter<InComeManagerSheetContentBean.PriceItem, BaseViewHolder> {
    private int warningThresholdUnit = 0;

    public InComeManagerSheetContentItemAdapter(int unit) {
        super(R.layout.item_income_manager_sheet_content_item);
        this.warningThresholdUnit = unit;
    }

    @Override
    protected void convert(BaseViewHolder holder, InComeManagerSheetContentBean.PriceItem item) {
        // The int cast truncates toward zero, so a float of 0.7 or -0.7 counts as zero and gets
        // the neutral style, while 1.2 turns red.
        if ((int) item.getFloatPrice() > 0) {
            holder.setBackgroundColor(R.id.tv_float_price, ColorUtils.getColor(R.color.color_FF4D4F));
            holder.setTextColor(R.id.tv_float_price, ColorUtils.getColor(R.color.white));
        } else if ((int) item.getFloatPrice() < 0) {
            holder.setBackgroundColor(R.id.tv_float_price, ColorUtils.getColor(R.color.green_color));
            holder.setTextColor(R.id.tv_float_price, ColorUtils.getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.tv_float_price, ColorUtils.getColor(R.color.transparent));
            holder.setTextColor(R.id.tv_float_price, ColorUtils.getColor(R.color.black));
        }

        // Any price whose integer part is 0, such as 0.5, shows the red full-house label instead
        // of an amount.
        if ((int) item.getPrice() == 0) {
            holder.setText(R.id.tv_price, "满房");
            holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.color_FF4D4F));
        } else {
            holder.setText(R.id.tv_price, "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getPrice())));
            holder.setTextColor(R.id.tv_price, ColorUtils.getColor(R.color.black));
        }
        // Unit 1 formats the float as a yuan amount with separators. Any other unit, including the
        // default 0, appends a percent sign.
        if (warningThresholdUnit == 1) {
            holder.setText(R.id.tv_float_price, "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getFloatPrice())));
        } else {
            holder.setText(R.id.tv_float_price, item.getFloatPrice() + "%");
        }
    }
}
