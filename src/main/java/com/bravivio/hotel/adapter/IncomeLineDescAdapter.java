/*
 * Renders the legend for an income line chart. Each entry has a colour swatch and a title whose
 * text colour shows whether that series is selected.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.InComeManagerLineChartDescBean;
import com.bravivio.hotel.utils.ChartUtil;

public class IncomeLineDescAdapter extends BaseQuickAdapter<InComeManagerLineChartDescBean, BaseViewHolder> {

    public IncomeLineDescAdapter() {
        super(R.layout.item_income_line_desc);
    }

    @Override
    protected void convert(BaseViewHolder holder, InComeManagerLineChartDescBean item) {
        View root = holder.getView(R.id.color);
        TextView title = holder.getView(R.id.content);
        // The swatch view's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) root.getBackground();
        // The colour is picked by position and wraps around the shared palette, so with a palette
        // of 5 the sixth entry reuses the first. The marker adapter uses the same scheme, so
        // legend and marker agree for the same index.
        drawable.setColor(ChartUtil.colors.get(holder.getAbsoluteAdapterPosition() % ChartUtil.colors.size()));
        // The selected entry gets the darker text colour and unselected entries get the grey one.
        if (item.getSelect()) {
            title.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        } else {
            title.setTextColor(ColorUtils.getColor(R.color.hui19));
        }
        title.setText(item.getTitle());
    }
}
