/*
 * Represents one sheet item: a value, an int type and an optional amount.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

public class SheetListContentItemBean {
    private String amount;
    private int type;
    private String value;

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * This constructor leaves amount null, so getAmount() returns null for items built this way.
     */
    public SheetListContentItemBean(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public SheetListContentItemBean(String value, int type, String amount) {
        this.value = value;
        this.type = type;
        this.amount = amount;
    }
}
