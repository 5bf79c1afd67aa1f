/*
 * Chart payload where series is a flat list of Integer values alongside a list of xaxis labels.
 * Nothing here ties the two lists to the same length.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class MaterialCostRateBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<Integer> series;
        private List<String> xaxis;

        public List<Integer> getSeries() {
            return series;
        }

        public List<String> getXaxis() {
            return xaxis;
        }
    }

}
