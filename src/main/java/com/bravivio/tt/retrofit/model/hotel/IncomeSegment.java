/*
 * Holds one content object carrying chart data as two lists, series and xaxis. Nothing here sets
 * either field, so both stay null until written from outside.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class IncomeSegment {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<CommonChart.Series> series;
        private List<String> xaxis;

        public List<CommonChart.Series> getSeries() {
            return series;
        }

        public List<String> getXaxis() {
            return xaxis;
        }
    }

}
