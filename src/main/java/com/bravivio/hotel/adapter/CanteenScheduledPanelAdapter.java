/*
 * Feeds a two-way scrolling grid of dining-room reservations to a ScrollablePanel: row 0 holds
 * date headers, column 0 room names, cell (0,0) a fixed title, and each other cell the bookings of
 * one room on one date. getItemViewType picks the cell type from the coordinates,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to setRoomView,
 * setDateView or setOrderView. Grid coordinates are one past the list indexes because of the
 * header row and column. So row r reads roomInfoList and ordersList at r - 1, and column c reads
 * dateInfoList and the inner order list at c - 1. mType switches order cells between period chips
 * (1) and a use-count view (any other value).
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
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetDetailActivity;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduleFutureBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CanteenScheduledPanelAdapter extends PanelAdapter {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; ORDER_TYPE is
     * also the fallback for any unknown type.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    private List<RoomScheduledInfo> roomInfoList = new ArrayList<>();
    private List<RoomScheduledDateInfo> dateInfoList = new ArrayList<>();

    /**
     * Outer index is the room (row - 1), inner index is the date (column - 1). There must be at
     * least one inner list per room. Inner lists may be shorter than the date count, and the
     * missing cells render empty.
     */
    private List<List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO>> ordersList = new ArrayList<>();

    /**
     * 1 draws period chips in order cells. 2 shows the use-count view and also makes the first
     * data row taller. Any other value behaves like 2 in order cells but keeps the normal row
     * height.
     */
    private int mType = 1;

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getRowCount() {
        return roomInfoList.size() + 1; //首行显示日期，所以+1
    }

    @Override
    public int getColumnCount() {
        // The extra column is the room-name column at index 0.
        return dateInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, int i1) {
        // i is the row and i1 the column; TITLE_TYPE needs no binding because the corner layout is
        // shown as inflated.
        int type = getItemViewType(i, i1);
        switch (type) {
            case ROOM_TYPE:
                setRoomView(i, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(i1, (DateViewHolder) holder);
                break;
            case TITLE_TYPE:
                break;
            case ORDER_TYPE:
            default:
                setOrderView(i, i1, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_date, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_canteen_scheduled_order, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_canteen_scheduled_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_canteen_scheduled_order, parent, false));
        }
    }

    private void setDateView(int position, DateViewHolder holder) {
        // Only reached for row 0 with a column of 1 or more, so column 1 reads the first date.
        RoomScheduledDateInfo bean = dateInfoList.get(position - 1); //列数 = 列表索引 + 1
        if (bean == null || position <= 0) {
            return;
        }
        holder.dateTextView.setText(bean.getDate());
        holder.weekTextView.setText(bean.getWeek());

        // Weekend dates get a different header background from weekdays.
        if(bean.isWeekEnd()) {
            holder.llMain.setBackgroundColor(Color.parseColor("#C9BFA3"));
        } else {
            holder.llMain.setBackgroundColor(Color.parseColor("#F8F9FA"));
        }

    }

    private void setRoomView(int position, RoomViewHolder holder) {
        // Row 1 is the first data row. With mType 2 it gets a 12 + 50 + 12 = 74 dp minimum height,
        // otherwise 12 + 21 + 12 = 45 dp, plus its own background drawable; every later row uses
        // 45 dp. setOrderView applies the same heights, so the cells of a row line up.
        if (position == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 50 + 12));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 21 + 12));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top_left);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_left);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 21 + 12));
        }


        RoomScheduledInfo bean = roomInfoList.get(position - 1); //行数 = 列表索引 + 1
        if (bean == null || position <= 0) {
            return;
        }
        holder.roomNameTextView.setText(bean.getRoomName());

    }

    private void setOrderView(int row, int col, OrderViewHolder holder) {

        if (row == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 50 + 12));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 21 + 12));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(12 + 21 + 12));
        }

        //行数、列数 = 列表索引 + 1
        if (ordersList.get(row - 1).isEmpty() || ordersList.get(row - 1).size() <= col - 1) {
            // Reached when the room has no orders or its list ends before this date. For example,
            // row 3, column 5 needs ordersList.get(2) to hold at least 5 entries; with 4 entries,
            // 4 <= 4 hides the cell. INVISIBLE keeps the cell's space while hiding its chips.
            holder.llContent.setVisibility(View.INVISIBLE);
            holder.tvUseCount.setVisibility(View.GONE);
            return;
        }

        // The checks above ensure index col - 1 exists in this room's list; the entry itself may
        // still be null.
        CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO bean = ordersList.get(row - 1).get(col - 1);


        if(mType == 1) {
            holder.tvUseCount.setVisibility(View.GONE);
            // A null entry, a missing period list or an empty period list hides the chip area.
            if (bean == null || bean.getRestReserveDayViewVo() == null || bean.getRestReserveDayViewVo().isEmpty()) {
                holder.llContent.setVisibility(View.INVISIBLE);
            } else {
                // Recycled holders keep chips from their previous cell, so the container is
                // cleared before adding.
                holder.llContent.removeAllViews();
                List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO> list = bean.getRestReserveDayViewVo();
                LogUtils.w("myLog", "list: " + list.toString());
                // Sorts the bean's own list in place, ascending by period number, so chips appear
                // left to right in period order.
                Collections.sort(list, new Comparator<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO>() {
                    @Override
                    public int compare(CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO o1, CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO o2) {
                        return o1.getPeriodNum() - o2.getPeriodNum();
                    }
                });
                for (CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO info : list) {
                    // Each chip carries the cell's booking date for its click handler.
                    holder.llContent.addView(createView(holder.llContent.getContext(), info, bean.getBookDate()));
                }
                holder.llContent.setVisibility(View.VISIBLE);
            }
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {


            // Outside mode 1 the chip area is hidden and only the use-count view shows.
            holder.tvUseCount.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.INVISIBLE);
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }

    private View createView(Context context, CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO bean, String date) {
        // Builds one 18 x 18 dp chip with 1.5 dp padding, 1 dp side margins and white 10sp text;
        // RoomStatusUtils.setCanteenScheduledInfo then receives the chip with its period number
        // and status.
        TextView tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(10);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(ConvertUtils.dp2px(1.5f), ConvertUtils.dp2px(1.5f), ConvertUtils.dp2px(1.5f), ConvertUtils.dp2px(1.5f));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
        params.setMargins(ConvertUtils.dp2px(1), 0, ConvertUtils.dp2px(1), 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        tvContent.setLayoutParams(params);
        RoomStatusUtils.setCanteenScheduledInfo(tvContent, bean.getPeriodNum(), bean.getStatus());

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the banquet detail for this period's id and the date of the cell that
                // built the chip.
                CanteenBanquetDetailActivity.open(v.getContext(), bean.getId(),date);
            }
        });

        return tvContent;
    }

    public void setRoomInfoList(List<RoomScheduledInfo> roomInfoList) {
        // The three setters swap list references without notifying the panel, so row and column
        // counts change only when the panel next asks for them. roomInfoList and ordersList must
        // describe the same number of rooms.
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<RoomScheduledDateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO>> ordersList) {
        this.ordersList = ordersList;
    }


    /**
     * 需要实现该方法，否则所有ViewHolder都会使用onCreateViewHolder(int viewType)为0的布局。
     */
    @Override
    public int getItemViewType(int row, int column) {
        // The corner is tested first; otherwise column 0 would make it a room cell.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            //包厢列表列
            return ROOM_TYPE;
        } else if (row == 0) {
            //预定时间行
            return DATE_TYPE;
        }
        //订单列表
        return ORDER_TYPE;
    }

    /**
     * 包厢title
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * 订单列表view
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public LinearLayout llContent;
        /**
         * ll_main is a FrameLayout here, unlike the LinearLayout in the room and date holders.
         */
        public FrameLayout llMain;
        /**
         * Shown only when mType is not 1.
         */
        private TextView tvUseCount;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            llMain = (FrameLayout) itemView.findViewById(R.id.ll_main);
            tvUseCount = itemView.findViewById(R.id.tv_use_count);
        }
    }

    /**
     * 包厢列表view
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomNameTextView;
        public LinearLayout llMain;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }

    /**
     * 预定时间 view
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView weekTextView;
        private LinearLayout llMain;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.date);
            weekTextView = (TextView) itemView.findViewById(R.id.week);
            llMain = (LinearLayout)itemView.findViewById(R.id.ll_main);
        }
    }

}
