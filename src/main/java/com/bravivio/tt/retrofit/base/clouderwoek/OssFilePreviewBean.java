/*
 * Holds a single string in data, null when the response lacks it.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class OssFilePreviewBean {
    private String data;

    public String getData() {
        return data;
    }
}
