/*
 * Gives each selection state a fixed integer code, 1 to 3, read back through value().
 */
package com.bravivio.im.activity.company.org.enums;

public enum ChoiceType {
    SELECT(1),                  //被选中
    UNSELECTED(2),              //未选中
    FORBIDSELECT(3);            //不允许选择

    private int value = 0;

    ChoiceType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
