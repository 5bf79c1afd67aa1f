/*
 * Shows production figures for two factories as two cards, with a horizontal chip list for
 * choosing today, yesterday or this week. refreshDatas fetches the factory list. The first entry
 * sets the id and title of the first card, the second entry those of the second card, and each
 * entry requests that factory's figures for the current period. Tapping a chip rewrites the shared
 * fields beginTime, endTime, dateType and dateSelect, then re-requests both factories. The title
 * and figure click handlers read those same fields at tap time to open the analysis and progress
 * screens.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ProductTimeListAdapter;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.FactoryListBean;
import com.bravivio.tt.retrofit.model.hotel.ProductTimeListBean;
import com.bravivio.tt.retrofit.model.hotel.ProductYesterdayBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HotelHomeItemLayout_Product extends HotelHomeItemLayout_Base {

    /**
     * Holds the first factory's figures and statusYesterday the second's; getYunMeiFactoryData and
     * getDeFuFactoryData switch them between content and empty.
     */
    private StatusLinearLayout statusMonitor;
    private StatusLinearLayout statusYesterday;
    /**
     * Default ids used until getFactoryList replaces them, so a chip tap before the list arrives
     * requests factories 1 and 2.
     */
    private int yunMeiFactoryId = 1;
    private int deFuFactoryId = 2;
    /**
     * item_today is the first factory's card and item_yesterday the second's; neither is tied to a
     * date.
     */
    private HotelHomeItemBgLayout item_today, item_yesterday;
    private DeFuValueTitleLayout todayStatistics, yesterdayStatistics;
    private RecyclerView ryFactoryList;
    private ProductTimeListAdapter factoryListAdapter;
    /**
     * Set to the chip position plus one and sent to the API as the period; the value 1 also makes
     * both title clicks do nothing.
     */
    private int dateSelect = 1;// 1-今日 2-昨日 3-周
    /**
     * beginTime and endTime are date strings from the selected chip; showTime is set only in init,
     * from yesterday's date.
     */
    private String beginTime, endTime, dateType, showTime;

    public HotelHomeItemLayout_Product(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Product(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Product(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The yesterday range set first is overwritten by initTimeSelect at the end, but showTime
     * keeps yesterday's day format.
     */
    private void init() {
        Date yest = HotelTimeUtil.getYesterdayDay();
        endTime = beginTime = HotelTimeUtil.getDate(yest);
        dateType = HotelTimePicker.TYPE_DAY;
        showTime = HotelTimeUtil.dayFormat.format(yest);

        // Inflating with this as the root attaches the layout to this view, so the findViewById
        // calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hotel_new_page_item_product, this);
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);
        item_today = findViewById(R.id.item_today);
        todayStatistics = findViewById(R.id.todayStatistics);
        ryFactoryList = findViewById(R.id.ryFactoryList);
        factoryListAdapter = new ProductTimeListAdapter();
        factoryListAdapter.setColor(ColorUtils.getColor(R.color.white));
        ryFactoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ryFactoryList.setAdapter(factoryListAdapter);
        factoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped chip as selected, keeping a single selection across the
                // list.
                List<ProductTimeListBean> data = factoryListAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                factoryListAdapter.notifyDataSetChanged();
                // Copies the chip's range into the shared fields, which the click handlers of both
                // cards read later.
                beginTime = data.get(position).getStartTime();
                endTime = data.get(position).getEndTime();
                // Position 2 is the week chip, a multi-day range, so it gets TYPE_OTHER; today and
                // yesterday are single days and use TYPE_DAY.
                if (position == 2) {
                    dateType = HotelTimePicker.TYPE_OTHER;
                } else {
                    dateType = HotelTimePicker.TYPE_DAY;
                }
                // The arrows are hidden for today because the title click handlers ignore taps
                // while dateSelect is 1.
                if (position == 0) {
                    item_today.showRightArrow(false);
                    item_yesterday.showRightArrow(false);
                } else {
                    item_today.showRightArrow(true);
                    item_yesterday.showRightArrow(true);
                }
                // For example, tapping the yesterday chip at position 1 gives dateSelect 2, the
                // value the API receives for yesterday.
                dateSelect = position + 1;

                // Reloads both cards with whatever factory ids are current, the defaults or those
                // from getFactoryList.
                getYunMeiFactoryData(yunMeiFactoryId);
                getDeFuFactoryData(deFuFactoryId);
            }
        });

        item_yesterday = findViewById(R.id.item_yesterday);
        yesterdayStatistics = findViewById(R.id.yesterdayStatistics);

        item_today.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                if (dateSelect == 1) {
                    return;
                }
                // Opens the analysis for the first factory with the current range and period type,
                // titled with the card's factory name.
                ProductAnalysisActivity.open(getContext(), yunMeiFactoryId, beginTime,
                        endTime, dateType, item_today.getTitle());

            }

            @Override
            public void onTimeClick(View view) {

            }
        });
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                if (dateSelect == 1) {
                    return;
                }
                // Same as the first card's handler, but uses the second factory's id and title.
                ProductAnalysisActivity.open(getContext(), deFuFactoryId, beginTime,
                        endTime, dateType, item_yesterday.getTitle());

            }

            @Override
            public void onTimeClick(View view) {

            }
        });

        checkSkinStyle(item_today, item_yesterday);
        this.item_today.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_statistics_blue));

        initTimeSelect();
    }

    /**
     * Builds the three chips in the fixed order today, yesterday, week; the position checks in the
     * chip click handler depend on this order.
     */
    private void initTimeSelect() {
        List<ProductTimeListBean> datas = new ArrayList<>();
        String day = HotelTimeUtil.getDate(HotelTimeUtil.getTodayDay());
        // Only today starts selected, and the shared range and type are set to match it.
        ProductTimeListBean today = new ProductTimeListBean("今日", day, day, true);
        beginTime = day;
        endTime = day;
        dateType = HotelTimePicker.TYPE_DAY;

        datas.add(today);
        String day_yester = HotelTimeUtil.getDate(HotelTimeUtil.getYesterdayDay());
        ProductTimeListBean yesterday = new ProductTimeListBean("昨日", day_yester, day_yester, false);
        datas.add(yesterday);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance(Locale.CHINA);   //使用中国地区日历，一周从周一开始
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int firstDay = Calendar.MONDAY;//第一天为周一
        cal.setTime(new Date());//设置需要计算的时间
        // The week is counted from yesterday, so its range ends yesterday rather than today.
        cal.add(Calendar.DATE, -1);//在基准时间上减一天，确定"本周"
        Date otherMonday = cal.getTime();
        // The clone keeps Monday as the first day of the week, which the DAY_OF_WEEK set below
        // relies on.
        Calendar startCalendar = (Calendar) cal.clone();
        // If today is Tuesday, yesterday is Monday, so the range is that Monday alone. If today is
        // Thursday, the range is Monday to Wednesday. If today is Monday, yesterday is Sunday, and
        // moving to Monday within that Monday-first week gives the Monday six days earlier, a
        // seven-day range.
        if (cal.get(Calendar.DAY_OF_WEEK) == firstDay) {
            startCalendar.setTime(otherMonday);//昨天即为周一，作为本周开始
        } else {
            startCalendar.set(Calendar.DAY_OF_WEEK, firstDay);//在基准时间上设置为周一，作为本周开始
        }
        String monday = dateFormat.format(startCalendar.getTime());
        String other_sunday = dateFormat.format(otherMonday);
        ProductTimeListBean week = new ProductTimeListBean("本周", monday, other_sunday, false);
        datas.add(week);

        // Replaces the adapter's list with the three new chips.
        factoryListAdapter.setNewData(datas);
    }


    /**
     * 设置数据
     */
    public void refreshDatas() {
        // Makes both cards visible; their figures arrive later through the asynchronous requests.
        item_today.setVisibility(VISIBLE);
        item_yesterday.setVisibility(VISIBLE);
        getFactoryList();
    }

    private void getFactoryList() {
        HotelApi.getFactoryList(new DefaultObserver<FactoryListBean>() {
            @Override
            public void onSuccess(FactoryListBean factoryListBean) {
                // An empty or missing list returns early, so the ids stay as they were and no
                // figures are requested.
                if (factoryListBean.getContent() == null || factoryListBean.getContent().isEmpty()) {
                    return;
                }
                List<ProductTimeListBean> list = new ArrayList<>();
                // Only the first two entries are used. With a single entry the second card keeps
                // its old id and title and is not refreshed.
                for (int i = 0; i < factoryListBean.getContent().size(); i++) {
                    if (i == 0) {
                        yunMeiFactoryId =  factoryListBean.getContent().get(i).getFactoryNo();
                        getYunMeiFactoryData(yunMeiFactoryId);
                        item_today.setTitle(factoryListBean.getContent().get(i).getFactoryName());
                    }
                    if (i == 1) {
                        deFuFactoryId = factoryListBean.getContent().get(i).getFactoryNo();
                        getDeFuFactoryData(deFuFactoryId);
                        item_yesterday.setTitle(factoryListBean.getContent().get(i).getFactoryName());
                    }
                }
            }

            // A failed list request changes nothing; the cards keep their earlier state.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Requests the first factory's figures for the current dateSelect and fills statusMonitor and
     * todayStatistics. overRefresh runs on both success and failure.
     */
    private void getYunMeiFactoryData(int selectFactory) {
        HotelApi.getProductYesterday(selectFactory, dateSelect, new DefaultObserver<ProductYesterdayBean>() {
            @Override
            public void onFail(int code, String msg) {
                statusMonitor.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(ProductYesterdayBean result) {
                overRefresh();
                // A null body or content shows the empty state instead of the figures.
                if (result == null || result.getContent() == null) {
                    statusMonitor.showEmptyContent();
                    return;
                }
                statusMonitor.showContent();
                ArrayList<ValueTitleBean> lstValueTitle1 = new ArrayList<>();
                for (int i = 0; i < result.getContent().getFieldDataList().size(); i++) {
                    // A return type of currency is shown as money; every other type is shown as a
                    // plain value.
                    if (result.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                        lstValueTitle1.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                    } else {
                        lstValueTitle1.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                    }
                }
                todayStatistics.setData(lstValueTitle1, 3);
                // The listener is set again on each response, so it holds this response's field
                // list and factory id. beginTime, endTime and dateType are read only when tapped.
                todayStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                    @Override
                    public void setOnItemClickListener(int pos) {
                        // pos indexes the same field list the items were built from, one item per
                        // field, so the name matches the tapped item.
                        String key = result.getContent().getFieldDataList().get(pos).getName();
                        LogUtils.e("ProductProgressActivity beginTime: " + beginTime + " endTime: " + endTime + " dateType: " + dateType);
                        ProductProgressActivity.open(selectFactory, beginTime, endTime, dateType, showTime, key);
                    }
                });

            }
        });
    }

    /**
     * Mirrors getYunMeiFactoryData for the second factory, filling statusYesterday and
     * yesterdayStatistics.
     */
    private void getDeFuFactoryData(int selectFactory) {
        HotelApi.getProductYesterday(selectFactory, dateSelect, new DefaultObserver<ProductYesterdayBean>() {
            @Override
            public void onFail(int code, String msg) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(ProductYesterdayBean result) {
                overRefresh();
                if (result == null || result.getContent() == null) {
                    statusYesterday.showEmptyContent();
                    return;
                }
                statusYesterday.showContent();
                ArrayList<ValueTitleBean> lstValueTitle1 = new ArrayList<>();
                for (int i = 0; i < result.getContent().getFieldDataList().size(); i++) {
                    if (result.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                        lstValueTitle1.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                    } else {
                        lstValueTitle1.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                    }
                }
                // Replaces the second card's figures with this response's list.
                yesterdayStatistics.setData(lstValueTitle1, 3);
                yesterdayStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                    @Override
                    public void setOnItemClickListener(int pos) {
                        // Uses this response's field name for the tapped item, and this call's
                        // factory id.
                        String key = result.getContent().getFieldDataList().get(pos).getName();
                        ProductProgressActivity.open(selectFactory, beginTime, endTime, dateType, showTime, key);
                    }
                });
            }
        });
    }

}
