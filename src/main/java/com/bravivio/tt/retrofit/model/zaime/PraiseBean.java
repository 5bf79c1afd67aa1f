/*
 * Carries a single int at data, which reads 0 when the key is absent.
 */
package com.bravivio.tt.retrofit.model.zaime;

public class PraiseBean {
    private int data;

    public int getData() {
        return data;
    }
}
