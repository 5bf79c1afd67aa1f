/*
 * Draws day cells for a month calendar. Days in the shown month display their number and highlight
 * the chosen date, while days from neighbouring months are hidden. setChooseDate stores the chosen
 * date and asks the calendar to redraw so the highlight moves.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.necer.calendar.MonthCalendar;
import com.necer.painter.CalendarAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class CustomCalendarAdapter extends CalendarAdapter {

    private Date chooseDate;

    public void setChooseDate(MonthCalendar mCalendar,Date date) {
        this.chooseDate = date;
        mCalendar.notifyCalendar();
    }

    @Override
    public View getCalendarItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_calendar_item, null);
    }


    // 必须实现的方法，建议直接调用onBindCurrentMonthOrWeekView(view, localDate, list)
    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> list) {
        onBindCurrentMonthOrWeekView(view, localDate, list);
    }
    // 必须实现的方法， view对应的layout为adapter的getCalendarItemView()返回的那个view
    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> list) {

        View select = view.findViewById(R.id.ll_content);
        TextView tv_item = view.findViewById(R.id.tv_item);
        tv_item.setText(String.valueOf(localDate.getDayOfMonth()));

        // Dates in list are left untouched, so their cell keeps whatever look it already had; only
        // the other dates are restyled here.
        if(!list.contains(localDate)){
            // Both dates are formatted as yyyy-MM-dd before comparing, so only the calendar day
            // counts and the time of day is ignored.
            if(chooseDate!=null && DateUtil.getDateToString("yyyy-MM-dd",chooseDate).equals(DateUtil.getDateToString("yyyy-MM-dd", localDate.toDate()))){
                select.setBackgroundResource(R.drawable.bg_btn_f948047_6);
                tv_item.setTextColor(Color.WHITE);
            }else{
                // Every date that is not chosen is reset to a white background, which clears the
                // old highlight when setChooseDate triggers a redraw.
                select.setBackgroundColor(Color.WHITE);
                tv_item.setTextColor(Color.parseColor("#D9000000"));
            }
        }
    }
    // 必须实现的方法， 上个月或者下个月的时间,list为选中的日期集合
    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> list) {
        // view为当前列表中那个view的对象
        view.findViewById(R.id.ll_content).setVisibility(View.GONE);

    }
}
