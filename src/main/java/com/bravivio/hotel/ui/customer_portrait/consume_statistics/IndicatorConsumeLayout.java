/*
 * Shows consumption statistics for the selected tab as a list of interval rows, a single-series
 * bar chart or an empty placeholder. The constructor inflates the layout and connects the list to
 * one adapter. setTitles builds the tab strip, and each tap reports its index through
 * IndicatorListener so the host can load data and then call setProgressData, setBarData or
 * showEmptyData. Each of those three makes one content view visible and hides the other two, so
 * only one state shows at a time. Tabs appear only after setTitles has been called.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ConsumeIntervalAdapter;
import com.bravivio.hotel.bean.IndicatorConsumeBean;
import com.bravivio.hotel.utils.ChartUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class IndicatorConsumeLayout extends LinearLayout {

    /**
     * Receives tab indexes; it stays null until setIndicatorListener is called, and until then a
     * tap only moves the indicator.
     */
    private IndicatorListener mListener;
    private MagicIndicator consumeIndicator;
    private RecyclerView ryConsumeInterval;
    private LinearLayout emptyDataLayout;
    private BarChart barChart;
    /**
     * Created once in the constructor and kept; setProgressData replaces its rows instead of
     * building a new adapter.
     */
    private ConsumeIntervalAdapter mConsumeIntervalAdapter;

    public IndicatorConsumeLayout(Context context) {
        this(context, null);
    }

    public IndicatorConsumeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorConsumeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which is why the findViewById calls below find them straight away.
        LayoutInflater.from(context).inflate(R.layout.live_in_portrait_customer_consume_distribution, this, true);
        consumeIndicator = findViewById(R.id.consume_indicator);
        ryConsumeInterval = findViewById(R.id.ry_consume_interval);
        emptyDataLayout = findViewById(R.id.empty_data);
        barChart = findViewById(R.id.bar_chart);

        mConsumeIntervalAdapter = new ConsumeIntervalAdapter();
        ryConsumeInterval.setLayoutManager(new LinearLayoutManager(getContext()));
        ryConsumeInterval.setAdapter(mConsumeIntervalAdapter);
    }

    public void setIndicatorListener(IndicatorListener mListener) {
        this.mListener = mListener;
    }

    public void setTitles(List<String> titles) {
        initMagicIndicator(titles);
    }

    /**
     * Switches to the list and hands the rows to the adapter; the chart and placeholder are hidden
     * before the new data is set.
     */
    public void setProgressData(ArrayList<IndicatorConsumeBean> data) {
        ryConsumeInterval.setVisibility(VISIBLE);
        barChart.setVisibility(GONE);
        emptyDataLayout.setVisibility(GONE);
        mConsumeIntervalAdapter.setNewData(data);
    }

    public void showEmptyData(){
        emptyDataLayout.setVisibility(VISIBLE);
        ryConsumeInterval.setVisibility(GONE);
        barChart.setVisibility(GONE);
    }

    /**
     * Switches to the chart and leaves all drawing to ChartUtil.setSingleBar. values, xLabels,
     * colors, isDisplay and unit are passed through unchanged, while the last four arguments are
     * the same for every call from this class.
     */
    public void setBarData(List<BarEntry> values, List<String> xLabels, List<Integer> colors, boolean isDisplay, String unit){
        ryConsumeInterval.setVisibility(GONE);
        barChart.setVisibility(VISIBLE);
        emptyDataLayout.setVisibility(GONE);

        ChartUtil.setSingleBar(
                barChart,
                values,
                xLabels,
                colors,
                isDisplay,
                unit,
                false,
                0.2f,
                true,
                true);
    }

    /**
     * Builds a new navigator and a FragmentContainerHelper on each call; the helper is a local,
     * but the click lambdas capture it, so it lives as long as the title views.
     */
    private void initMagicIndicator(List<String> mTitles) {
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        // Marks tab 0 as selected without animation, so the first title is highlighted before any
        // tap; calling setTitles again therefore also resets the selection to 0.
        mFragmentContainerHelper.handlePageSelected(0, false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own widths, and the strip can scroll sideways
        // when they do not fit.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on every call, so mTitles must not be null.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_85));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_0096FE));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // The helper first moves the indicator to the tapped tab, and then the
                    // listener gets the same zero-based index.
                    mFragmentContainerHelper.handlePageSelected(index);
                    if (mListener!=null){
                        mListener.indicatorItemClick(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY fixes the line at the 20 dp width set below, whatever the title's
                // width; the 1.5 dp radius is half of the 3 dp height, which gives fully round
                // ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(20));
                return indicator;
            }
        });
        consumeIndicator.setNavigator(commonNavigator);
        // Attaching after setNavigator lets the helper drive selection changes on this indicator.
        mFragmentContainerHelper.attachMagicIndicator(consumeIndicator);
    }


    /**
     * Callback for tab taps; position is the zero-based index into the list passed to setTitles.
     */
    public interface IndicatorListener{
        void indicatorItemClick(int position);
    }
}
