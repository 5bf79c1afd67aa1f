/*
 * Wraps a single CommonChart, which callers reach through getContent().getChartDataVo(); either
 * step can be null.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.hotel.CommonChart;

public class EnergyRoomHourBean {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private CommonChart chartDataVo;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }
    }

}
