/*
 * Wraps one CommonChart as its content and returns that same instance.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class Cleaner {
    private CommonChart content;

    public CommonChart getContent() {
        return content;
    }
}
