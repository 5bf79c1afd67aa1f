/*
 * Chart payload made of x-axis labels, a unit and named series of Float values; only unit has a
 * setter.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CommonChart {
    private List<Series> series;
    private String unit;
    private List<String> xaxis;

    public List<Series> getSeries() {
        return series;
    }

    public String getUnit() {
        return unit;
    }

    public List<String> getXaxis() {
        return xaxis;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public static class Series {
        /**
         * Elements are boxed Float, so a null entry throws NullPointerException when unboxed to
         * float.
         */
        private List<Float> data;
        private String name;

        public List<Float> getData() {
            return data;
        }

        public String getName() {
            return name;
        }
    }

}
