/*
 * Shows energy series as a two-line chart with a colour legend, switching energy categories
 * through a tab strip. init stores a type from 0 to 3 that picks one of four request methods, and
 * builds the tabs. Each tab selection stores a category code and unit label, then calls
 * refreshDatas, which sends the request for the current type and category. Successful responses go
 * to refreshChartViews, which turns the series into line data sets, legend rows and a touch
 * marker. The category field is shared state read by every request, so it has to be set before
 * refreshDatas runs.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.hotel.weight.magicindicator.MagicIndicatorUtils;
import com.bravivio.hotel.weight.marer_view.CommonMarkerView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelHourBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRoomHourBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 能耗品类时用量
 */
public class EnergyCategoryHourlyLayout extends LinearLayout {

    /**
     * Shared by every instance; each constructor refills it with the same two colours.
     */
    public static ArrayList<Integer> colors01 = new ArrayList<>();

    /**
     * Category code sent with each request. Its default matches the first tab, so a refresh before
     * any tab change asks for electricity.
     */
    private String category = "ELECTRICITY";
    private List<String> mTitles = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private MagicIndicator mMagicIndicator;
    private LineChart linechart_today;
    private RecyclerView rv_linechart_today;
    private TextView tv_unit;
    /**
     * Chooses the request made in refreshDatas: 0, 1, 2 or 3, while any other value sends nothing.
     * It stays 0 until init is called.
     */
    private int type;
    /**
     * Used only by the single-restaurant request (type 3). init(int) sets it to an empty string.
     */
    private String restId;

    public EnergyCategoryHourlyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_energy_category_hourly_layout, this);
        mMagicIndicator = findViewById(R.id.magicIndicator);
        linechart_today = findViewById(R.id.linechart_today);
        rv_linechart_today = findViewById(R.id.rv_linechart_today);
        tv_unit = findViewById(R.id.tv_unit);

        // The list is static, so it is cleared before refilling. Otherwise each new layout would
        // append two more colours, though only indexes 0 and 1 are read.
        colors01.clear();
        colors01.add(getResources().getColor(R.color.FF333fff));
        colors01.add(getResources().getColor(R.color.FFF17106));
    }

    public void init(int type) {
        init(type, "");
    }

    public void init(int type, String restId) {
        this.type = type;
        this.restId = restId;
        // Types 0 and 1 show three tabs, and every other type adds two more, for five.
        if (type == 0 || type == 1) {
            mTitles = Arrays.asList("电", "天然气", "水");
        } else {
            mTitles = Arrays.asList("电", "天然气", "水", "冷量", "蒸汽");
        }
        MagicIndicatorUtils.initMagicIndicator(getContext(), mFragmentContainerHelper, mMagicIndicator, mTitles, new MagicIndicatorUtils.OnTabSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Positions follow the tab order in mTitles. Positions 3 and 4 can only be reached
                // with five tabs.
                if (position == 0) {
                    category = "ELECTRICITY";
                    tv_unit.setText("(kWh)");
                } else if (position == 1) {
                    category = "NATURAL_GAS";
                    tv_unit.setText("(Nm³)");
                } else if (position == 2) {
                    category = "WATER";
                    tv_unit.setText("(t)");
                } else if (position == 3) {
                    category = "COLD_CAPACITY";
                    tv_unit.setText("(KWH/h)");
                } else if (position == 4) {
                    category = "STEAM";
                    tv_unit.setText("(t)");
                }
                // Each tab change re-requests data for the new category using the current type.
                refreshDatas();
            }
        });
    }

    private void getEnergyHotelHour() {

        HotelApi.getEnergyHotelHour(category, new DefaultObserver<EnergyHotelHourBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(EnergyHotelHourBean bean) {
                CommonChart commonChart = bean.getContent();
                refreshChartViews(commonChart);
            }
        });
    }

    private void getEnergyRoomHour() {
        // Begin and end are both the current date, with DAY granularity, so the room request
        // covers a single day.
        String dateStr = TimeUtils.format(new Date(), "yyyy-MM-dd");
        String dateEnd = TimeUtils.format(new Date(), "yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("begin", dateStr);
        map.put("end", dateEnd);
        map.put("dateType", "DAY");

        HotelApi.getEnergyRoomHour(map, category, new DefaultObserver<EnergyRoomHourBean>() {
            @Override
            public void onSuccess(EnergyRoomHourBean bean) {
                EnergyRoomHourBean.Content content = bean.getContent();
                // A null content leaves the chart untouched.
                if (content != null) {
                    CommonChart c = content.getChartDataVo();
                    refreshChartViews(c);
                }
            }

            // Room failures show a toast and hide the chart so no stale category data remains.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                linechart_today.setVisibility(GONE);
            }
        });
    }

    /**
     * 餐厅能耗
     */
    private void getEnergyRestHour() {
        HotelApi.getEnergyRestHour(category, new DefaultObserver<EnergyHotelHourBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(EnergyHotelHourBean bean) {
                CommonChart commonChart = bean.getContent();
                refreshChartViews(commonChart);
            }
        });
    }

    /**
     * 单个餐厅能耗
     */
    private void getEnergyEachRestHour() {
        HotelApi.getEnergyEachRestHour(category, restId, new DefaultObserver<EnergyHotelHourBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(EnergyHotelHourBean bean) {
                CommonChart commonChart = bean.getContent();
                refreshChartViews(commonChart);
            }
        });
    }

    private void refreshChartViews(CommonChart commonChart) {

        // A missing chart or an empty series list hides the chart instead of drawing empty axes.
        if (commonChart == null) {
            linechart_today.setVisibility(GONE);
            return;
        }
        List<CommonChart.Series> chartLegend = commonChart.getSeries();
        List<String> xLables = commonChart.getXaxis();
        if (chartLegend == null || chartLegend.size() == 0) {
            linechart_today.setVisibility(GONE);
            return;
        }
        linechart_today.setVisibility(VISIBLE);
        List<String> names = new ArrayList<>();
        ArrayList<Entry> yvals1 = new ArrayList<>();
        ArrayList<Entry> yvals2 = new ArrayList<>();
        float max = 0;
        // The first series fills yvals1, and every later series is appended to yvals2, so at most
        // two lines are drawn whatever the series count.
        for (int i = 0; i < chartLegend.size(); i++) {
            List<Float> ydatas = chartLegend.get(i).getData();
            if (ydatas == null) {
                ydatas = new ArrayList<>();
            }
            // pad missing values with zeros up to the number of x-axis labels
            if (ydatas.size() < xLables.size()) {
                // For example, 24 x-axis labels and 20 values give a size of 4, so four zeros are
                // added and the entries run from x 0 to 23.
                int size = (xLables.size() - ydatas.size());
                for (int p = 0; p < size; p++) {
                    ydatas.add(0.0f);
                }
            }
            for (int j = 0; j < ydatas.size(); j++) {
                // Each value's index becomes its x position, matching the x label at that index.
                float y = ydatas.get(j);
                if (i == 0) {
                    yvals1.add(new BarEntry(j, y));
                } else {
                    yvals2.add(new BarEntry(j, y));
                }
                if (max < y) {
                    max = y;
                }
            }
            names.add(chartLegend.get(i).getName());
        }

        // Legend rows pair each series name with the colours in colors01.
        ChartUtil.setColorDesc(rv_linechart_today, names, colors01);

        ArrayList<ILineDataSet> stythsystems01 = new ArrayList<ILineDataSet>();
        // Both data sets are built even when only one series exists. In that case the second set
        // is empty.
        LineDataSet set1 = new LineDataSet(yvals1, "");
        set1.setColor(colors01.get(0));
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(yvals2, "");
        set2.setColor(colors01.get(1));
        set2.setLineWidth(1.5f);
        set2.setDrawCircles(false);
        set2.setDrawFilled(false);
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setDrawValues(false);

        stythsystems01.add(set1);
        stythsystems01.add(set2);

        // The marker is given the same colours, names, data sets and x labels that are used to
        // draw the chart.
        CommonMarkerView mv = new CommonMarkerView(getContext(), colors01, names, stythsystems01, "", xLables);
        mv.setChartView(linechart_today);
        linechart_today.setMarker(mv);

        ChartUtil.setLineConfig(linechart_today, stythsystems01, xLables, false);
        // Forces exactly as many x-axis labels as there are x labels, so 24 labels give 24 axis
        // labels.
        linechart_today.getXAxis().setLabelCount(xLables.size(), true);
    }

    /**
     * Dispatches on type. Values outside 0 to 3 make no request and leave the chart as it is.
     */
    public void refreshDatas() {
        if (type == 0) {
            getEnergyHotelHour();
        } else if (type == 1) {
            getEnergyRoomHour();
        } else if (type == 2) {
            getEnergyRestHour();
        } else if (type == 3) {
            getEnergyEachRestHour();
        }
    }
}
