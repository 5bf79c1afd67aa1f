/*
 * Holds one qrcode string behind a getter; it reads null when unset.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class PersonZxingBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
