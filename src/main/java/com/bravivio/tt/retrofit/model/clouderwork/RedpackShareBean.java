/*
 * Holds an int amount and a url string, both read through getters.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class RedpackShareBean {
    private int amount;
    private String url;

    public int getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }
}
