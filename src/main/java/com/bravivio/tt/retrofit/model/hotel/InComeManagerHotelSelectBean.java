/*
 * Holds a selectable item with an Integer id and a title fixed by the constructor, plus a select
 * flag that setSelect can change.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class InComeManagerHotelSelectBean {
    /**
     * A boxed Integer, so the id may be null, and comparing two ids with == compares references
     * outside the small cached range.
     */
    private Integer id;
    private boolean select;
    private String title;

    public Integer getId() {
        return id;
    }

    public boolean getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public InComeManagerHotelSelectBean(Integer id, boolean select, String title) {
        this.id = id;
        this.select = select;
        this.title = title;
    }
}
