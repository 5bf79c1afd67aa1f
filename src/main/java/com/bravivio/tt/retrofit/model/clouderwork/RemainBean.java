/*
 * Holds two ints, count and remain, each 0 until assigned.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class RemainBean {
    private int count;
    private int remain;

    public int getCount() {
        return count;
    }

    public int getRemain() {
        return remain;
    }
}
