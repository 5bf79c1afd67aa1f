/*
 * Holds a status code, a message and one content block. The block has chain, finish and growth
 * ratios as floats, a chart object, a revenue string and a statistics date. The only logic is in
 * getRestRev, which substitutes a placeholder for missing revenue; every other getter returns the
 * stored value as is.
 */
package com.bravivio.tt.retrofit.model.hotel;

import android.text.TextUtils;

public class RestComplex {

    private int code;
    private Content content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Content {

        private float chainRatio;
        private CommonChart chartDataVo;
        private float finishRate;
        private float growthRate;
        private String restRev;
        /**
         * The date is kept as text; no format is parsed or checked here.
         */
        private String statisticsDate;

        public float getChainRatio() {
            return chainRatio;
        }

        public void setChainRatio(float chainRatio) {
            this.chainRatio = chainRatio;
        }

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public void setChartDataVo(CommonChart chartDataVo) {
            this.chartDataVo = chartDataVo;
        }

        public float getFinishRate() {
            return finishRate;
        }

        public void setFinishRate(float finishRate) {
            this.finishRate = finishRate;
        }

        public float getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(float growthRate) {
            this.growthRate = growthRate;
        }

        public String getRestRev() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so both read back
            // as "--". For example, null gives "--" while "0" is returned unchanged. The raw field
            // keeps whatever was set.
            return TextUtils.isEmpty(restRev)?"--":restRev;
        }

        public void setRestRev(String restRev) {
            this.restRev = restRev;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }
    }
}
