/*
 * Renders each string as one horizontal tab cell. The label "合计" gets a narrower cell with the
 * divider and consumption title hidden, and every other label gets a wider cell that shows both.
 */
package com.bravivio.hotel.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class EnergySheetTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EnergySheetTabAdapter() {
        super(R.layout.item_energy_sheet_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout traoot = helper.getView(R.id.tab_root);
        ViewGroup.LayoutParams layoutParams = traoot.getLayoutParams();
        // Both branches set the divider, the title and the width, so a recycled holder never keeps
        // the look of the other branch.
        if (item.equals("合计")) {
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.ConsumptionTitle, false);
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_100);
        } else {
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.ConsumptionTitle, true);
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
        }
        helper.setText(R.id.tabView, item);
        // The width is changed on the existing params object and then assigned back, because
        // setLayoutParams is what makes the view lay itself out again at the new width.
        traoot.setLayoutParams(layoutParams);
    }
}
