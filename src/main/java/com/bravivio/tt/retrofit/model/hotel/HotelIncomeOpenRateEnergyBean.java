/*
 * Read-only chart tree: content → chartData holds an xaxis list of strings and a list of series,
 * each with a name and a list of Float. Nothing here ties the lengths of xaxis and each series
 * together, so plotting code must check that they match.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelIncomeOpenRateEnergyBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private ContentDTO.ChartDataDTO chartData;

        public ContentDTO.ChartDataDTO getChartData() {
            return chartData;
        }

        public static class ChartDataDTO {
            private List<ContentDTO.ChartDataDTO.SeriesDTO> series;
            /**
             * The xaxis is declared as ArrayList here, while the same shape in
             * HotelIncomeProfileBean uses List.
             */
            private ArrayList<String> xaxis;

            public List<ContentDTO.ChartDataDTO.SeriesDTO> getSeries() {
                return series;
            }

            public ArrayList<String> getXaxis() {
                return xaxis;
            }

            public static class SeriesDTO {
                /**
                 * Elements are boxed Floats, so one null entry throws NullPointerException when it
                 * is unboxed to a float.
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

    }

}
