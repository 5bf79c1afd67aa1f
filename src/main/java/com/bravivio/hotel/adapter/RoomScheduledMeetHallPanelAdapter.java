/*
 * Feeds a scrollable grid of meeting rooms against dates: row 0 holds the date headers, column 0
 * the room names, the top-left cell a title, and every other cell the bookings for room row-1 on
 * date column-1. Rooms, dates and a per-room list of per-date booking entries come in through
 * three setters and must line up index for index, since cells look them up by row-1 and column-1.
 * getItemViewType picks the cell kind from its position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends each kind to its own setter. In mode 1, booking cells show up
 * to three small status badges that open the booking detail screen when tapped.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kelin.scrollablepanel.library.PanelAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledDetailActivity;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayTwoBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期预定宴会厅adapter
 */
public class RoomScheduledMeetHallPanelAdapter extends PanelAdapter {

    private List<RoomScheduledInfo> roomInfoList = new ArrayList<>(); //第一列 会议室名称
    private List<RoomScheduledDateInfo> dateInfoList = new ArrayList<>();  //第一行 时间集合
    /**
     * Outer index is the room (row-1), inner index the date (column-1); an inner list shorter than
     * the date list leaves the trailing cells of that row empty.
     */
    private List<List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean>> ordersList = new ArrayList<>();
    //预定的会议
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    /**
     * onBindViewHolder has no case for this type, so the title cell shows whatever its layout
     * holds.
     */
    private static final int TITLE_TYPE = 4;

    /**
     * One header row plus one row per room, so 5 rooms give 6 rows.
     */
    @Override
    public int getRowCount() {
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // The extra column holds the room names, so columns 1..size show dateInfoList[0..size-1].
        // For example, 7 entries give 8 columns: the room column plus 7 dates.
        return dateInfoList.size() + 1;
    }


    /**
     * Display mode; booking badges are drawn only when it equals 1, which is also the default.
     */
    private int mType = 1;

    public void setType(int type) {
        mType = type;
    }

    /**
     * For example, (3, 2) is ORDER_TYPE and is bound from roomInfoList[2] and dateInfoList[1].
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        } else {
            return ORDER_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type is worked out again from the position, so each cast matches the holder that
        // onCreateViewHolder built for the same type.
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case ROOM_TYPE:
                //设置会议室 名字
                RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                setRoomView(row, roomViewHolder);

                break;
            case DATE_TYPE:
                //设置时间
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                setDateView(column, dateViewHolder);
                break;
            case ORDER_TYPE:
                //设置会议预定
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                setOrderView(row, column, orderViewHolder);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;


        // The default branch uses the booking layout; getItemViewType only returns the four known
        // types.
        switch (viewType) {
            case ROOM_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_info, parent, false);
                return new RoomViewHolder(itemView);
            case DATE_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_date, parent, false);
                return new DateViewHolder(itemView);
            case ORDER_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_order, parent, false);
                return new OrderViewHolder(itemView);
            case TITLE_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_title, parent, false);
                return new TitleViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_order, parent, false);
                return new OrderViewHolder(itemView);
        }

    }


    /**
     * Needs column ≥ 1, because get(column - 1) runs before the check; weekend dates get a darker
     * tint than weekdays.
     */
    private void setDateView(int column, DateViewHolder holder) {
        RoomScheduledDateInfo dateInfo = dateInfoList.get(column - 1);
        if (dateInfo != null && column > 0) {
            holder.dateTextView.setText(dateInfo.getDate());
            holder.weekTextView.setText(dateInfo.getWeek());
            if (dateInfo.isWeekEnd()) {
                holder.llMain.setBackgroundColor(Color.parseColor("#C9BFA3"));
            } else {
                holder.llMain.setBackgroundColor(Color.parseColor("#F8F9FA"));
            }

        }

    }


    /**
     * The first room row takes its own background drawable and later rows another; every row gets
     * a 74dp minimum height, the same as the booking cells in setOrderView.
     */
    private void setRoomView(int row, RoomViewHolder holder) {
        if (row == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top_left);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_left);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
        }
        // row ≥ 1 here because getItemViewType sends only rows below the header to ROOM_TYPE.
        RoomScheduledInfo roomInfo = roomInfoList.get(row - 1);
        if (roomInfo != null && row > 0) {
            holder.roomNameTextView.setText(roomInfo.getRoomName());
        }
    }

    /**
     * Sets the cell frame first, then either blanks the cell or fills it with badges for this room
     * and date.
     */
    private void setOrderView(int row, int column, OrderViewHolder holder) {

        if (row == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
        }
        //order
        if (ordersList.get(row - 1).isEmpty() ||
                ordersList.get(row - 1).size() <= column - 1
        ) {
            // Reached when the room has no entries or its list does not reach this date; for
            // example, 3 entries at column 5 gives 3 <= 4, so the cell stays blank. INVISIBLE
            // keeps the cell's size.
            holder.llContent.setVisibility(View.INVISIBLE);
            holder.tvUseCount.setVisibility(android.view.View.GONE);
            return;
        }
        // This entry may be null; the null check below runs only in mode 1.
        RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean orderData =
                ordersList.get(row - 1).get(column - 1);

        // Mode 1 hides the use-count text and leaves the cell blank when there is no meeting list
        // or it is empty.
        if (mType == 1) {
            holder.tvUseCount.setVisibility(android.view.View.GONE);
            if (orderData == null || orderData.getMeetingDayViewVo() == null || orderData.getMeetingDayViewVo().isEmpty()) {
                holder.llContent.setVisibility(View.INVISIBLE);
                return;
            }
            // Holders are recycled, so old badges are cleared first; otherwise badges from an
            // earlier bind would pile up.
            holder.llContent.removeAllViews();
            RoomScheduledInfo roomInfo = roomInfoList.get(row - 1);
            List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean.
                    MeetingDayViewVoDTO> subRoomStatus = orderData.getMeetingDayViewVo();

            // 每格最多显示3个会议
            List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean.
                    MeetingDayViewVoDTO> dayViewList = new ArrayList<>();
            // Caps the badges at three; subList gives a view of the source list rather than a
            // copy, so 5 meetings show the first 3.
            if (subRoomStatus.size() > 3) {
                dayViewList = subRoomStatus.subList(0, 3);
            } else {
                dayViewList.addAll(subRoomStatus);
            }
            LogUtils.e("myLog subRoomStatus size； " + dayViewList.size());
            for (int i = 0; i < dayViewList.size(); i++) {
                View view = createView(holder.llContent.getContext(), dayViewList.get(i));
                holder.llContent.addView(view);
                // The anonymous listener needs effectively final values, and dayViewList is
                // reassigned above, so both the index and the list are copied into finals.
                int finalI = i;
                List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean.
                        MeetingDayViewVoDTO> finalDayViewList = dayViewList;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the tapped badge's banquet code, the row's
                        // room name and the cell's date.
                        RoomScheduledDetailActivity.open(v.getContext(),
                                finalDayViewList.get(finalI).getBanquetCode(),
                                roomInfo.getRoomName(),
                                orderData.getDate());
                    }
                });


            }
            // Made visible only after the badges are built; the early returns above leave the cell
            // invisible.
            holder.llContent.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Builds one badge: a centred 9sp TextView sized 15×45dp with a 4dp right margin, whose text
     * and look are set by RoomStatusUtils from the meeting status and session number.
     */
    private View createView(Context context, RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean.MeetingDayViewVoDTO status) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(9);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ConvertUtils.dp2px(15), ConvertUtils.dp2px(45));
        params.setMargins(0, 0, ConvertUtils.dp2px(4), 0);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);

        RoomStatusUtils.setMeetingScheduledInfo(textView, status.getMeetingStatus(), status.getSessionNum());
        return textView;

    }


    /**
     * The setters swap lists by reference and trigger no redraw themselves; the three lists must
     * stay aligned with each other.
     */
    public void setRoomInfoList(List<RoomScheduledInfo> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<RoomScheduledDateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean>> ordersList) {
        this.ordersList = ordersList;
    }




    private static class TitleViewHolder extends RecyclerView.ViewHolder {


        public TextView titleTextView;


        public TitleViewHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Holds the cell frame, the badge container and the use-count text that mode 1 hides.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public LinearLayout llContent;
        public FrameLayout llMain;
        private TextView tvUseCount;


        public OrderViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            llContent = itemView.findViewById(R.id.ll_content);
            llMain = itemView.findViewById(R.id.ll_main);
            tvUseCount = itemView.findViewById(R.id.tv_use_count);
        }
    }


    /**
     * Holds the room name label and the frame whose background and height setRoomView sets.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {


        public TextView roomNameTextView;

        public LinearLayout llMain;

        public RoomViewHolder(View itemView) {
            super(itemView);

            roomNameTextView = itemView.findViewById(R.id.room_name);

            llMain = itemView.findViewById(R.id.ll_main);

        }
    }

    /**
     * Holds the date and weekday labels and the frame tinted for weekends.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {


        public TextView dateTextView;
        public TextView weekTextView;
        private LinearLayout llMain;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            weekTextView = itemView.findViewById(R.id.week);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }


}
