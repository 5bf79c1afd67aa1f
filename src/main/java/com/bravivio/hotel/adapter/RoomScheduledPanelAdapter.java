/*
 * Feeds a ScrollablePanel grid of rooms against dates, where row 0 is the date header, column 0
 * holds room names, and the other cells show what each room has on each date. Callers set the
 * room, date and order lists and the display mode, and the panel then asks for counts, view types
 * and bindings. getItemViewType decides each cell's kind from its row and column alone, and
 * onBindViewHolder uses the same decision, so every holder is cast to the class it was created as.
 * Order cells show either banquet status markers or a labor count, depending on mType.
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
import com.kelin.scrollablepanel.library.PanelAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledDetailActivity;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledUseWorkersActivity;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayTwoBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomScheduledPanelAdapter extends PanelAdapter {

    private String mShowDate;

    /**
     * One entry per body row: grid row r reads index r - 1, because row 0 is the date header.
     */
    private List<RoomScheduledInfo> roomInfoList = new ArrayList<>();

    /**
     * One entry per body column: grid column c reads index c - 1, because column 0 holds room
     * names.
     */
    private List<RoomScheduledDateInfo> dateInfoList = new ArrayList<>();

    /**
     * The outer index follows roomInfoList and the inner index follows dateInfoList, so
     * ordersList.get(r - 1).get(c - 1) is the cell at row r, column c. An inner list may be
     * shorter than the date list; its missing cells are drawn blank.
     */
    private List<List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean>> ordersList = new ArrayList<>();

    private static final int ROOM_TYPE = 0;

    private static final int DATE_TYPE = 1;

    private static final int ORDER_TYPE = 2;
    /**
     * View type for the top-left corner cell, kept apart from the room, date and order values so
     * the switches below can tell the four kinds of cell apart.
     */
    private static final int TITLE_TYPE = 4;

    /**
     * 1 means order cells show status markers; any other value shows the labor count instead, and
     * 2 also gives the first body row a taller minimum height.
     */
    private int mType = 1;

    public void setDate(String date) {
        mShowDate = date;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getRowCount() {
        // Adds one for the date header row, so with no rooms the panel still has a single header
        // row.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // The extra column is the room column at column 0.
        return dateInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // For example, (0,0) is the title cell, (3,0) a room name, (0,2) a date and (2,5) an order
        // cell.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_date, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_title, parent, false));
            case ORDER_TYPE:
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_room_scheduled_order, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Switches on getItemViewType rather than the holder, so the cast matches the class that
        // onCreateViewHolder built for the same type.
        switch (getItemViewType(row, column)) {
            case ROOM_TYPE:
                setRoomView(row, ((RoomViewHolder) holder));
                break;
            case DATE_TYPE:
                setDateView(column, ((DateViewHolder) holder));
                break;
            case TITLE_TYPE:
                // Nothing is bound to the corner cell, so it keeps whatever its inflated layout
                // shows.
                break;
            case ORDER_TYPE:
            default:
                setOrderView(row, column, ((OrderViewHolder) holder));
                break;
        }
    }

    private void setDateView(int column, DateViewHolder holder) {
        RoomScheduledDateInfo info = dateInfoList.get(column - 1);
        // Columns whose info reports a weekend get a different background color from weekdays, and
        // both branches set a color so a recycled header never keeps the wrong one.
        if (info != null && column > 0) {
            holder.dateTextView.setText(info.getDate());
            holder.weekTextView.setText(info.getWeek());
            if (info.isWeekEnd()) {
                holder.llMain.setBackgroundColor(Color.parseColor("#C9BFA3"));
            } else {
                holder.llMain.setBackgroundColor(Color.parseColor("#F8F9FA"));
            }
        }
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Each branch sets both the minimum height and the background because holders are recycled
        // between rows; row 1 uses its own drawable and, with mType 2, is 74dp instead of 60dp
        // tall.
        if (row == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(60));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top_left);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_left);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(60));
        }
        // Row 1 reads index 0 of roomInfoList, since row 0 is the header.
        RoomScheduledInfo info = roomInfoList.get(row - 1);
        if (info != null && row > 0) {
            holder.roomNameTextView.setText(info.getRoomName());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder holder) {
        // Uses the same height rule as setRoomView, so order cells in row 1 stay level with the
        // room name cell beside them.
        if (row == 1) {
            if (mType == 2) {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(74));
            } else {
                holder.llMain.setMinimumHeight(ConvertUtils.dp2px(60));
            }
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2_un_top);
        } else {
            holder.llMain.setBackgroundResource(R.drawable.bg_btn_stroke_f2f2f2);
            holder.llMain.setMinimumHeight(ConvertUtils.dp2px(60));
        }

        // A cell is blank when its room has no orders or its list does not reach this column. For
        // example, with 5 entries, column 7 needs index 6, and 5 <= 6 blanks it. The listener is
        // cleared so a recycled cell does not keep an earlier click.
        if (ordersList.get(row - 1).isEmpty() || ordersList.get(row - 1).size() <= column - 1) {
            holder.llContent.setVisibility(View.INVISIBLE);
            holder.tvUseCount.setVisibility(View.GONE);
            holder.llMain.setOnClickListener(null);
            return;
        }
        RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean propertiesBean = ordersList.get(row - 1).get(column - 1);
        RoomScheduledInfo roomInfo = roomInfoList.get(row - 1);
        // Mode 1: draw one marker per banquet status in the cell.
        if (mType == 1) {
            holder.tvUseCount.setVisibility(View.GONE);
            if (propertiesBean != null && propertiesBean.getBanquetStatusList() != null && !propertiesBean.getBanquetStatusList().isEmpty()) {
                // Old markers are removed first, because a recycled cell still holds the markers
                // of whatever it showed before.
                holder.llContent.removeAllViews();
                List<String> statusList = propertiesBean.getBanquetStatusList();
                List<String> tempStatusList = new ArrayList<>();
                // At most three markers are drawn: with five statuses, only the first three
                // appear. subList reads from statusList itself and does not copy it.
                if (statusList.size() > 3) {
                    tempStatusList = statusList.subList(0, 3);
                } else {
                    tempStatusList.addAll(statusList);
                }
                for (int i = 0; i < tempStatusList.size(); i++) {
                    View statusView = createView(holder.llContent.getContext(), tempStatusList.get(i));
                    holder.llContent.addView(statusView);
                    // The loop index is copied into a final local so the click listener can
                    // capture it. Marker i opens the detail screen with the banquet code at the
                    // same index, so the code list is read in step with the status list.
                    int finalI = i;
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomScheduledDetailActivity.open(v.getContext(), propertiesBean.getBanquetCodeList().get(finalI), roomInfo.getRoomName(), propertiesBean.getDate());
                        }
                    });
                }
                holder.llContent.setVisibility(View.VISIBLE);
            } else {
                holder.llContent.setVisibility(View.INVISIBLE);
            }
        } else {
            // Other modes: hide the markers and show the forecast labor count instead.
            holder.tvUseCount.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.INVISIBLE);
            if (propertiesBean != null) {
                // A zero count hides the label, but its text is still set to "0".
                if (propertiesBean.getForecastLaborNum() == 0) {
                    holder.tvUseCount.setVisibility(View.GONE);
                }
                holder.tvUseCount.setText(String.valueOf(propertiesBean.getForecastLaborNum()));
                // Tapping anywhere in the cell opens the worker usage screen for that cell's date.
                holder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomScheduledUseWorkersActivity.open(v.getContext(), propertiesBean.getDate());
                    }
                });
            } else {
                // Without a bean, the listener is cleared so a recycled cell does not open an
                // earlier cell's date.
                holder.llMain.setOnClickListener(null);
            }
        }
    }

    /**
     * Builds one 12x20dp marker with a 4dp right margin, centered vertically in its row, and hands
     * its styling for the given status to RoomStatusUtils.
     */
    private View createView(Context context, String status) {
        TextView view = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(12), ConvertUtils.dp2px(20));
        params.setMargins(0, 0, ConvertUtils.dp2px(4), 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        RoomStatusUtils.setScheduledInfo(view, status);
        return view;
    }

    /**
     * The setters keep the caller's list itself. The three lists must agree in size and order,
     * because cells index them together by row and column.
     */
    public void setRoomInfoList(List<RoomScheduledInfo> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<RoomScheduledDateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * Holds the room name text and the container whose background and height setRoomView adjusts
     * per row.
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


    /**
     * llMain takes the cell's click listener and background, llContent holds the status markers,
     * and tvUseCount shows the labor count.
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

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }
}
