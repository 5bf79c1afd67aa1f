/*
 * Carries a single int error_code, which is 0 until set.
 */
package com.bravivio.tt.retrofit.model.find;

public class UpBean {
    private int error_code;

    public int getError_code() {
        return error_code;
    }
}
