/*
 * Formats one table cell by value and type: money gets a yen sign and the DecimalFormatUtils comma
 * format, percentage gets a trailing percent sign, and any other type shows the value as is.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;

import java.util.List;

public class SheetListContentItemAdapter extends BaseQuickAdapter<SheetListContentItemBean, BaseViewHolder> {

    /**
     * Values of getType; any value other than MONEY or PERCENTAGE, NORMAL included, takes the
     * plain branch.
     */
    public static final int NORMAL = 0;
    public static final int MONEY = 1;
    public static final int PERCENTAGE = 2;

    public SheetListContentItemAdapter(List<SheetListContentItemBean> data) {
        super(R.layout.item_sales_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetListContentItemBean item) {
        // Null or negative values show "--". A non-numeric value throws and is caught, and the
        // cell shows "--" as well.
        try {
            if (item.getValue() == null) {
                helper.setText(R.id.tabView, "--");
            } else if (Float.parseFloat(item.getValue()) < 0) {
                helper.setText(R.id.tabView, "--");
            } else if (item.getType() == MONEY) {
                helper.setText(R.id.tabView, "￥" + DecimalFormatUtils.addCommaDots2(item.getValue()));
            } else if (item.getType() == PERCENTAGE) {
                helper.setText(R.id.tabView, item.getValue() + "%");
            } else {
                helper.setText(R.id.tabView, item.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tabView, "--");
        }
    }
}
