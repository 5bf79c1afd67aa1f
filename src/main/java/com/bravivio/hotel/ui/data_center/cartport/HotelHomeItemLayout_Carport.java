/*
 * Shows a two-card parking dashboard: a today card with remaining, total, occupied and staff
 * spaces, and a yesterday card with parking count, average stay, night parking count and staff
 * spaces. Views are looked up once in init, and the title bars get their click handlers there.
 * refreshDatas checks one permission code and, if it is granted, fires two independent requests.
 * Each callback writes only to its own card. Every callback first calls the inherited overRefresh
 * and then writes either the returned numbers or "--" placeholders.
 */
package com.bravivio.hotel.ui.data_center.cartport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchParkingMonitor;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchParkingYesterday;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Relies on HotelHomeItemLayout_Base (or its ancestors) for checkSkinStyle, showTimeUpdatePop,
 * overRefresh and the updateTime field, none of which are declared here.
 */
public class HotelHomeItemLayout_Carport extends HotelHomeItemLayout_Base {

    /**
     * Row holding today's staff parking name; it is hidden with INVISIBLE, so it keeps its space
     * in the card when no name is returned.
     */
    private LinearLayout llTodayCarNum;
    private TextView tvStaffParkingNameToday;
    /**
     * Yesterday's counterpart of llTodayCarNum, toggled the same way by getYesterday.
     */
    private LinearLayout llCarNum;
    private TextView tvStaffParkingNameYesterday;
    private TextView tv_yesterday_carport_num_staff;
    private TextView tv_today_carport_num_staff;
    private HotelHomeItemBgLayout item_today;
    private HotelHomeItemBgLayout item_yesterday;
    private TextView tv_yesterday_parking_num;
    private TextView tv_yesterday_parking_num_used;
    private TextView tv_yesterday_avg_parking_time;

    private TextView tv_today_carport_num_residue;
    private TextView tv_today_carport_num_total;
    private TextView tv_today_carport_num_used;
    private StatusLinearLayout statusMonitor;

    /**
     * The one- and two-argument constructors delegate down to the three-argument one, so init runs
     * exactly once whichever constructor the inflater or caller uses.
     */
    public HotelHomeItemLayout_Carport(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Carport(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Carport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflates with this as the root, so the item views become children of this layout; every
        // findViewById below depends on this running first.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_carport, this);

        statusMonitor=findViewById(R.id.status_monitor);
        item_today = findViewById(R.id.item_today);
        item_yesterday = findViewById(R.id.item_yesterday);

        tv_yesterday_parking_num = findViewById(R.id.tv_yesterday_parking_num);
        tv_yesterday_avg_parking_time = findViewById(R.id.tv_yesterday_avg_parking_time);
        tv_yesterday_carport_num_staff = findViewById(R.id.tv_yesterday_carport_num_staff);
        tv_yesterday_parking_num_used = findViewById(R.id.tv_yesterday_parking_num_used);

        tv_today_carport_num_residue = findViewById(R.id.tv_today_carport_num_residue);
        tv_today_carport_num_total = findViewById(R.id.tv_today_carport_num_total);
        tv_today_carport_num_used = findViewById(R.id.tv_today_carport_num_used);
        tv_today_carport_num_staff=findViewById(R.id.tv_today_carport_num_staff);
        tvStaffParkingNameToday=findViewById(R.id.tvStaffParkingNameToday);
        tvStaffParkingNameYesterday=findViewById(R.id.tvStaffParkingNameYesterday);
        llCarNum=findViewById(R.id.llCarNum);
        llTodayCarNum=findViewById(R.id.llTodayCarNum);

        // On the today card a plain tap on the title bar does nothing, and a tap on its time area
        // opens the inherited update-time popup anchored at the tapped view.
        item_today.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }
        });
        checkSkinStyle(item_today, item_yesterday);

        // A tap on the yesterday title bar opens the yesterday statistics screen.
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(CarportYesterdayStatisticsActivity.class);
            }
        });
    }

    public void refreshDatas() {

        // Only the today card is passed here, with null in the second slot, unlike init, which
        // passes both cards.
        checkSkinStyle(item_today, null);

        // Both requests are gated on "TDES0701". Without it both cards are hidden and no
        // request is sent.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0701")) {
            item_today.setVisibility(View.VISIBLE);
            item_yesterday.setVisibility(View.VISIBLE);
            getToday();
            getYesterday();

        } else {

            item_today.setVisibility(View.GONE);
            item_yesterday.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three outcomes (failure, null body or content, success) writes all four number
     * fields, so no value from an earlier refresh is left showing.
     */
    private void getToday() {
        HotelApi.getWorkBenchParkingMonitor(new DefaultObserver<WorkBenchParkingMonitor>() {
            @Override
            public void onFail(int i, String s) {
                overRefresh();
                tv_today_carport_num_residue.setText("--");
                tv_today_carport_num_total.setText("--");
                tv_today_carport_num_used.setText("--");
                tv_today_carport_num_staff.setText("--");
                llTodayCarNum.setVisibility(INVISIBLE);
            }

            @Override
            public void onSuccess(WorkBenchParkingMonitor workBenchParkingMonitor) {
                overRefresh();
                if (workBenchParkingMonitor != null && workBenchParkingMonitor.getContent() != null) {
                    WorkBenchParkingMonitor.Content data = workBenchParkingMonitor.getContent();
                    // Stores the server's update time in the inherited field, taken from the same
                    // content object as the numbers below.
                    updateTime = data.getUpdateTime();
                    // Concatenating with "" turns the numeric value into text, e.g. 12 becomes
                    // "12".
                    tv_today_carport_num_residue.setText("" + data.getRemainderParking());
                    tv_today_carport_num_total.setText("" + data.getTotalParking());
                    tv_today_carport_num_used.setText("" + data.getOccupyParking());
                    tv_today_carport_num_staff.setText(""+data.getStaffParking());
                    // The staff row is shown whenever the name is non-null, so an empty name still
                    // makes the row visible, just with blank text.
                    if (data.getStaffParkingName()!=null){
                        llTodayCarNum.setVisibility(VISIBLE);
                        tvStaffParkingNameToday.setText(data.getStaffParkingName());
                    }else {
                        llTodayCarNum.setVisibility(INVISIBLE);
                    }

                } else {
                    tv_today_carport_num_residue.setText("--");
                    tv_today_carport_num_total.setText("--");
                    tv_today_carport_num_used.setText("--");
                    tv_today_carport_num_staff.setText("--");
                    llTodayCarNum.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Mirrors getToday for the yesterday card; the two requests do not depend on each other, so
     * either may finish first.
     */
    private void getYesterday() {
        HotelApi.getWorkBenchParkingYesterday(new DefaultObserver<WorkBenchParkingYesterday>() {
            @Override
            public void onFail(int i, String s) {
                overRefresh();

                tv_yesterday_parking_num.setText("--");
                tv_yesterday_avg_parking_time.setText("--");
                tv_yesterday_parking_num_used.setText("--");
                tv_yesterday_carport_num_staff.setText("--");
                llCarNum.setVisibility(INVISIBLE);
            }

            @Override
            public void onSuccess(WorkBenchParkingYesterday workBenchParkingYesterday) {
                overRefresh();

                if (workBenchParkingYesterday != null && workBenchParkingYesterday.getContent() != null) {

                    tv_yesterday_parking_num.setText("" + workBenchParkingYesterday.getContent().getParkingNumber());
                    // average parking time comes in minutes, shown as hours and minutes
                    int time = workBenchParkingYesterday.getContent().getParkingTimeAvg();
                    // Integer division gives whole hours and the remainder the minutes: 135 gives
                    // hour 2 and minute 135 - 120 = 15, shown as "2h15min"; 45 gives "0h45min".
                    int hour=time/60;
                    int minute=workBenchParkingYesterday.getContent().getParkingTimeAvg()-hour*60;
                    tv_yesterday_avg_parking_time.setText(hour + "h" + minute+"min");
                    tv_yesterday_parking_num_used.setText("" + workBenchParkingYesterday.getContent().getParkingNightNumber());
                    tv_yesterday_carport_num_staff.setText(""+workBenchParkingYesterday.getContent().getStaffParking());
                    if (workBenchParkingYesterday.getContent().getStaffParkingName()!=null){
                        llCarNum.setVisibility(VISIBLE);
                        tvStaffParkingNameYesterday.setText(workBenchParkingYesterday.getContent().getStaffParkingName());
                    }else {
                        llCarNum.setVisibility(INVISIBLE);
                    }
                } else {
                    tv_yesterday_parking_num.setText("--");
                    tv_yesterday_avg_parking_time.setText("--");
                    tv_yesterday_parking_num_used.setText("--");
                    tv_yesterday_carport_num_staff.setText("--");
                    llCarNum.setVisibility(INVISIBLE);
                }
            }
        });
    }

}
