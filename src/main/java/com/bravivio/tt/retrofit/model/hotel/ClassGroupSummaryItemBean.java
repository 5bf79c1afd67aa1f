/*
 * Value object fixed at construction: a display string, an int type and a boolean flag, with no
 * setters to change them later.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ClassGroupSummaryItemBean {
    private boolean positiveOrNegative;
    private int type;
    private String value;

    public boolean isPositiveOrNegative() {
        return positiveOrNegative;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public ClassGroupSummaryItemBean(String value, int type, boolean positiveOrNegative) {
        this.value = value;
        this.type = type;
        this.positiveOrNegative = positiveOrNegative;
    }
}
