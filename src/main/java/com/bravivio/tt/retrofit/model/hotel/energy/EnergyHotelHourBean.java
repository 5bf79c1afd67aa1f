/*
 * Adds one CommonChart under content to what BaseBeanTwo declares; getContent returns null until
 * setContent has been called.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

public class EnergyHotelHourBean extends BaseBeanTwo {
    private CommonChart content;

    public CommonChart getContent() {
        return content;
    }

    public void setContent(CommonChart content) {
        this.content = content;
    }
}
