/*
 * Holds one Content object under content, whose two floats and CommonChart are read and written
 * straight through plain accessors with no derivation.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

public class EnergyRoomCompareBean extends BaseBeanTwo {

    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        /**
         * ratio and yearOnYear are primitive floats, so a Content whose values were never set
         * reports 0 for both, while chartDataVo stays null and must be checked before use.
         */
        private float ratio;
        private float yearOnYear;
        private CommonChart chartDataVo;

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public float getYearOnYear() {
            return yearOnYear;
        }

        public void setYearOnYear(float yearOnYear) {
            this.yearOnYear = yearOnYear;
        }

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public void setChartDataVo(CommonChart chartDataVo) {
            this.chartDataVo = chartDataVo;
        }


    }
}
