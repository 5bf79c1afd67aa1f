/*
 * Name and count pair, both strings, set only through the two-argument constructor and not
 * changeable afterwards.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class AttendanceStatisticsBean {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public AttendanceStatisticsBean(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
