/*
 * Wraps a single CommonChart as content, with a getter only.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class VcRoomForecastBean {
    private CommonChart content;

    public CommonChart getContent() {
        return content;
    }
}
