/*
 * Shows a home-screen card with two booking summaries, and each section is gated by its own
 * permission code. refreshData shows or hides each section and requests data only for the visible
 * ones. Each response calls overRefresh and then shows either that section's status view or its
 * empty placeholder. Tapping a section's title opens its detail screen, and tapping its time label
 * opens the base layout's time-update popup. Both title icons are chosen from the skin type once,
 * during inflation.
 */
package com.bravivio.hotel.ui.data_center.banquet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetActivity;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.tt.retrofit.model.hotel.BanquetActualBean;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduledRealTimeBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class HotelHomeItemLayout_banquet extends HotelHomeItemLayout_Base {

    private HotelHomeItemBgLayout itemHotelHomeItemBgLayout, itemHotelHomeItemBgLayoutCanteen;
    /**
     * Each section has one pair of views: emptyData with statusMonitor for the first section, and
     * emptyCanteenData with statusCanteen for the second. After every response, exactly one view
     * of the pair is visible.
     */
    private LinearLayout emptyData, llBanquetEmploymentForecast, emptyCanteenData;
    private TextView tvBanquetEmploymentForecast, tvBanquetCount, tvBanquetMemberCount, tvBanquetCanteenCount, tvBanquetTableCount, tvBanquetPeopleCount;
    private StatusLinearLayout statusMonitor, statusCanteen;


    public HotelHomeItemLayout_banquet(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_banquet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, because the listeners attach to views that only exist
     * after the layout is inflated.
     */
    public HotelHomeItemLayout_banquet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initView() {
        // Inflating with this view as the root adds the children directly to this layout, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_banquet, this);
        itemHotelHomeItemBgLayout = findViewById(R.id.item_hotelHomeItemBgLayout);
        llBanquetEmploymentForecast = findViewById(R.id.ll_banquet_employment_forecast);
        tvBanquetCount = findViewById(R.id.tv_banquet_count);
        tvBanquetMemberCount = findViewById(R.id.tv_banquet_member_count);
        tvBanquetEmploymentForecast = findViewById(R.id.tv_banquet_employment_forecast);
        emptyData = findViewById(R.id.empty_data);
        statusMonitor = findViewById(R.id.status_monitor);
        // The icon is set once per section right after its background layout is found. A later
        // skin change only takes effect if checkSkinStyle is called again.
        checkSkinStyle(itemHotelHomeItemBgLayout);
        itemHotelHomeItemBgLayoutCanteen = findViewById(R.id.item_hotelHomeItemBgLayout_canteen);
        tvBanquetCanteenCount = findViewById(R.id.tv_banquet_canteen_count);
        tvBanquetTableCount = findViewById(R.id.tv_banquet_table_count);
        tvBanquetPeopleCount = findViewById(R.id.tv_banquet_people_count);
        emptyCanteenData = findViewById(R.id.empty_canteen_data);
        statusCanteen = findViewById(R.id.status_canteen);
        checkSkinStyle(itemHotelHomeItemBgLayoutCanteen);
    }

    private void initListener() {
        itemHotelHomeItemBgLayout.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                RoomScheduledActivity.open(getContext(), 1);
            }

            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }
        });
        llBanquetEmploymentForecast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        itemHotelHomeItemBgLayoutCanteen.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1 as the "type" extra, which CanteenBanquetActivity stores in mType in
                // place of RoomStatusUtils.TYPE.
                CanteenBanquetActivity.open(getContext(), 1);
            }

            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }
        });
    }

    /**
     * The two permission checks are independent. A hidden section sends no request, so its views
     * keep whatever values they showed before.
     */
    public void refreshData() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0401")) {
            itemHotelHomeItemBgLayout.setVisibility(VISIBLE);
            getToday();
        } else {
            itemHotelHomeItemBgLayout.setVisibility(GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0402")) {
            itemHotelHomeItemBgLayoutCanteen.setVisibility(VISIBLE);
            getCanteenScheduledRealTime();
        } else {
            itemHotelHomeItemBgLayoutCanteen.setVisibility(GONE);
        }
    }

    private void getToday() {
        // overRefresh is called first on both the fail and success paths, so it runs once for
        // every response, whatever the outcome.
        HotelApi.getRoomScheduledRealTime(new DefaultObserver<BanquetActualBean>() {
            @Override
            public void onFail(int code, String msg) {
                overRefresh();
                showEmptyData();
            }

            @Override
            public void onSuccess(BanquetActualBean bean) {
                overRefresh();
                // A null bean or null content is treated the same as a failed request.
                if (bean == null || bean.getContent() == null) {
                    showEmptyData();
                    return;
                }
                showData();
                BanquetActualBean.ContentBean content = bean.getContent();
                // Each numeric field is converted with String.valueOf before formatting. A banquet
                // count of 1234 reaches addCommaDots2 as the string "1234".
                tvBanquetCount.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(content.getBanquetNum())));
                tvBanquetMemberCount.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(content.getAttendance())));
                tvBanquetEmploymentForecast.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(content.getForecastLaborNum())));
            }
        });
    }

    private void getCanteenScheduledRealTime() {
        HotelApi.getCanteenScheduledRealTime(new DefaultObserver<CanteenScheduledRealTimeBean>() {
            @Override
            public void onFail(int code, String msg) {
                overRefresh();
                // The second section toggles its own pair of views inline, because showEmptyData
                // and showData only touch the first section's pair.
                statusCanteen.setVisibility(GONE);
                emptyCanteenData.setVisibility(VISIBLE);
            }

            @Override
            public void onSuccess(CanteenScheduledRealTimeBean bean) {
                overRefresh();
                if (bean == null || bean.getContent() == null) {
                    statusCanteen.setVisibility(GONE);
                    emptyCanteenData.setVisibility(VISIBLE);
                    return;
                }
                statusCanteen.setVisibility(VISIBLE);
                emptyCanteenData.setVisibility(GONE);
                tvBanquetCanteenCount.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getHall())));
                tvBanquetTableCount.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getTable())));
                tvBanquetPeopleCount.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getAttendance())));
            }
        });
    }

    /**
     * Hides the first section's status view and shows its empty placeholder. The two calls always
     * run together, so only one of the pair is visible.
     */
    private void showEmptyData() {
        statusMonitor.setVisibility(GONE);
        emptyData.setVisibility(VISIBLE);
    }

    private void showData() {
        statusMonitor.setVisibility(VISIBLE);
        emptyData.setVisibility(GONE);
    }

    /**
     * A skin type of 1 selects the blue icon, and any other value selects the default icon. A null
     * layout is skipped in both branches.
     */
    public void checkSkinStyle(HotelHomeItemBgLayout hotelHomeItemBgLayout) {
        if (SkinManager.getInstance().getSkinType() == 1) {
            if (hotelHomeItemBgLayout != null) {
                hotelHomeItemBgLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_monitor_blue));
            }
        } else {
            if (hotelHomeItemBgLayout != null) {
                hotelHomeItemBgLayout.setTitleIcon(getContext().getResources().getDrawable(R.drawable.hotel_ic_home_title_flag_monitor));
            }
        }
    }
}
