/*
 * Shows a pie chart or an empty placeholder beneath a tab strip. setTitles builds the tabs, and
 * each tap moves the indicator and passes the tab index to IndicatorPieChartListener. The host
 * answers with setData or showEmptyData, and these two switch between the pie and the placeholder
 * so that only one is visible.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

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

public class IndicatorPieChartLayout extends FrameLayout{

    /**
     * Stays null until setIndicatorPieChartListener is called; until then a tap only moves the
     * indicator.
     */
    private IndicatorPieChartListener mListener;
    private MagicIndicator magicIndicator;
    private PieChartLayout pieChartLayout;
    private LinearLayout emptyData;


    public IndicatorPieChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the lookups below find them straight away.
        LayoutInflater.from(context).inflate(R.layout.live_in_portrait_customer_source, this, true);
        magicIndicator = findViewById(R.id.magicIndicator);
        pieChartLayout = findViewById(R.id.pie_chart_layout);
        emptyData = findViewById(R.id.empty_data);


    }

    public IndicatorPieChartLayout(Context context) {
        this(context, null);
    }

    public IndicatorPieChartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setIndicatorPieChartListener(IndicatorPieChartListener mListener) {
        this.mListener = mListener;
    }

    public void setTitles(List<String> titles) {
        initMagicIndicator(titles);
    }

    /**
     * Hides the placeholder and shows the pie before filling it; there is no null check here, and
     * the list goes to PieChartLayout as given.
     */
    public void setData(ArrayList<PieContent> data) {
        emptyData.setVisibility(GONE);
        pieChartLayout.setVisibility(VISIBLE);
        pieChartLayout.setData(data);
    }

    public void showEmptyData(){
        emptyData.setVisibility(VISIBLE);
        pieChartLayout.setVisibility(GONE);
    }

    private void initMagicIndicator(List<String> mTitles) {
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        // A new helper is made on every setTitles call, and tab 0 is marked selected without
        // animation, so the first title is highlighted before any tap.
        mFragmentContainerHelper.handlePageSelected(0, false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // No adjust mode is set here, so the strip uses whatever CommonNavigator applies by
        // default.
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
                    // The helper moves the indicator to the tapped tab first, and then the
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
                // MODE_EXACTLY keeps the line at the 20 dp width set below; the 1.5 dp radius is
                // half of the 3 dp height, which rounds the ends fully.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching after setNavigator lets the helper drive selection changes on this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }


    /**
     * Callback for tab taps; position is the zero-based index into the list passed to setTitles.
     */
    public interface IndicatorPieChartListener{
        void indicatorItemClick(int position);
    }
}
