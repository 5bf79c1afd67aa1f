/*
 * Gives each member type a fixed integer code from 1 to 5, which value() returns; no constant has
 * code 0.
 */
package com.bravivio.im.enumtype;

public enum MemberType {

    insideEmployee(1),// 内部员工（酒店自聘）
    studentEmployee(2),// 实习生
    employEmployee(3),// 外雇员工
    labourEmployee(4),// 劳务工（劳务公司）
    counselorEmployee(5);// 党务工（总）


    private int value = 0;

    MemberType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
