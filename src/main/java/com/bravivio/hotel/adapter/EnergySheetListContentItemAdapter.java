/*
 * Binds one cell of an energy table row: a cost text formatted by the cell type and, unless the
 * amount equals "-1", a consumption text beside it in a wider cell. isNoValue decides when the
 * cost and the consumption show "--" instead of numbers.
 */
package com.bravivio.hotel.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;

import java.util.List;

public class EnergySheetListContentItemAdapter extends BaseQuickAdapter<SheetListContentItemBean, BaseViewHolder> {

    /**
     * Cell types: MONEY adds the yuan sign and comma grouping, PERCENTAGE appends %, and NORMAL or
     * any other type shows the value as it is.
     */
    public static final int NORMAL = 0;
    public static final int MONEY = 1;
    public static final int PERCENTAGE = 2;

    public EnergySheetListContentItemAdapter(List<SheetListContentItemBean> list) {
        super(R.layout.item_energy_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetListContentItemBean item) {
        LinearLayout mRootView = helper.getView(R.id.llRoot);
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        try {
            // A null, negative or non-numeric value shows "--", and the consumption, visibility
            // and width are still bound.
            if (isNoValue(item.getValue())) {
                helper.setText(R.id.cost, "--");
            } else {
                if (item.getType() == MONEY) {
                    helper.setText(R.id.cost, "￥" + DecimalFormatUtils.addCommaDots2(item.getValue()));
                } else if (item.getType() == PERCENTAGE) {
                    helper.setText(R.id.cost, item.getValue() + "%");
                }
                else{
                    helper.setText(R.id.cost, item.getValue());
                }
            }
            // Both views are made visible on every bind because holders are recycled, so a cell
            // reused after a "-1" amount would otherwise stay hidden.
            helper.setGone(R.id.Consumption,true);
            helper.setGone(R.id.line,true);
            if (item.getAmount()==null){
                helper.setText(R.id.Consumption, "--");
            }
            else {
                // An amount of "-1" gives a 100dp cell with the consumption and divider hidden;
                // any other non-null amount gives a 200dp cell that shows the comma-grouped
                // amount, or "--" when the value itself has none.
                if (item.getAmount().equals("-1")){
                    layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_100);
                    helper.setGone(R.id.Consumption,false);
                    helper.setGone(R.id.line,false);
                }
                else{
                    layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
                    if (isNoValue(item.getValue())) {
                        helper.setText(R.id.Consumption, "--");
                    }
                    else{
                        helper.setText(R.id.Consumption, DecimalFormatUtils.addCommaDots2(item.getAmount()));
                    }


                }
                mRootView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            // An amount that cannot be formatted shows "--" and the cell width is still applied.
            e.printStackTrace();
            helper.setText(R.id.Consumption, "--");
            mRootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * True for null, negative or non-numeric input: "12.5" and "0" count as values, while "-3" and
     * "abc" do not.
     */
    private static boolean isNoValue(String value) {
        if (value == null) {
            return true;
        }
        try {
            return Float.parseFloat(value) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
