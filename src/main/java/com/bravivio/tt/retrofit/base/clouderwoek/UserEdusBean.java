/*
 * Holds one education entry: area, degree, school, start and end date strings and an int id. It is
 * Serializable, so it can travel through Java serialization.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserEdusBean implements Serializable {
    private String area;
    private String degree;
    /**
     * end can only be written, through setEnd, which is the only method here that changes state;
     * no getter reads it back.
     */
    private boolean end;
    private String end_at;
    private int id;
    private String school;
    private String start_at;

    public String getArea() {
        return area;
    }

    public String getDegree() {
        return degree;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getId() {
        return id;
    }

    public String getSchool() {
        return school;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
