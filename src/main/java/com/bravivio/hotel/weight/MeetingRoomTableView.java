/*
 * Draws a day timeline for one meeting room. A horizontal RecyclerView shows 24 hour columns, 0 to
 * 23, and each booking becomes a TextView bar placed over them in mRl. A bar's left margin and
 * width come from its start and end times, converted with the column width, the divider width and
 * a per-minute share of a column. setData clears the old bars, draws new ones through drawInfoView
 * and, after 50 ms, scrolls to the first booking's start hour. Tapping a bar opens
 * RoomScheduledDetailActivity for that booking and the date from setData.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.widget.recycleview.DividerItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.MeetingRoomItemAdapter;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledDetailActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBeanTwo;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomTableView extends RelativeLayout {

    public static final int START = 0;
    public static final int END = 23;
    /**
     * 24 columns, one per hour from START to END inclusive.
     */
    public static final int ITEM_COUNT = END - START + 1;
    private Context mContext;
    private RecyclerView mRecyclerview;
    private MeetingRoomItemAdapter mAdapter;
    private RelativeLayout mRl;
    private int mItemHeight;
    private int mItemWidth;
    private int mLineWidth;
    private int mMinWidth;//单位分钟的宽度，宽度/60
    private int mPadding;
    private int firstStartHour = 0;
    private MyHandler myHandler = new MyHandler();

    /**
     * Has no overrides; it only posts the delayed scroll on the looper of the thread that created
     * the view.
     */
    private static class MyHandler extends Handler {
        public MyHandler() {
        }
    }

    public MeetingRoomTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingRoomTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public MeetingRoomTableView(Context context) {
        this(context, null);
    }

    private HorizontalScrollView horizontalScrollView;

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_meeting_room_table, this);
        horizontalScrollView = findViewById(R.id.horizontal_scroll_view);

        mRl = findViewById(R.id.rl);
        mRecyclerview = view.findViewById(R.id.recyclerview);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerview.setLayoutManager(layoutManager);


        // Column labels are the hour numbers as strings, "0" through "23".
        List<String> strings = new ArrayList<>();
        for (int i = START; i <= END; i++) {
            strings.add(String.valueOf(i));
        }
        mAdapter = new MeetingRoomItemAdapter(strings);
        mRecyclerview.setAdapter(mAdapter);


        mRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, 0, getResources().getColor(R.color.color_f2),
                ConvertUtils.dp2px(1), true));


        // drawInfoView derives every bar position from mItemWidth and mLineWidth; the divider
        // added above is also 1dp wide.
        mItemWidth = ConvertUtils.dp2px(25);
        mLineWidth = ConvertUtils.dp2px(1);
        mPadding = ConvertUtils.dp2px(0);
        mItemHeight = ConvertUtils.dp2px(20); // recycler view 每项，item 高度
        // Integer division. At density 3, 25dp is 75px, giving 1px per minute. At density 2 it is
        // 50px, giving 0, so bar positions scale minutes from mItemWidth instead.
        mMinWidth = mItemWidth / 60;
    }


    private String banquetDate;

    /**
     * Each call replaces all bars, so it also removes the ones a direct drawInfoView call added.
     */
    public void setData(List<RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO.BanquetHourViewVoListDTO> hourViewVoList,
                        int infoType, String inputDate) {
        // Bars from the previous call are cleared before a null or empty list returns.
        mRl.removeAllViews();
        if (hourViewVoList == null || hourViewVoList.isEmpty()) {
            return;
        }
        // Stored in a field that each bar's click handler reads when tapped.
        banquetDate = inputDate;
        for (RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO.BanquetHourViewVoListDTO bean : hourViewVoList) {

            drawInfoView(bean, infoType);
        }

        if (hourViewVoList.size() != 0) {
            // The scroll target is the start hour of the first item in list order, not the
            // earliest start in the list.
            firstStartHour = HotelTimeUtil.getDateHour(hourViewVoList.get(0).getBeginTime());

            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The offset counts whole columns without divider width, so hour 9 with 75px
                    // columns scrolls to 675px.
                    horizontalScrollView.scrollTo(firstStartHour * mItemWidth, 0);
                }
            }, 50);

        }

    }

    /**
     * Adds one bar without clearing the others; it returns early, drawing nothing, for bookings it
     * cannot place.
     */
    public void drawInfoView(RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO.BanquetHourViewVoListDTO timeCode, int infoType) {

        String banquetCode = timeCode.getBanquetCode();
        String banquetName = timeCode.getBanquetName();
        String banquetStatus = timeCode.getBanquetStatus();

        // An empty begin time leaves the bar starting at 0:00. An empty end time leaves endHour at
        // 0, which later skips the bar.
        int beginHour = 0;
        int beginMin = 0;
        int endHour = 0;
        int endMin = 0;

        if (!TextUtils.isEmpty(timeCode.getBeginTime())) {
            beginHour = HotelTimeUtil.getDateHour(timeCode.getBeginTime());
            beginMin = HotelTimeUtil.getDateMin(timeCode.getBeginTime());
        }
        if (!TextUtils.isEmpty(timeCode.getEndTime())) {
            endHour = HotelTimeUtil.getDateHour(timeCode.getEndTime());
            endMin = HotelTimeUtil.getDateMin(timeCode.getEndTime());
        }
        String info = "";
        // infoType 1 labels the bar with the booking name; any other value shows the forecast
        // labor count with a count suffix.
        if (infoType == 1) {
            info = timeCode.getBanquetName();//名称
        } else {
            info = timeCode.getForecastLaborNum() + "人/次";//人数/时段
        }

        LogUtils.i("myLog startHour: " + beginHour + " startMin: " + beginMin + " endHour: " + endHour + " endMin: " + endMin + " mMinWidth: " + mMinWidth);

        // Only a negative beginHour from HotelTimeUtil skips drawing here.
        if (beginHour >= 0) {
            TextView tvRoomName = new TextView(mContext);
            // Column pitch is item width plus the 1dp divider, and each minute adds mItemWidth / 60.
            // With 75px items and 3px lines, 9:30 starts at 9 × 78 + 30 × 75 / 60 = 739px.
            int currentStartPoint = (beginHour - START) * (mItemWidth + mLineWidth) + beginMin * mItemWidth / 60;

            LogUtils.i("myLog marginLeft: " + currentStartPoint + " mItemWidth: " + mItemWidth + " mLineWidth: " + mLineWidth);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(currentStartPoint, 0, 0, 0);
            // Width runs from the start to the end time. Ending at 11:00 gives 11 × 78 − 739 + 0 =
            // 119px.
            int endSpace = (endHour - START) * (mItemWidth + mLineWidth) - currentStartPoint + endMin * mItemWidth / 60;
            // A zero end hour stops here, so a booking ending at any minute of hour 0, or with no
            // end time, gets no bar.
            if (endHour == 0) {
                return;
            }
            // An end at or before the start, such as 9:30 to 9:30, gives zero or less width and no
            // bar.
            if (endSpace <= 0) {
                return;
            }
            layoutParams.width = endSpace;
            // Bars share the bottom edge of mRl and differ only in left margin, so overlapping
            // bookings draw over one another.
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            tvRoomName.setLayoutParams(layoutParams);
            tvRoomName.setPadding(mPadding, 0, 0, 0);
            tvRoomName.setGravity(Gravity.CENTER);
            tvRoomName.setTextColor(Color.WHITE);
            tvRoomName.setTextSize(12);
            tvRoomName.setSingleLine(true);
            tvRoomName.setEllipsize(TextUtils.TruncateAt.END);
            tvRoomName.setMinHeight(mItemHeight);
            // Label text and banquet status go to RoomStatusUtils.setScheduledInfo after the fixed
            // white, 12sp, single-line styling.
            RoomStatusUtils.setScheduledInfo(tvRoomName, info, banquetStatus);
            tvRoomName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // banquetCode and banquetName are captured per bar, while banquetDate is read
                    // from the field at tap time.
                    RoomScheduledDetailActivity.open(mContext, banquetCode, banquetName, banquetDate);
                }
            });
            mRl.addView(tvRoomName);
        }

    }


}
