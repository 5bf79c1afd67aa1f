/*
 * Holds date, fullDate, week and a weekEnd flag. The three Strings have setters, but weekEnd does
 * not.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RoomScheduledDateInfo {
    private String date;
    private String fullDate;
    private String week;
    /**
     * No setter exists, so outside code cannot change it, and it stays false unless set by
     * reflection.
     */
    private boolean weekEnd;

    public String getDate() {
        return date;
    }

    public String getFullDate() {
        return fullDate;
    }

    public String getWeek() {
        return week;
    }

    public boolean isWeekEnd() {
        return weekEnd;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
