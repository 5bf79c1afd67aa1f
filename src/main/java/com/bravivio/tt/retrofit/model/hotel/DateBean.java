/*
 * Mutable calendar cell: a Date plus day and month text, an item type of day or month, and a state
 * for range selection, each with a getter and a setter.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.Date;

public class DateBean {
    public static final int item_type_day = 1;
    public static final int item_type_month = 2;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    private Date date;
    private String day;
    private int itemState;
    /**
     * Starts as item_type_day (1), while itemState starts at 0, which equals ITEM_STATE_NORMAL.
     */
    private int itemType = item_type_day;
    private String monthStr;

    public Date getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getItemState() {
        return itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Accepts any int; nothing checks it against the ITEM_STATE constants.
     */
    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
