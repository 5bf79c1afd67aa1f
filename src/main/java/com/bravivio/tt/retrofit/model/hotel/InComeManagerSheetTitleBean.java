/*
 * Holds a single time string, set once by the constructor.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class InComeManagerSheetTitleBean {
    private String time;

    public String getTime() {
        return time;
    }

    public InComeManagerSheetTitleBean(String time) {
        this.time = time;
    }
}
