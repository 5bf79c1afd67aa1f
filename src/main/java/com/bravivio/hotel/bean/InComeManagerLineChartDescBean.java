/*
 * Holds one legend entry of the income line chart: a title set once at construction and a select
 * flag, the only field that can change.
 */
package com.bravivio.hotel.bean;

/**
 * A line of the income chart legend.
 */
public class InComeManagerLineChartDescBean {
    private String title;
    private boolean select;

    public InComeManagerLineChartDescBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
