/*
 * Pairs a welfare title with a selected flag; after construction only the flag can change, through
 * setSelect.
 */
package com.bravivio.hotel.bean;

/**
 * A welfare choice of a new task.
 */
public class CreateTaskSelectWelfareBean {
    private boolean select;
    private String title;

    public CreateTaskSelectWelfareBean(boolean select, String title) {
        this.select = select;
        this.title = title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }
}
