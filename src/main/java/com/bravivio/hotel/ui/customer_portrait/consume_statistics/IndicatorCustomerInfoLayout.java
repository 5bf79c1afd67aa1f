/*
 * Shows customer information for the selected tab as a pie chart, a map of China shaded by
 * per-province counts, or an empty placeholder. setTitles builds an equal-width tab strip whose
 * taps report their index through IndicatorListener. The host then calls setPieChartData,
 * setChinaMapViewData or showEmptyData, and each of these leaves only one of the three views
 * visible. For the map, mapDataChanged sorts the data and colors each matching province on a
 * linear scale. initMapView then installs a touch listener that records where the finger went down
 * and a province click handler that opens a bubble popup with the count near that point.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.duke.dfileselector.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomBubbleAttachPopup;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.wxy.chinamapview.model.ProvinceModel;
import com.wxy.chinamapview.view.ChinaMapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class IndicatorCustomerInfoLayout extends FrameLayout{

    private IndicatorListener mListener;
    private MagicIndicator magicIndicator;
    private PieChartLayout pieChartLayout;
    private ChinaMapView chinaMapView;
    private LinearLayout emptyData;
    private TextView tv_tip;
    // 地图用到的变量
    private CustomBubbleAttachPopup popview;
    /**
     * Coordinates of the last finger-down on the map, written by the touch listener and read when
     * the popup offsets are computed.
     */
    private int x, y;
    /**
     * The gap between the largest and smallest province value; mapDataChanged recomputes it and
     * keeps it at least 1, so the color scale never divides by zero.
     */
    private int min_max = 1650;
    /**
     * r, g and b are how far each channel falls from the r_max, g_max, b_max base color at the
     * largest value, so the top province is drawn as (204, 60, 0).
     */
    private int r = 51; //地图颜色
    private int g = 133;
    private int b = 166;
    /**
     * Color for the lowest values; the r, g, b amounts above are subtracted from it in proportion
     * to how far the value lies above the smallest value.
     */
    private int r_max = 255; //地图颜色
    private int g_max = 193;
    private int b_max = 166;
    private boolean isDrag;
    private boolean canShowPop = true;

    public IndicatorCustomerInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.indicator_customer_info_layout, this, true);
        magicIndicator = findViewById(R.id.magicIndicator);
        pieChartLayout = findViewById(R.id.pie_chart_layout);
        chinaMapView = findViewById(R.id.china_map_view);
        emptyData = findViewById(R.id.empty_data);
        tv_tip = findViewById(R.id.tv_tip);

    }

    public IndicatorCustomerInfoLayout(Context context) {
        this(context, null);
    }

    public IndicatorCustomerInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitles(List<String> titles) {
        initMagicIndicator(titles);
    }

    public void setIndicatorListener(IndicatorListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置饼状图的数据
     */
    public void setPieChartData(ArrayList<PieContent> data) {
        // A null list shows the placeholder; otherwise the pie is filled first and then shown,
        // with the map hidden.
        if (data == null){
            showEmptyData();
            return;
        }
        pieChartLayout.setData(data);
        emptyData.setVisibility(GONE);
        pieChartLayout.setVisibility(VISIBLE);
        chinaMapView.setVisibility(GONE);
    }

    /**
     * 设置地图的数据
     */
    public void setChinaMapViewData(ArrayList<Province.Content> data) {
        // data must not be null, because isEmpty is called on it; an empty list shows the
        // placeholder and leaves the map as it was.
        if (data.isEmpty()){
            showEmptyData();
            return;
        }
        emptyData.setVisibility(GONE);
        pieChartLayout.setVisibility(GONE);
        chinaMapView.setVisibility(VISIBLE);
        // Coloring runs before initMapView. mapDataChanged sorts data in place, so the caller's
        // list comes back ordered by ascending value, and the popup text is later looked up in
        // that same sorted list.
        mapDataChanged(data);
        // 初始化地图
        initMapView(data);
    }

    /**
     * 显示空布局
     */
    public void showEmptyData(){
        emptyData.setVisibility(VISIBLE);
        pieChartLayout.setVisibility(GONE);
        chinaMapView.setVisibility(GONE);
    }

    /**
     * 初始化地图
     */
    private void initMapView(ArrayList<Province.Content>provinceData) {
        chinaMapView.setEnableScroll(false);//设置不可以滚动

        //设置可以显示省份名称文字
        chinaMapView.getChinaMapModel().setShowName(true);

        //地图上的省份的点击事件
        chinaMapView.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onSelectProvince(String name) {
                if (chinaMapView != null){
                    // While a popup from an earlier tap is still showing, further province taps
                    // are ignored instead of opening more popups.
                    if (popview != null && popview.isShow()){
                        return;
                    }
                    // The popup is anchored to the map, centered horizontally and shifted by
                    // offsets taken from the last touch point, and its text comes from getPopStr.
                    // For example, on a map 1000 px wide and 600 px high tapped at (300, 400),
                    // offsetX is 500 - 300 = 200 and offsetY is 400 - 600 - 20 = -220.
                    popview = (CustomBubbleAttachPopup) new XPopup.Builder(getContext())
                            .autoDismiss(true)
                            .atView(chinaMapView)
                            .isCenterHorizontal(true)
                            .offsetY(y - chinaMapView.getHeight() - 20)
                            .offsetX(chinaMapView.getWidth() / 2 - x)
                            .hasShadowBg(false)
                            .maxWidth(SizeUtils.dp2px(getContext(),150))
                            .asCustom(new CustomBubbleAttachPopup(getContext(),getPopStr(provinceData,name))
                                    .setArrowWidth(0)
                                    .setArrowHeight(0)
                                    .setBubbleRadius(SizeUtils.dp2px(getContext(),8)));
                    popview.show();
                }
            }
        });
        chinaMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event is stored; the touch listener runs before the map handles
                // the event, so x and y already hold this tap when the province click fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = (int) event.getX();
                    y = (int) event.getY();
                }
                // Returning false leaves the event unconsumed, so the map's own touch handling,
                // including its province click, still runs.
                return false;
            }

        });
    }

    /**
     * Returns the tapped name, a space, the value and 人 for the first entry whose province string
     * contains that name; with no match the count is shown as 0, as in name + " 0人".
     */
    private String getPopStr(ArrayList<Province.Content> contents ,String province){
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getProvince().contains(province)) {
               return province+" "+contents.get(i).getValue()+"人";
            }
        }
       return province+" 0人";
    }

    /**
     * 填充选中的省份颜色
     */
    private void mapDataChanged(ArrayList<Province.Content>data) {
        // The colors are set on the map model's own province objects, so the map picks them up
        // when it redraws.
        List<ProvinceModel> provincesList = chinaMapView.getChinaMapModel().getProvincesList();


        //排序
        Collections.sort(data,new Comparator<Province.Content>(){

            @Override
            public int compare(Province.Content o1, Province.Content o2) {
                return Double.compare(o1.getValue(),o2.getValue());
            }
        });

        //计算区间
        min_max = Math.max(1, Math.abs(data.get(data.size()-1).getValue()-data.get(0).getValue()));

        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < provincesList.size(); j++) {
                //数据中的省份选中后会有地图颜色呈现
                if (data.get(i).getProvince().contains(provincesList.get(j).getName())) {
                    // A value of 0 is painted white instead of being placed on the scale.
                    if(data.get(i).getValue()==0){
                        provincesList.get(j).setColor(Color.argb(255, 255, 255,255));
                    }else {
                        // Each channel falls linearly using integer division. With a smallest
                        // value of 10, a largest of 110 and a value of 60, red is 255 - 2550/100 =
                        // 230, green is 193 - 6650/100 = 127 and blue is 166 - 8300/100 = 83.
                        provincesList.get(j).setColor(Color.argb(255, r_max - (r * (data.get(i).getValue() - data.get(0).getValue()) / min_max), g_max - (g * (data.get(i).getValue() - data.get(0).getValue()) / min_max), b_max - (b * (data.get(i).getValue() - data.get(0).getValue()) / min_max)));
                    }

                }
            }
        }
        // Redraws once, after every province has its color.
        chinaMapView.notifyDataChanged();

    }

    /**
     * Builds the same kind of tab strip as the other layouts; the helper captured by the click
     * lambdas selects tab 0 without animation, and each setTitles call starts over from tab 0.
     */
    private void initMagicIndicator(List<String> mTitles) {
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.handlePageSelected(0, false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the strip's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);//均分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                    // The indicator moves first, and then the listener, if one is set, gets the
                    // tapped index.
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
     * Callback for tab taps; position is the zero-based index into the titles passed to setTitles.
     */
    public interface IndicatorListener{
        void indicatorItemClick(int position);
    }
}
