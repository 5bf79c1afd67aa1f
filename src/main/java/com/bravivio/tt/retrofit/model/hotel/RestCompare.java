/*
 * Holds one CommonChart under content, readable only through its getter.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestCompare {
    private CommonChart content;

    public CommonChart getContent() {
        return content;
    }
}
