/*
 * Draws one pie chart per category under its category name. Each slice is copied from the item's
 * pie data into a new PieContent that keeps the value and name, passes null as the first argument
 * and uses DataValueType.NORMAL; the whole list then goes to PieChartLayout.setData.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.RestaurantIncomeType;

import java.util.ArrayList;
import java.util.List;

public class PieAdapter extends BaseQuickAdapter<RestaurantIncomeType.Content.RestCategoryPieList, BaseViewHolder> {

    public PieAdapter(List<RestaurantIncomeType.Content.RestCategoryPieList> data) {
        super(R.layout.adapter_pie, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantIncomeType.Content.RestCategoryPieList item) {
        helper.setText(R.id.pie_title, item.getCategoryName());
        PieChartLayout pieChartLayout = helper.getView(R.id.pie_chart_layout);
        // getPieDataVo and its data list are dereferenced directly, so both must be non-null; an
        // empty list gives the chart an empty slice list.
        List<PieContent> contentList = item.getPieDataVo().getData();
        ArrayList<PieContent> pies = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            pies.add(new PieContent(null, contentList.get(i).getValue(), contentList.get(i).getName(), DataValueType.NORMAL));
        }
        pieChartLayout.setData(pies);
    }
}
