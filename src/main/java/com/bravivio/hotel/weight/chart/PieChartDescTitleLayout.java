/*
 * Shows a pie chart together with a list of its slices that carries column titles, or hides both
 * behind an empty-data panel. setData stores the three titles and builds a new adapter with them.
 * It fills that adapter with the slices, then passes the same list and a PieMarkerView to
 * ChartUtil.setPieConfig. Row dots and the marker both take colors from the shared
 * ChartUtil.colors list by position, so the table and the chart read one palette.
 */
package com.bravivio.hotel.weight.chart;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.marer_view.PieMarkerView;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.util.ArrayList;

public class PieChartDescTitleLayout extends LinearLayout {
    private final PieChart pieChart;
    private LinearLayout pieEmptyData;
    private final RecyclerView ryChartDesc;
    private PieChartAdapter mPieChartAdapter;
    /**
     * These fields are only written; the rows read the copies held by the adapter.
     */
    private String contentTitle;
    private String valueTitle;
    private String percentageTitle;

    public PieChartDescTitleLayout(Context context) {
        this(context, null);
    }

    public PieChartDescTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartDescTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pie_chart_desc_title_layout, this, true);
        pieChart = findViewById(R.id.pie_chart);
        ryChartDesc = findViewById(R.id.ry_chart_desc);
        pieEmptyData = findViewById(R.id.pie_empty_data);
        // The layout manager is set once here; setData only swaps adapters.
        ryChartDesc.setLayoutManager(new LinearLayoutManager(context));
    }



    public void setData(ArrayList<PieContent> pieContents, String contentTitle, String valueTitle, String percentageTitle) {
        this.contentTitle = contentTitle;
        this.valueTitle = valueTitle;
        this.percentageTitle = percentageTitle;
        pieEmptyData.setVisibility(View.GONE);
        ryChartDesc.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
        // A new adapter is made on each call because the titles are constructor arguments; the
        // previous adapter is simply replaced.
        mPieChartAdapter = new PieChartAdapter(contentTitle, valueTitle, percentageTitle);
        ryChartDesc.setAdapter(mPieChartAdapter);
        mPieChartAdapter.setNewData(pieContents);
        // The marker gets the same slice list and ChartUtil.colors, so its entries line up with
        // the table rows by index.
        PieMarkerView mv = new PieMarkerView(AndroidApplication.getContext(), ChartUtil.colors, pieContents, true);
        ChartUtil.setPieConfig(pieChart, pieContents, mv);
    }


    public void showEmptyData() {
        pieEmptyData.setVisibility(View.VISIBLE);
        ryChartDesc.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }


    private static class PieChartAdapter extends BaseQuickAdapter<PieContent, BaseViewHolder> {
        private String contentTitle;
        private String valueTitle;
        private String percentageTitle;

        public PieChartAdapter(String contentTitle, String valueTitle, String percentageTitle) {
            super(R.layout.item_pie_chart_desc_title);
            this.contentTitle = contentTitle;
            this.valueTitle = valueTitle;
            this.percentageTitle = percentageTitle;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PieContent item) {
            // Only the first row shows the column titles
            if (holder.getAbsoluteAdapterPosition() == 0) {
                // Position 0 takes this branch and every other row the else branch, which resets
                // the title block on views recycled from the first row.
                holder.setGone(R.id.llTitle, true);
                holder.setText(R.id.tvContentTitle, contentTitle);
                holder.setText(R.id.tvValueTitle, valueTitle);
                holder.setText(R.id.tvPercentageTitle, percentageTitle);
            } else {
                holder.setGone(R.id.llTitle, false);
            }
            TextView tvContent = holder.getView(R.id.tv_content);
            TextView tvMoney = holder.getView(R.id.tv_money);
            TextView tvPercentage = holder.getView(R.id.tv_percentage);
            GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.pie_color).getBackground();
            // Example: with 5 palette colors, row 6 uses color 1.
            gradientDrawable.setColor(ChartUtil.colors.get(holder.getAbsoluteAdapterPosition() % ChartUtil.colors.size()));
            if (item.getKey() != null) {
                tvContent.setText(item.getKey());
            } else {
                tvContent.setText("");
            }
            if (item.getName() != null) {
                // MONEY values get a yuan sign and pass through addCommaDots2; anything else is
                // parsed as a float and truncated toward zero, so "12.7" shows 12 and "-3.9" shows
                // -3, while a non-numeric name throws NumberFormatException.
                if (item.getDataValueType() == DataValueType.MONEY) {
                    tvMoney.setText("￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getName())));
                } else {
                    tvMoney.setText((int) Float.parseFloat(item.getName()) + "");

                }
                tvMoney.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the view's space in the row.
                tvMoney.setVisibility(View.INVISIBLE);
            }
            // The value is appended with no formatting or rounding.
            tvPercentage.setText(item.getValue() + "%");
            tvPercentage.setVisibility(View.VISIBLE);
        }
    }
}
