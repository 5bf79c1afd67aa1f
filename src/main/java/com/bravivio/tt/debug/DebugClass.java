/*
 * A standalone main that parses a fixed date and prints the week-start and week-end strings
 * DateUtil returns for it, both formatted as yyyy-MM-dd.
 */
package com.bravivio.tt.debug;

import com.bravivio.imui.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugClass {
    public static void main(String[] args) {

        // If parsing throws, date stays null, and that null is what both DateUtil calls receive.
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse("2020-08-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String startTime2 = DateUtil.getWeekStart(date, "yyyy-MM-dd");
        String endTime2 = DateUtil.getWeekEnd(date, "yyyy-MM-dd");
        System.out.println("startTime2：" + startTime2);
        System.out.println("endTime2：" + endTime2);

    }
}
