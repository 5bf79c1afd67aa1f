package com.bravivio.im.activity.company.org.enums;

/**
 * Row kinds as numeric codes 0 to 12, in declaration order. A new constant should take the next
 * free code so that codes stay unique.
 */
public enum OrgType {
    SEARCH(0),                  //搜索
    GROUP(1),                   //群组
    COMPANY(2),                 //公司
    ORG(3),                     //组织
    NORMAL(4),                  //正常
    LINE(5),                    //分割线
    NAVIGATION(6),              //导航
    GROUPLIST(7),               //群列表
    EMPTY(8),                   //空
    EMPTY_2(9),                   //空
    ATTENTION(10),               //常用联系人
    ALLSELECT(11),               //全选
    EDIT_SEARCH(12);               //编辑搜索

    /**
     * Numeric code for the row kind. Callers compare this, not the constant.
     */
    private int value = 0;

    OrgType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
