/*
 * Gives each company manager type a fixed integer code, with unkown as 0, which value() returns.
 */
package com.bravivio.im.enumtype;

//1招贤纳士，2项目管理，3绩效管理
public enum CompanyManagerType {

    unkown(0),
    zhaoxiannashi(1),
    xiangmuguanli(2),
    jixiaoguanli(3);

    private int value = 0;

    CompanyManagerType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
