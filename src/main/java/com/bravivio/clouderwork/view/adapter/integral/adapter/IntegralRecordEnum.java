/*
 * Integer view-type codes 1 to 5 (MONTH, ITEM_FOR_MONTH, LINE_V, LINE_E, LINE_H) that
 * IntegralRecordAdapter matches against each bean's type. value() returns the code.
 */
package com.bravivio.clouderwork.view.adapter.integral.adapter;

public enum IntegralRecordEnum {
    MONTH(1), ITEM_FOR_MONTH(2), LINE_V(3), LINE_E(4), LINE_H(5);

    private int value;

    IntegralRecordEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
