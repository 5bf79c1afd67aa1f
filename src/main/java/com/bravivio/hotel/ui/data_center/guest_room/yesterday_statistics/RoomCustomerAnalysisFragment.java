/*
 * Shows guest analysis for one month: a China province map shaded by guest count, and five pie
 * charts with legends for nationality, gender, age, source and market segment. bindView sets the
 * period to the month that contains yesterday, sets up the map, then calls refreshData.
 * refreshData sends six separate requests that share dateType, beginTime and endTime, and each
 * success callback fills only its own section or shows that section's empty view. The map's touch
 * listener records the press point and whether the finger moved, and the province click callback
 * reads those fields to place the bubble or drop the tap. Confirming a month in the picker
 * replaces the three period fields and calls refreshData again.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duke.dfileselector.util.SizeUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.CustomBubbleAttachPopup;
import com.bravivio.hotel.weight.MapScrollView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.PieChartBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.wxy.chinamapview.model.ProvinceModel;
import com.wxy.chinamapview.view.ChinaMapView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 房间信息->昨日统计 ->客户分析
 */
public class RoomCustomerAnalysisFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.root_sv)
    MapScrollView mRootSv;
    @BindView(R.id.root_province)
    View mRootProvince;
    @BindView(R.id.customer_map)
    ChinaMapView mChinaMap;
    @BindView(R.id.chart_nationality)
    PieChart mChartNationality;
    @BindView(R.id.gender_chart)
    PieChart mChartGender;
    @BindView(R.id.age_chart)
    PieChart mChartAge;
    @BindView(R.id.resource_chart)
    PieChart mChartResource;
    @BindView(R.id.market_chart)
    PieChart mChartMarket;
    @BindView(R.id.resource_rv)
    RecyclerView mRvResource;
    @BindView(R.id.nation_rv)
    RecyclerView mRvNation;
    @BindView(R.id.gender_rv)
    RecyclerView mRvGender;
    @BindView(R.id.age_rv)
    RecyclerView mRvAge;
    @BindView(R.id.market_rv)
    RecyclerView mRvMarket;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.title6)
    TextView mTitle6;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.root4)
    View mRoot4;
    @BindView(R.id.root5)
    View mRoot5;

    /**
     * The period sent with every request. bindView sets it first, and the picker callback replaces
     * it; beginTime is built as "yyyy-MM-01".
     */
    private String dateType, beginTime, endTime;

    //地图相关
    private List<Province.Content> provinceData = new ArrayList<>();
    /**
     * The bubble last shown for a province. A click is ignored while it is still showing.
     */
    private CustomBubbleAttachPopup popview;
    /**
     * The x and y of the latest ACTION_DOWN in map coordinates. They are used both for the 30 px
     * move test and for the bubble offsets.
     */
    private int x;
    private int y;
    /**
     * True from ACTION_DOWN until ACTION_UP. A province click that arrives while it is set is
     * dropped.
     */
    private boolean isDrag;
    /**
     * Set to false after a gesture that moved more than 30 px, so the next province click is
     * swallowed once and sets it back to true.
     */
    private boolean canShowPop = true;
    /**
     * The divisor for shading. mapDataChanged overwrites it with the value spread before any color
     * uses it, so the starting 1650 is never read there.
     */
    private int min_max = 1650;
    /**
     * How far each channel falls from r_max, g_max and b_max across the full spread of values.
     */
    private int r = 51;
    private int g = 133;
    private int b = 166;
    /**
     * The color given to a non-zero province whose value equals the smallest value. A value of 0
     * is painted white instead.
     */
    private int r_max = 255;
    private int g_max = 193;
    private int b_max = 166;
    /**
     * Each emptyN view replaces its chart and legend when a reply has no entries.
     */
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.empty3)
    View empty3;
    @BindView(R.id.empty4)
    View empty4;
    @BindView(R.id.empty5)
    View empty5;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_room_customer_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mTimeSelect.setOnClickListener(this);
        //默认时间是昨天所在的月份
        Calendar calendar = Calendar.getInstance();
        // Subtracts one day in milliseconds (86,400,000, which fits in an int). On the 1st of a
        // month this gives the previous month, for example 1 March gives February.
        calendar.setTimeInMillis(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        // "yyyy-MM" plus "-01" gives the first day of yesterday's month as the start of the
        // period.
        @SuppressLint("SimpleDateFormat") Format sdf = new SimpleDateFormat("yyyy-MM");
        // "M" has no leading zero, so March is labelled "3月".
        Format format = new SimpleDateFormat("M");
        beginTime = sdf.format(calendar.getTime()) + "-01";
        endTime = HotelTimeUtil.getMonthLastDay(calendar.getTime());
        dateType = HotelTimePicker.TYPE_MONTH;
        mTvTime.setText(format.format(calendar.getTime()) + "月");
        // The map listeners are set before the first requests go out.
        initMapView();
        refreshData();
    }

    /**
     * 地图相关设置
     */
    private void initMapView() {
        mChinaMap.setEnableScroll(true);
        mChinaMap.getChinaMapModel().setShowName(true);
        mChinaMap.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onSelectProvince(String pRovince) {
                if (mChinaMap != null) {
                    // While a bubble is open, further province taps do nothing.
                    if (popview != null && popview.isShow()) {
                        return;
                    }
                    if (isDrag) {
                        return;
                    }
                    // A one-shot skip after a moved gesture. The flag is reset so that the next
                    // plain tap shows a bubble.
                    if (!canShowPop) {
                        canShowPop = true;
                        return;
                    }
                    // The offsets come from the press point saved by the touch listener. For a
                    // 1000x800 map pressed at (200, 300), offsetX is 500 - 200 = 300 and offsetY
                    // is 300 - 800 - 20 = -520.
                    popview = (CustomBubbleAttachPopup) new XPopup.Builder(mContext)
                            .autoDismiss(true)
                            .atView(mChinaMap)  // 你可以绑定任意一个View
                            .isCenterHorizontal(true)
                            .offsetY(y - mChinaMap.getHeight() - 20)
                            .offsetX(mChinaMap.getWidth() / 2 - x)
                            .hasShadowBg(false)
                            .maxWidth(SizeUtils.dp2px(mContext, 150))
                            .asCustom(new CustomBubbleAttachPopup(mContext, getPopStr(pRovince))
                                    .setArrowWidth(0)
                                    .setArrowHeight(0)
                                    .setBubbleRadius(SizeUtils.dp2px(mContext, 8))
                            );
                    popview.show();
                }
            }
        });
        mChinaMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops the enclosing scroll view from taking over the gesture, so the map
                    // itself receives drags.
                    mChinaMap.getParent().requestDisallowInterceptTouchEvent(true);
                    isDrag = true;
                    x = (int) event.getX();
                    y = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isDrag = false;
                    // A move of more than 30 px on either axis counts as a drag. For example, down
                    // at (100, 100) and up at (120, 140) gives dy 40, so the next click is
                    // skipped.
                    if (Math.abs(x - event.getX()) > 30 || Math.abs(y - event.getY()) > 30) {
                        canShowPop = false;
                    } else {
                        canShowPop = true;
                    }
                    // Hands touch interception back to the parent once the finger is lifted.
                    mChinaMap.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the map process the event as well, so its own scrolling and
                // province clicks still run.
                return false;
            }
        });
    }

    /**
     * Builds the bubble text "province value人" from the first provinceData entry whose name
     * contains the tapped name, or with 0 if no entry matches. mapDataChanged may have sorted
     * provinceData ascending, which decides which entry matches first.
     */
    private String getPopStr(String pRovince) {
        int value = 0;
        for (int i = 0; i < provinceData.size(); i++) {
            if (provinceData.get(i).getProvince().contains(pRovince)) {
                value = provinceData.get(i).getValue();
                return pRovince + " " + value + "人";
            }
        }
        return pRovince + " " + value + "人";
    }

    /**
     * The six requests are sent in no fixed order. Each callback touches only its own section, so
     * their replies can arrive in any order.
     */
    private void refreshData() {
        getProvinceCustom();
        getNationalityDistributed();
        getGenderDistributed();
        getAgeDistributed();
        getSourceDistributed();
        getMarketDistributed();
    }

    private void getProvinceCustom() {
        HotelApi.getProvinceCustom(getActivity(), beginTime, endTime, dateType, new DefaultObserver<Province>() {
            @Override
            public void onSuccess(Province provinceBean) {
                if (provinceBean != null && provinceBean.getContent() != null) {
                    mRootProvince.setVisibility(View.VISIBLE);
                    // The old list is replaced before anything else. An empty reply keeps the
                    // section visible and resets the map colors.
                    provinceData.clear();
                    provinceData.addAll(provinceBean.getContent());
                    mapDataChanged();
                } else {
                    // A null reply or null content hides the whole province section and leaves the
                    // map colors as they were.
                    mRootProvince.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the section showing its previous state.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 地图数据改变
     */
    private void mapDataChanged() {
        // Every province is reset to white first, so a province missing from the new reply loses
        // its old shade.
        List<ProvinceModel> list = mChinaMap.getChinaMapModel().getProvincesList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setColor(Color.argb(255, 255, 255, 255));
        }
        if (provinceData.size() <= 0) {//没有数据就不分配颜色
            mChinaMap.notifyDataChanged();
            return;
        }
        // Sorts provinceData in place in ascending order, so index 0 holds the smallest value and
        // the last index the largest. getPopStr later reads the list in this order.
        Collections.sort(provinceData, new Comparator<Province.Content>() {
            @Override
            public int compare(Province.Content o1, Province.Content o2) {
                return Double.compare(o1.getValue(), o2.getValue());
            }
        });
        // The spread is kept at 1 or more, so the divisor is never zero. If every value is 5, the
        // spread is 0, so min_max becomes 1 and each non-zero province gets the r_max, g_max,
        // b_max color.
        min_max = Math.max(1, Math.abs(provinceData.get(provinceData.size() - 1).getValue() - provinceData.get(0).getValue()));
        int min = provinceData.get(0).getValue();
        for (int j = 0; j < provinceData.size(); j++) {
            for (int i = 0; i < list.size(); i++) {
                // Matching uses contains, so a reply name only has to include the map's province
                // name. If several entries match one province, the later and larger one sets the
                // final color.
                if (provinceData.get(j).getProvince().contains(list.get(i).getName())) {
                    // A zero count stays white even when it is the smallest value.
                    if (provinceData.get(j).getValue() == 0) {
                        list.get(i).setColor(Color.argb(255,
                                255,
                                255,
                                255));
                    } else {
                        // Each channel is reduced in proportion to (value - smallest value) / min_max
                        // with integer math. For min_max 1000, smallest 0 and value 500 the color is
                        // (255-25, 193-66, 166-83) = (230, 127, 83). For the largest value it is (204, 60, 0).
                        list.get(i).setColor(Color.argb(255,
                                (r_max - r * (provinceData.get(j).getValue() - min) / min_max),
                                (g_max - g * (provinceData.get(j).getValue() - min) / min_max),
                                (b_max - b * (provinceData.get(j).getValue() - min) / min_max))
                        );
                    }
                }
            }
        }
        // Redraws once, after all colors are assigned.
        mChinaMap.notifyDataChanged();
    }

    /**
     * 国际分布
     */
    private void getNationalityDistributed() {
        HotelApi.getNationalityDistributed(getActivity(), beginTime, endTime, dateType, new DefaultObserver<PieChartBean>() {
            @Override
            public void onSuccess(PieChartBean bean) {
                // The chart and legend appear only when the reply holds at least one entry.
                // Otherwise the empty view takes their place. The other pie callbacks follow the
                // same pattern.
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    empty1.setVisibility(View.GONE);
                    mChartNationality.setVisibility(View.VISIBLE);
                    mRvNation.setVisibility(View.VISIBLE);
                    ChartUtil.setPieConfig(mChartNationality, bean.getContent());
                    ChartUtil.setColorDesc(mRvNation, bean.getContent());
                } else {
                    empty1.setVisibility(View.VISIBLE);
                    mChartNationality.setVisibility(View.GONE);
                    mRvNation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 性别分析
     */
    private void getGenderDistributed() {
        HotelApi.getGenderDistributed(getActivity(), beginTime, endTime, dateType, new DefaultObserver<PieChartBean>() {
            @Override
            public void onSuccess(PieChartBean bean) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    empty2.setVisibility(View.GONE);
                    mChartGender.setVisibility(View.VISIBLE);
                    mRvGender.setVisibility(View.VISIBLE);
                    // Replaces the keys in the reply itself before charting, so the chart and the
                    // legend both show the same labels. "Miss" becomes 女, "Mr" becomes 男, and any
                    // other key becomes 未知.
                    for (int i = 0; i < bean.getContent().size(); i++) {
                        if (bean.getContent().get(i).getKey().equals("Miss")) {
                            bean.getContent().get(i).setKey("女");
                        } else if (bean.getContent().get(i).getKey().equals("Mr")) {
                            bean.getContent().get(i).setKey("男");
                        } else {
                            bean.getContent().get(i).setKey("未知");
                        }
                    }
                    ChartUtil.setPieConfig(mChartGender, bean.getContent());
                    ChartUtil.setColorDesc(mRvGender, bean.getContent());
                } else {
                    empty2.setVisibility(View.VISIBLE);
                    mChartGender.setVisibility(View.GONE);
                    mRvGender.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

        });
    }

    /**
     * 年龄分析
     */
    private void getAgeDistributed() {
        HotelApi.getAgeDistributed(getActivity(), beginTime, endTime, dateType, new DefaultObserver<PieChartBean>() {
            @Override
            public void onSuccess(PieChartBean bean) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    empty3.setVisibility(View.GONE);
                    mChartAge.setVisibility(View.VISIBLE);
                    mRvAge.setVisibility(View.VISIBLE);
                    ChartUtil.setPieConfig(mChartAge, bean.getContent());
                    ChartUtil.setColorDesc(mRvAge, bean.getContent());
                } else {
                    empty3.setVisibility(View.VISIBLE);
                    mChartAge.setVisibility(View.GONE);
                    mRvAge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

        });
    }

    /**
     * 来源分析
     */
    private void getSourceDistributed() {
        HotelApi.getSourceDistributed(getActivity(), beginTime, endTime, dateType, new DefaultObserver<PieChartBean>() {
            @Override
            public void onSuccess(PieChartBean bean) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    empty4.setVisibility(View.GONE);
                    mChartResource.setVisibility(View.VISIBLE);
                    mRvResource.setVisibility(View.VISIBLE);
                    // The chart and the legend both receive this one new list, which holds the
                    // reply's entries in the same order.
                    List<PieContent> list = new ArrayList<>();
                    list.addAll(bean.getContent());
                    ChartUtil.setPieConfig(mChartResource, list);
                    ChartUtil.setColorDesc(mRvResource, list);
                } else {
                    empty4.setVisibility(View.VISIBLE);
                    mChartResource.setVisibility(View.GONE);
                    mRvResource.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

        });
    }

    /**
     * 市场细分
     */
    private void getMarketDistributed() {
        HotelApi.getMarketDistributed(getActivity(), beginTime, endTime, dateType, new DefaultObserver<PieChartBean>() {
            @Override
            public void onSuccess(PieChartBean bean) {
                // The market section is made visible on every successful reply, even when only its
                // empty view shows.
                mRoot5.setVisibility(View.VISIBLE);
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    empty5.setVisibility(View.GONE);
                    mChartMarket.setVisibility(View.VISIBLE);
                    mRvMarket.setVisibility(View.VISIBLE);
                    ChartUtil.setPieConfig(mChartMarket, bean.getContent());
                    ChartUtil.setColorDesc(mRvMarket, bean.getContent());
                } else {
                    empty5.setVisibility(View.VISIBLE);
                    mChartMarket.setVisibility(View.GONE);
                    mRvMarket.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Only the time selector is handled. Clicks from any other view fall through the switch.
        switch (v.getId()) {
            case R.id.time_select:
                // The picker offers year and month only.
                HotelTimePicker picker = new HotelTimePicker(getActivity()).showYearMonthOnly().setMode(HotelTimePicker.Mode.YM)
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String startTime, String finishTime, String timePoint, String type) {
                                // The picker supplies the period and the label together, and all
                                // six sections are fetched again for it.
                                dateType = type;
                                beginTime = startTime;
                                endTime = finishTime;
                                mTvTime.setText(timePoint);
                                refreshData();
                            }
                        });
                // The picker opens in a popup that closes on an outside tap.
                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(true)
                        .asCustom(picker)
                        .show();
                break;
        }
    }

}
