/*
 * Renders one figure cell: an empty value, the text "null" or null shows "--"; a value whose type
 * equals MONEY gets comma formatting from DecimalFormatUtils and a "￥" prefix; any other value is
 * shown as given.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;

import java.util.List;

public class RoomSalesItemAdapter extends BaseQuickAdapter<EachHallIncomeStatisticsBean, BaseViewHolder> {
    /**
     * Type flag for money cells; RoomSalesAdapter passes -1, so its cells never take the money
     * branch.
     */
    public static final int MONEY = 1;


    public RoomSalesItemAdapter(List<EachHallIncomeStatisticsBean> data) {
        super(R.layout.item_sales_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EachHallIncomeStatisticsBean item) {
        if (TextUtils.isEmpty(item.getValue()) || TextUtils.equals(item.getValue(), "null") || item.getValue() == null) {
            helper.setText(R.id.tabView, "--");
        } else {
            // For example, a MONEY item with value "12345.6" is passed to addCommaDots2 and shown
            // with "￥" in front of the formatted result.
            if (item.getType() == MONEY) {
                String money = DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue()));
                helper.setText(R.id.tabView, "￥" + money);
            } else {
                helper.setText(R.id.tabView, item.getValue());
            }
        }
    }
}
