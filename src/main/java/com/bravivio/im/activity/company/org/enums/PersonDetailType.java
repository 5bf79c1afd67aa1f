/*
 * Gives each kind of person detail a fixed integer code, 0 to 4, read back through value().
 */
package com.bravivio.im.activity.company.org.enums;

public enum PersonDetailType {
    PHONE(0),                  //电话
    EMAIL(1),                  //邮箱
    DEPARTMENT(2),             //部门
    POSITION(3),               //职位
    NAME(4);                   //名字

    private int value = 0;

    PersonDetailType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
