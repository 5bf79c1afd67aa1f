/*
 * Fills the chart marker popup with one row per series: a colour swatch, the series title and its
 * value. Swatch colours come from the shared chart palette indexed by row position, the same
 * scheme as the legend adapter, so a marker row matches its legend entry.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.IncomeLineMarkerViewBean;

public class IncomeLineMarkerAdapter extends BaseQuickAdapter<IncomeLineMarkerViewBean, BaseViewHolder> {

    public IncomeLineMarkerAdapter() {
        super(R.layout.item_income_marker_view_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeLineMarkerViewBean item) {
        View root = holder.getView(R.id.color);
        TextView title = holder.getView(R.id.content);
        TextView tvValue = holder.getView(R.id.tv_value);
        GradientDrawable drawable = (GradientDrawable) root.getBackground();
        // Position modulo palette size wraps the colour; for example, row 7 with a palette of 5
        // takes index 2.
        drawable.setColor(ChartUtil.colors.get(holder.getAbsoluteAdapterPosition() % ChartUtil.colors.size()));
        title.setText(item.getTitle());
        // 1: 金额, 2: 百分比
        if (item.getType() == 1) {
            // Amounts get thousands separators and a yuan unit suffix, while percentages are shown
            // as given. Any other type leaves the value view's text untouched.
            tvValue.setText(DecimalFormatUtils.addCommaDots2(item.getValue()) + "元");
        } else if (item.getType() == 2) {
            tvValue.setText(item.getValue() + "%");
        }
    }
}
