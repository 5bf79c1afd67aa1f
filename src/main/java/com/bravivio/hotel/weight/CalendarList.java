/*
 * Scrollable date-range picker: it builds a flat list of month headers, blank padding cells and
 * day cells, shows it in a seven-column grid where headers span a full row, and turns day clicks
 * into a start and end selection. The outer view owns the selection and the month window. It
 * rewrites each DateBean's item state as clicks arrive and then refreshes the adapter, which draws
 * every cell from those states. A finished range is reported through both listener overloads as
 * yyyy-MM-dd strings plus the day span. setStartAndEndTimeDesc and setCanSelectPassDate change the
 * adapter without refreshing it, so they show only on cells bound afterwards.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择控件封装
 */
public class CalendarList extends FrameLayout {
    /**
     * Formats the chosen start and end for the listener. Day items hold dates at local midnight,
     * so only the date part carries information.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * When true, a click that would make the range 30 days or longer is refused. It is checked at
     * click time, so changing it keeps any current selection.
     */
    private Boolean mSelectTimeLimit = true; // 选择时间限制，默认限制30天
    private RecyclerView ryCalendar;
    private CalendarAdapter adapter;

    //选择的开始日期
    private DateBean startDate;
    //选择的结束日期
    private DateBean endDate;
    /**
     * Captions drawn on the start and end cells. They come from the cl_start_time_desc and
     * cl_end_time_desc attributes or from setStartAndEndTimeDesc, and are null if neither provides
     * them.
     */
    private String startTimeDesc;
    private String endTimeDesc;
    /**
     * Month offsets for the visible window. The first month is startDateAmount months from now,
     * and the last is endDateAmount months after that first month, not after now. With -12 and 24
     * the window runs from 12 months back to 12 months ahead, 25 month blocks in all.
     */
    private int startDateAmount = -12;
    private int endDateAmount = 24;

    public CalendarList(@NonNull Context context) {
        this(context, null);
    }

    public CalendarList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initView because initView hands the captions to the new adapter.
     */
    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        initView();
    }

    public void setSelectTimeLimit(Boolean mSelectTimeLimit) {
        this.mSelectTimeLimit = mSelectTimeLimit;
    }

    //初始化一些参数
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarList);
        startTimeDesc = typedArray.getString(R.styleable.CalendarList_cl_start_time_desc);
        endTimeDesc = typedArray.getString(R.styleable.CalendarList_cl_end_time_desc);
        typedArray.recycle();
    }

    /**
     * 设置表头的文本
     */
    public void setStartAndEndTimeDesc(String startTimeDesc, String endTimeDesc) {
        this.startTimeDesc = startTimeDesc;
        this.endTimeDesc = endTimeDesc;
        if (adapter != null) {
            adapter.setStartAndEndTimeDesc(startTimeDesc, endTimeDesc);
        }
    }

    /**
     * Rebuilds the whole list for the new window. The old DateBean objects are replaced, so any
     * selection is dropped as well.
     */
    public void setDateAmount(int startDateAmount, int endDateAmount) {
        this.startDateAmount = startDateAmount;
        this.endDateAmount = endDateAmount;
        if (adapter != null) {
            startDate = null;
            endDate = null;
            setAdapterDate();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the flag on without notifying the adapter, so cells already drawn keep their look
     * until they are bound again.
     */
    public void setCanSelectPassDate(boolean canSelectPassDate) {
        if (adapter != null) {
            adapter.setCanSelectPassDate(canSelectPassDate);
        }
    }

    //设置完选择时间后的回调
    public void setOnDateSelected(OnDateSelectedListener onDateSelected) {
        this.mDateSelectListener = onDateSelected;
    }

    /**
     * Receives each finished range. If it is null, ranges are still drawn but not reported.
     */
    private OnDateSelectedListener mDateSelectListener;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_list_layout, this, true);
        ryCalendar = findViewById(R.id.recyclerView);

        adapter = new CalendarAdapter();
        adapter.setStartAndEndTimeDesc(startTimeDesc, endTimeDesc);
        // Seven columns give one week per row. The span lookup makes each month header fill a
        // whole row, so every month starts on a fresh row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (DateBean.item_type_month == adapter.getData().get(position).getItemType()) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        ryCalendar.setLayoutManager(layoutManager);
        ryCalendar.setAdapter(adapter);

        // Builds the list and scrolls to the current month. It runs after the layout manager and
        // adapter are set so the scroll has a target.
        setAdapterDate(); // 设置展示时间
        CalendarRangeSelectItemDecoration decoration = new CalendarRangeSelectItemDecoration();
        ryCalendar.addItemDecoration(decoration);

        // The position comes from the holder's layout position, which indexes the same list that
        // getData returns.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                itemClick(adapter.getData().get(position));
            }
        });
    }

    /**
     * Replaces the adapter data and scrolls to the first entry whose month string equals today's
     * yyyy-MM. That entry is the month header, since the header comes before its cells. If today
     * is outside the window, no scroll happens.
     */
    private void setAdapterDate() {
        adapter.setData(dateBeanList());

        String currentYearMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Calendar.getInstance().getTimeInMillis());

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(currentYearMonth, adapter.getData().get(i).getMonthStr())) {
                ryCalendar.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Three-state selection: no start, start only, or start and end. Month headers and blank cells
     * (empty day text) are ignored. Same-item checks compare references, which match because
     * clicks return the very objects held in the adapter list.
     */
    private void itemClick(DateBean itemDate) {

        if (itemDate.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(itemDate.getDay())) {
            return;
        }

        if (startDate == null) {//选择起始日期
            startDate = itemDate;
            startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);

        } else if (endDate == null) {//选择结束日期

            // Clicking the start again only redraws, and the start stays selected.
            if (startDate == itemDate) {
                adapter.notifyDataSetChanged();
                return;
            }

            // A day earlier than the start moves the start there instead of forming a backwards
            // range.
            if (itemDate.getDate().getTime() < startDate.getDate().getTime()) {//已经选择好了开始时间但是再点击小于开始时间的时间，就拿click当成新的开始时间

                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);

                startDate = itemDate;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);

            } else {//结束时间

                endDate = itemDate;
                // Dates sit at local midnight, so the span counts whole days. A start on the 1st
                // and an end on the 30th gives 29 and is accepted. An end on the 31st gives 30 and
                // is refused.
                long days = TimeUtils.getTimeSpan(endDate.getDate(), startDate.getDate(), TimeConstants.DAY);
                if (mSelectTimeLimit && days > 29) { // 选择时间大于30天不成功
                    ToastUtils.showShort("选择时间区间不能大于30天");
                    // The refused end is dropped, and the method returns without redrawing. The
                    // start stays selected, so the next click tries again.
                    endDate = null;
                    return;
                }
                endDate.setItemState(DateBean.ITEM_STATE_END_DATE);

                // The in-between days are marked only after the end is stored, because setState
                // looks up the end's position.
                setState();

                if (mDateSelectListener != null) {
                    // Both overloads are called. The two-argument one is abstract and the
                    // three-argument one does nothing by default, so a listener may implement
                    // either.
                    mDateSelectListener.selected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()));
                    mDateSelectListener.selected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()), days);
                }
            }

        } else {//已经选择好了结束时间但是再点击，就拿click当成新的开始时间

            // With a full range, clicking either endpoint does nothing. Any other day starts a new
            // range with that day as the start.
            if (startDate == itemDate || endDate == itemDate) {
                return;
            }

            // This must run before startDate is reassigned, because it finds the range bounds from
            // the current start and end.
            clearState();

            startDate.setItemState(DateBean.ITEM_STATE_NORMAL);

            startDate = itemDate;
            startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);

            endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
            endDate = null;
        }

        // Refreshes the whole list, since one click can change the state of many cells.
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets every item strictly between start and end to normal, blank cells and headers
     * included. The caller resets the endpoints themselves.
     */
    private void clearState() {//新的开始时间需要恢复其余时间状态为正常状态
        if (endDate != null && startDate != null) {
            // Both bounds are found by searching the list, so this costs time linear in the list
            // length.
            int index = adapter.getData().indexOf(startDate) + 1;//开始时间的下一个
            int lastIndex = adapter.getData().indexOf(endDate);

            for (int i = index; i < lastIndex; i++) {
                adapter.getData().get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * Marks the items strictly between start and end as selected. Entries with empty day text,
     * such as blank cells, are skipped so they stay undrawn.
     */
    private void setState() {//选择好了结束时间，则设置中间时间的状态
        if (endDate != null && startDate != null) {
            int index = adapter.getData().indexOf(startDate) + 1;//开始时间的下一个
            int lastIndex = adapter.getData().indexOf(endDate);

            for (int i = index; i < lastIndex; i++) {
                DateBean itemDate = adapter.getData().get(i);
                if (!TextUtils.isEmpty(itemDate.getDay())) {
                    itemDate.setItemState(DateBean.ITEM_STATE_SELECTED);
                }
            }
        }
    }

    /**
     * For each month it adds a header item, then blank cells for the weekdays before day 1, one
     * item per day, and blank cells that fill the last row through Saturday. Any exception, such
     * as a parse failure, is printed and the list built so far is returned, possibly empty.
     */
    private ArrayList<DateBean> dateBeanList() {

        ArrayList<DateBean> list = new ArrayList<>();

        try {
            Calendar calendar = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            LogUtils.i("myLog startDateAmount: "+ startDateAmount +" endDateAmount: "+ endDateAmount);
            // Start of the window: now shifted by startDateAmount months, still carrying the
            // current time of day.
            calendar.add(Calendar.MONTH, startDateAmount);
            Date startDate = new Date(calendar.getTimeInMillis());
            calendar.setTime(startDate);

            // The end is measured from the window start, not from now. Formatting and re-parsing
            // with yyyy-MM-dd trims it to local midnight, so the loop compares by day.
            calendar.add(Calendar.MONTH, endDateAmount);
            Date endDate = sdf.parse(sdf.format(new Date(calendar.getTimeInMillis())));

            // The month cursor is moved to midnight and then to day 1, so each pass lands on the
            // first of a month. A month is kept while its first day is on or before the end date,
            // which includes the end's own month.
            calendar.setTime(sdf.parse(sdf.format(startDate)));
            //将日期设置为当月第一天
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // A separate day cursor, so walking through the days doesn't move the month cursor.
            final Calendar c = Calendar.getInstance();

            while (calendar.getTimeInMillis() <= endDate.getTime()) {

                DateBean monthDate = new DateBean();
                monthDate.setDate(calendar.getTime());
                monthDate.setMonthStr(sdfMonth.format(monthDate.getDate()));
                monthDate.setItemType(DateBean.item_type_month);
                list.add(monthDate);

                c.setTime(calendar.getTime());
                //将日期设置为当月第一天
                c.set(Calendar.DAY_OF_MONTH, 1);
                calendar.getTime();
                // The first of the next month minus one day gives this month's last day, for
                // example 28 or 29 for February.
                c.add(Calendar.MONTH, 1);
                c.add(Calendar.DATE, -1);
                //获取当月的最后一天
                Date monthEnd = c.getTime();
                //从当月第一天到最后一天，按天循环加入
                c.set(Calendar.DAY_OF_MONTH, 1);

                while (c.getTimeInMillis() <= monthEnd.getTime()) {

                    if (c.get(Calendar.DAY_OF_MONTH) == 1) {
                        // DAY_OF_WEEK counts Sunday as 1. A month whose first day is a Wednesday
                        // (4) therefore gets 3 blank cells for Sunday to Tuesday.
                        addDatePlaceholder(list, c.get(Calendar.DAY_OF_WEEK) - 1, monthDate.getMonthStr());
                    }

                    DateBean itemDate = new DateBean();
                    itemDate.setDate(c.getTime());
                    itemDate.setDay(c.get(Calendar.DAY_OF_MONTH) + "");
                    itemDate.setMonthStr(monthDate.getMonthStr());

                    list.add(itemDate);

                    if (c.getTimeInMillis() == monthEnd.getTime()) {
                        int fullNum = 6;
                        // Pads the row after the last day. A last day on Thursday (5) gets 6 - 4 =
                        // 2 blanks for Friday and Saturday, and a Saturday end gets none.
                        addDatePlaceholder(list, fullNum - (c.get(Calendar.DAY_OF_WEEK) - 1), monthDate.getMonthStr());//需要补充的天数
                    }

                    c.add(Calendar.DAY_OF_MONTH, 1);
                }

                // Adding a month to a first-of-month date keeps it on day 1.
                calendar.add(Calendar.MONTH, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Blank cells carry only the month string, with no date or day text. That is how the click and
     * bind code recognise them.
     */
    private void addDatePlaceholder(List<DateBean> list, int placeholdersNum, String monthStr) {
        for (int i = 0; i < placeholdersNum; i++) {
            DateBean dateBean = new DateBean();
            dateBean.setMonthStr(monthStr);
            list.add(dateBean);
        }
    }


    /**
     * Keeps its own list of entries. The outer view reads and changes the items through getData
     * and calls notifyDataSetChanged itself.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<DateBean> mList = new ArrayList<>();
        private OnItemClickListener mListener;
        private String startTimeDesc = "";
        private String endTimeDesc = "";

        private boolean canSelectPassDate = true;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mListener = listener;
        }

        public ArrayList<DateBean> getData() {
            return mList;
        }

        /**
         * Copies the entries instead of keeping the caller's list, and doesn't notify observers.
         */
        public void setData(ArrayList<DateBean> mList) {
            this.mList.clear();
            this.mList.addAll(mList);
        }

        public void setCanSelectPassDate(boolean status) {
            this.canSelectPassDate = status;
        }

        public void setStartAndEndTimeDesc(String startTimeDesc, String endTimeDesc) {
            this.startTimeDesc = startTimeDesc;
            this.endTimeDesc = endTimeDesc;
        }

        @Override
        public int getItemViewType(int position) {
            return mList.get(position).getItemType();
        }

        public static class MonthViewHolder extends RecyclerView.ViewHolder {

            public TextView tvMonth;

            public MonthViewHolder(View itemView) {
                super(itemView);

                tvMonth = itemView.findViewById(R.id.tv_month);
            }

        }

        public static class DayViewHolder extends RecyclerView.ViewHolder {

            public TextView tvDay;
            public TextView tvCheckInCheckOut;

            public DayViewHolder(View itemView) {
                super(itemView);

                tvDay = itemView.findViewById(R.id.tv_day);
                tvCheckInCheckOut = itemView.findViewById(R.id.tv_check_in_check_out);
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == DateBean.item_type_day) { // 日
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                DayViewHolder dayHolder = new DayViewHolder(view);
                // 点击日期item触发事件
                dayHolder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        // The position is read at click time, so the single listener set when the
                        // holder is created stays correct.
                        mListener.onItemClick(v, dayHolder.getLayoutPosition());
                    }
                });
                holder = dayHolder;
            } else if (viewType == DateBean.item_type_month) { // 月
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                MonthViewHolder monthHolder = new MonthViewHolder(view);
                holder = monthHolder;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding doesn't reset every color on every path, because unselected past days return
            // early. Holders are therefore kept out of the recycle pool, so one cell's colors
            // aren't carried into another.
            holder.setIsRecyclable(false);
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthViewHolder = ((MonthViewHolder) holder);
                monthViewHolder.tvMonth.setText(mList.get(position).getMonthStr());
            } else if (holder instanceof DayViewHolder) {
                DayViewHolder dayViewHolder = ((DayViewHolder) holder);
                DateBean date = mList.get(position);

                if (date.getDate()!=null){
                    // This is positive once the cell's midnight has passed. So when
                    // canSelectPassDate is false, today itself is greyed and disabled along with
                    // earlier days.
                    long timeDifference = System.currentTimeMillis() - date.getDate().getTime();
                    if (!canSelectPassDate) {
                        //未来日期或填充view可点击，已过去的日期置灰不可点击
                        if (timeDifference < 0 || TextUtils.isEmpty(date.getDay())) {
                            dayViewHolder.itemView.setEnabled(true);
                            dayViewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.white));
                            dayViewHolder.tvDay.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                        }else {
                            // A disabled view doesn't fire its click listener, so past days can't
                            // be picked.
                            dayViewHolder.itemView.setEnabled(false);
                            dayViewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.line_color));
                            dayViewHolder.tvDay.setTextColor(ColorUtils.getColor(R.color.hui3));
                        }
                    }

                } else {
                    // Entries without a date, such as blank cells, just get a white background.
                    dayViewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.white));
                }

                dayViewHolder.tvDay.setText(date.getDay());
                dayViewHolder.tvCheckInCheckOut.setVisibility(View.GONE);

                // The start and end colors are applied after the grey past-day styling above, so
                // they override it.
                if (date.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || date.getItemState() == DateBean.ITEM_STATE_END_DATE) {//开始时间结束时间用蓝色背景，白色字

                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#198CFF"));
                    dayViewHolder.tvDay.setTextColor(Color.WHITE);
                    dayViewHolder.tvCheckInCheckOut.setVisibility(View.VISIBLE);
                    if (date.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.tvCheckInCheckOut.setText(endTimeDesc);
                    } else {
                        dayViewHolder.tvCheckInCheckOut.setText(startTimeDesc);
                    }

                } else if (date.getItemState() == DateBean.ITEM_STATE_SELECTED) {//已经选择好的区间时间用浅蓝色背景

                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#ECF2FE"));
                    dayViewHolder.tvDay.setTextColor(Color.parseColor("#198CFF"));
                } else if (date.getDate()!=null) { //没选择的时间用正常颜色

                    long timeDifference = System.currentTimeMillis() - date.getDate().getTime();
                    if (!canSelectPassDate) {
                        if (timeDifference >= 0) {
                            // With past dates locked, an unselected past day returns here and
                            // keeps the grey set above.
                            return;
                        }
                    }

                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tvDay.setTextColor(Color.BLACK);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

    }

    /**
     * Reports a click with the adapter position of the clicked day cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The two-argument method is required. The three-argument one adds the day span, is optional,
     * and is called right after the first.
     */
    public interface OnDateSelectedListener {
        void selected(String start, String end);
        default void selected(String start, String end, long mDistanceDay) {

        }
    }
}
