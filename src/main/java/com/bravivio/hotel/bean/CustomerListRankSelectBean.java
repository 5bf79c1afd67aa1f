/*
 * Holds one sort option of the customer list: a title with no setter, plus two flags that can
 * change, select for whether the option is chosen and rankUp for its direction.
 */
package com.bravivio.hotel.bean;

/**
 * A sort choice of the customer list.
 */
public class CustomerListRankSelectBean {
    private String title;
    private boolean select;
    private boolean rankUp;

    public String getTitle() {
        return title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getRankUp() {
        return rankUp;
    }

    public void setRankUp(boolean rankUp) {
        this.rankUp = rankUp;
    }
}
