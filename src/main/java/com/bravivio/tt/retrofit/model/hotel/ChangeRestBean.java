/*
 * Carries a single restId string, read through its getter and null unless set.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ChangeRestBean {
    private String restId;

    public String getRestId() {
        return restId;
    }
}
