/*
 * Holds one option of a single-choice dialog; the three constructors differ only in which id they
 * fill, and select is the only field that can change later.
 */
package com.bravivio.hotel.bean;

/**
 * An entry of a single-choice dialog, with an int or a text id.
 */
public class DialogSingleSelectBean {
    private String title;
    private boolean select;
    private int id;
    private String strId;

    public DialogSingleSelectBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    /**
     * Leaves strId null, so entries built this way must be read through getId().
     */
    public DialogSingleSelectBean(String title, boolean select, int id) {
        this.title = title;
        this.select = select;
        this.id = id;
    }

    /**
     * Leaves id at 0, so getId() cannot tell this entry from one built with id 0.
     */
    public DialogSingleSelectBean(String title, boolean select, String strId) {
        this.title = title;
        this.select = select;
        this.strId = strId;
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

    public int getId() {
        return id;
    }

    public String getStrId() {
        return strId;
    }
}
