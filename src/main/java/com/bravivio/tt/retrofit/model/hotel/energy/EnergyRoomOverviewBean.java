/*
 * Bundles an overview under one ContentBean: a CommonChart, a cost string, a list of strings, pie
 * data and a total rate. Every getter returns the stored field unchanged.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import java.util.List;

public class EnergyRoomOverviewBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private CommonChart chartDataVo;
        private String cost;
        private List<String> list;
        private PieData pieDataVo;
        /**
         * This is a primitive float, so an absent rate reads as 0 and cannot be told apart from a
         * real zero.
         */
        private float totalRate;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public String getCost() {
            return cost;
        }

        public List<String> getList() {
            return list;
        }

        public PieData getPieDataVo() {
            return pieDataVo;
        }

        public float getTotalRate() {
            return totalRate;
        }
    }


    /**
     * Holds the pie slices as a PieContent list; the wrapper and the list can each be null.
     */
    public static class PieData {
        private List<PieContent> data;

        public List<PieContent> getData() {
            return data;
        }
    }

}
