/*
 * Holds summary statistics under one Content: a cost and an energy figure as strings, and a
 * CommonChart for the survey chart. Each getter returns the stored field, or null when it was
 * never set.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.hotel.CommonChart;

public class EnergyStatisticsBean {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String cost;
        private String energy;
        private CommonChart surveyChartVo;

        public String getCost() {
            return cost;
        }

        public String getEnergy() {
            return energy;
        }

        public CommonChart getSurveyChartVo() {
            return surveyChartVo;
        }
    }

}
