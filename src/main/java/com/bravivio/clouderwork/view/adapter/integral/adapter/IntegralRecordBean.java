package com.bravivio.clouderwork.view.adapter.integral.adapter;

/**
 * A row of the points record: a month header (month, total, whether it is the current month) or one entry of that month (date, text, score); type is an IntegralRecordEnum value.
 */
public class IntegralRecordBean {
    private int type;
    private String month;
    private String total;
    private boolean currentMonth;
    private String date;
    private String text;
    private String score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
