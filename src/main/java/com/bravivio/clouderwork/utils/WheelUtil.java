/*
 * Fills CharacterPickerWindow date pickers with option lists and shows them at the bottom of a
 * given view, reporting the choice as strings through TimeSelectInterface. One variant offers
 * year, month and day for ten years forward from a start date. The other offers year and month
 * from the start year back to 1970. Each call builds its own lists, and the select listener closes
 * over them to turn the picked indexes back into values.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelUtil {

    /**
     * Defaults isHour to false, so a nonzero start time is moved one day forward.
     */
    public static void showTimeSelect( Context context, final View v, long time,TimeSelectInterface tsi ){
        showTimeSelect(context,v,time,tsi,false);
    }

    public static void showTimeSelect(Context context, final View v, long time,TimeSelectInterface tsi,boolean isHour){
        CharacterPickerWindow mOptions = new CharacterPickerWindow(context);

        final List<String> yearList=new ArrayList<>();
        final List<List<String>> monthList=new ArrayList<>();
        final List<List<List<String>>> dayList=new ArrayList<>();

        Calendar ca = Calendar.getInstance();
        // With time 0 the start is the current date. Otherwise isHour keeps the same day and false
        // adds one; the lenient Calendar rolls over, so the last day of a month becomes the 1st of
        // the next.
        if(time!=0){
            ca.setTimeInMillis(time);
            if(isHour){
                ca.set(Calendar.DAY_OF_MONTH,ca.get(Calendar.DAY_OF_MONTH));
            }else{
                ca.set(Calendar.DAY_OF_MONTH,ca.get(Calendar.DAY_OF_MONTH)+1);
            }
        }
        int y = ca.get(Calendar.YEAR);
        int m = ca.get(Calendar.MONTH)+1;
        int d = ca.get(Calendar.DAY_OF_MONTH);

        // 从起始日期开始，列出十年内可选的年、月、日
        for(int i = y; i < y+10; i ++){
            yearList.add(i+"");
            List<String> monthl=new ArrayList<>();
            List<List<String>> days=new ArrayList<>();
            for(int j = 1; j < 13; j ++){
                // Only the first year skips months before m, so its month list starts at the start
                // month; for example, m = 11 gives only 11 and 12.
                if(i==y && j<m){
                    continue;
                }
                monthl.add(j+"");

                // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days; February gets 29 when i % 4 == 0
                // and 28 otherwise; the rest get 30.
                int number=30;
                if(j==1||j==3||j==5||j==7||j==8||j==10||j==12){
                    number=31;
                }else{
                    if(j==2){
                        if(i%4==0)
                            number=29;
                        else
                            number=28;
                    }
                }

                List<String> dayss=new ArrayList<>();
                for(int k = 1; k <= number; k ++){
                    // Only the start month of the first year drops days before d, so index 0 of
                    // every list points at the start date.
                    if(i==y && j== m && k<d){
                        continue;
                    }
                    dayss.add(k+"");
                }

                days.add(dayss);
            }

            monthList.add( monthl );
            dayList.add( days );
        }

        mOptions.getPickerView().setPicker(yearList, monthList, dayList);
        // Preselects the first entries, which are the start date.
        mOptions.setSelectOptions(0, 0);

        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String Yus = yearList.get(options1);
                String Month = monthList.get(options1).get(option2);
                // Single-digit months and days get a leading zero, so month "3" and day "7" become
                // "03" and "07"; the year is passed on unchanged.
                if(Month.length()==1)
                    Month = "0"+Month;
                String Day = dayList.get(options1).get(option2).get(options3);
                if(Day.length()==1)
                    Day = "0"+Day;

                if(tsi != null){
                    tsi.onTimeSelect(Yus,Month,Day);
                }
            }
        });
        mOptions.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public static void showTimeSelect( Context context, final View v, long time,boolean bool,TimeSelectInterface tsi ){
        CharacterPickerWindow mOptions = new CharacterPickerWindow(context,bool);

        final List<String> yearList=new ArrayList<>();
        final List<List<String>> monthList=new ArrayList<>();

        Calendar ca = Calendar.getInstance();
        if(time!=0){
            ca.setTimeInMillis(time);
            // Moves a nonzero time one day forward, as the other variant does; time 0 uses the
            // current date.
            ca.set(Calendar.DAY_OF_MONTH,ca.get(Calendar.DAY_OF_MONTH)+1);
        }
        int y = ca.get(Calendar.YEAR);
        int m = ca.get(Calendar.MONTH)+1;

        // t is chosen so that y - t equals 1970, which makes 1970 the last year listed.
        int t = y-1970;

        // 从当前年份倒序列到1970年，当前年份只列到当前月
        for(int i = y; i >= y-t; i --){
            yearList.add(i+"年");
            List<String> monthl=new ArrayList<>();
            // Months run from 12 down, and the start year lists only those up to m, so index 0 is
            // always the latest month.
            for(int j = 12; j > 0 ; j--){
                if(i==y && j>m){
                    continue;
                }
                monthl.add(j+"月");
            }
            monthList.add( monthl );
        }
        mOptions.getPickerView().setPicker(yearList, monthList);
        mOptions.setSelectOptions(0, 0);

        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A negative year index is reported as three empty strings.
                if(options1< 0){
                    if(tsi != null){
                        tsi.onTimeSelect("","","");
                    }
                    return;
                }
                // The 年 and 月 suffixes are stripped before reporting, and the day is always "0"
                // because there is no day column.
                String Yus = yearList.get(options1).replace("年","");
                String Month = monthList.get(options1).get(option2).replace("月","");
                if(Month.length()==1)
                    Month = "0"+Month;

                if(tsi != null){
                    tsi.onTimeSelect(Yus,Month,"0");
                }
            }
        });
        mOptions.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    public interface TimeSelectInterface{
        void onTimeSelect(String year,String month,String day);
    }
}
