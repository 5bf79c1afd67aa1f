/*
 * Pairs a title fixed at construction with a select flag. Only the flag can change afterwards,
 * through setSelect.
 */
package com.bravivio.tt.retrofit.model;

public class ItemProductProgressStatus {
    private boolean select;
    private String title;

    public boolean isSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Takes title first and select second. There is no no-argument constructor.
     */
    public ItemProductProgressStatus(String title, boolean select) {
        this.title = title;
        this.select = select;
    }
}
