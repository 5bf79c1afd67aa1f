/*
 * Assigns each list item kind a fixed int code, read through value(); the codes run from 1 to 3.
 */
package com.bravivio.tt.retrofit.enummodel;

/**
 * 列表项视图类型
 *
 */
public enum ThreadViewType {

    nomal(1),
    nomoreNew(2),
    divider(3);
    int value;
    ThreadViewType(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }
}
