/*
 * Holds one employment entry: company, title, detail, an int id, start_at as a String and end_at
 * as an int, plus flags.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserEmpsBean implements Serializable {
    private String company;
    private String detail;
    private boolean end;
    /**
     * end_at is an int while start_at is a String, so the two cannot be compared directly without
     * converting one of them.
     */
    private int end_at;
    private int id;
    private boolean start;
    private String start_at;
    private String title;
    private boolean working;

    public String getCompany() {
        return company;
    }

    public String getDetail() {
        return detail;
    }

    public int getEnd_at() {
        return end_at;
    }

    public int getId() {
        return id;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * end and start can only be written, through setEnd and setStart, and no getter reads them
     * back; working, which isWorking reads, has no setter.
     */
    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
