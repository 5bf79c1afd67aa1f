/*
 * Gives each workbench list item type an int code from 0 to 4 in declaration order, read through
 * value().
 */
package com.bravivio.tt.retrofit.enummodel;

/**
 * 工作台列表项类型
 *
 */
public enum WorklinEnum {


    /**
     * 快速踪迹
     */
    quick_trace(0),

    /**
     * These codes equal ordinal() for now, but callers should read value() so that reordering the
     * constants cannot change them.
     */
    notice(1),
    /**
     * 分割线
     */
    my_app_divider(2),

    /**
     * 应用列表标题
     */
    app_title(3),
    /**
     * 我的应用
     */
    app(4);

    private int value;

    WorklinEnum(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }
}
