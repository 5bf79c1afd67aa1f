/*
 * Holds one fee String, readable only through its getter.
 */
package com.bravivio.tt.retrofit.model.hotel.common;

public class CommonFeeListBean {
    private String fee;

    public String getFee() {
        return fee;
    }
}
