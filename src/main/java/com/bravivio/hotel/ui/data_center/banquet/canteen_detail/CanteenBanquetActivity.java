/*
 * Lists one day's canteen reservations under a date header that can be moved back or forward one
 * day at a time, or set from a calendar. The day comes from the "show_date" extra, or today if
 * that extra is empty. The day is also stored as mOriginDate, and forward steps may not go more
 * than 30 days past it. Every date change updates the header and calls getData. getData drops any
 * response whose date no longer matches the one shown, so a slow reply cannot overwrite a newer
 * day. The title's right action opens the future-bookings screen with the current date and type.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CanteenBanquetDetailAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDayBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class CanteenBanquetActivity extends BaseActivity implements View.OnClickListener {


    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private TextView mTvDate;
    private ImageView mIvRight;
    private LinearLayout mLlEmptyView;
    private RecyclerView mRecyclerView;
    private String mShowDate;
    private CanteenBanquetDetailAdapter mCanteenBanquetDetailAdapter;
    private String mOriginDate;
    private LinearLayout llStatusTip;
    /**
     * Defaults to RoomStatusUtils.TYPE when the intent has no "type" extra. This value is only
     * forwarded to CanteenScheduledFutureActivity.
     */
    private int mType = RoomStatusUtils.TYPE;

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * The open overloads differ only in which extras they set. Any extra that is left out falls
     * back to today's date or to RoomStatusUtils.TYPE.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CanteenBanquetActivity.class);
        context.startActivity(intent);
    }

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, CanteenBanquetActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void open(Context context, String date, int type) {
        Intent intent = new Intent(context, CanteenBanquetActivity.class);
        intent.putExtra("show_date", date);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntentData must run before initView, because initView reads mShowDate to set the
        // header and to make the first request.
        initIntentData();
        initView();
        initTitle();
    }

    private void initTitle() {
        mTitle.setTitleName("餐饮预定", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                CanteenScheduledFutureActivity.open(CanteenBanquetActivity.this, mShowDate, mType);
            }
        });
        mTitle.setTextRight("未来时段预定");
    }

    /**
     * A new intent resets both mShowDate and mOriginDate, so the 30-day cap is then measured from
     * the new starting date.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mShowDate = intent.getStringExtra("show_date");
        mType = intent.getIntExtra("type", RoomStatusUtils.TYPE);
        if (TextUtils.isEmpty(mShowDate)) {
            mShowDate = HotelTimeUtil.getCurrentDay();
        }
        mOriginDate = mShowDate;
        mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
        getData(mShowDate);
    }

    private void initIntentData() {
        mShowDate = getIntent().getStringExtra("show_date");
        mType = getIntent().getIntExtra("type", RoomStatusUtils.TYPE);
        if (TextUtils.isEmpty(mShowDate)) {
            mShowDate = HotelTimeUtil.getCurrentDay();
        }
        // mOriginDate is set only here and in onNewIntent. The arrows and the calendar change
        // mShowDate alone, so the cap always counts from the starting day.
        mOriginDate = mShowDate;
    }

    private void initView() {
        mTitle = (HotelTitleBar) findViewById(R.id.title);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mLlEmptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        llStatusTip = (LinearLayout)findViewById(R.id.ll_status_tip);

        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCanteenBanquetDetailAdapter = new CanteenBanquetDetailAdapter();
        mRecyclerView.setAdapter(mCanteenBanquetDetailAdapter);

        mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
        getData(mShowDate);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            // The calendar opens on the current date, and the date it returns replaces mShowDate
            // before the header is updated and the data reloaded.
            CalendarPop.pop(this, 0, HotelTimeUtil.getDate(mShowDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String date) {
                    mShowDate = date;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
                    getData(mShowDate);
                }
            });
        } else if (v.getId() == R.id.iv_left) {
            // Stepping back has no lower bound. Each tap moves one day earlier and reloads.
            mShowDate = HotelTimeUtil.getPreDate(mShowDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
            getData(mShowDate);
        } else if (v.getId() == R.id.iv_right) {
            // The cap is checked against the day that would come next. If the origin is day D and
            // D+30 is shown, the next day is D+31, which sorts after the cap D+30, so the toast
            // appears. From D+29 the next day equals the cap, the comparison returns 0, and the
            // step is allowed. This string comparison orders days correctly only if HotelTimeUtil
            // formats dates at a fixed width with the year first.
            String nextDate = HotelTimeUtil.getNextDate(mShowDate);
            String date = HotelTimeUtil.getAfterDate(mOriginDate, 30);
            if (date.compareTo(nextDate) < 0) {
                ToastUtils.showToast("选择日期不能超过30天");
            } else {
                mShowDate = HotelTimeUtil.getNextDate(mShowDate);
                mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
                getData(mShowDate);
            }
        }
    }

    /**
     * The date is captured when the request is made and compared with mShowDate when the response
     * arrives. Only a response for the day still on screen changes the views.
     */
    private void getData(final String date) {
        HotelApi.getCanteenBanquetDay(date, new DefaultObserver<CanteenBanquetDayBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (!TextUtils.equals(date, mShowDate)) {
                    return;
                }
                mLlEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                llStatusTip.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CanteenBanquetDayBean bean) {
                if (!TextUtils.equals(date, mShowDate)) {
                    return;
                }
                // A null bean or null content shows the same empty state as a failed request, with
                // both the list and the status tip hidden.
                if (bean == null || bean.getContent() == null) {
                    LogUtils.w("skyward", "-------");
                    mLlEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    llStatusTip.setVisibility(View.GONE);
                } else {
                    mLlEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llStatusTip.setVisibility(View.VISIBLE);
                    mCanteenBanquetDetailAdapter.setNewData(bean.getContent());
                    // mShowDate equals the requested date here because of the check at the top of
                    // this callback.
                    mCanteenBanquetDetailAdapter.setDate(mShowDate);
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_canteen_banquet;
    }
}
