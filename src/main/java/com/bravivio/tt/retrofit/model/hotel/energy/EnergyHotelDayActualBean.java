/*
 * Holds one day's actual energy figures for a hotel in a single ContentBean: a total for each
 * energy kind as a string, plus a table with one entry per department. Every field is private with
 * no setter, so each getter returns only what was filled in from outside, and null when nothing
 * was.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import java.util.List;

public class EnergyHotelDayActualBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String coldCapacity;
        private String electricity;
        private String naturalGas;
        private String steam;
        /**
         * One entry per department; each entry keeps its cells as a list of strings, in the order
         * they were filled.
         */
        private List<TableDetailsBean> tableDetails;
        private String water;

        public String getColdCapacity() {
            return coldCapacity;
        }

        public String getElectricity() {
            return electricity;
        }

        public String getNaturalGas() {
            return naturalGas;
        }

        public String getSteam() {
            return steam;
        }

        public List<TableDetailsBean> getTableDetails() {
            return tableDetails;
        }

        public String getWater() {
            return water;
        }
    }


    public static class TableDetailsBean {
        private String deptName;
        private List<String> detailList;

        public String getDeptName() {
            return deptName;
        }

        public List<String> getDetailList() {
            return detailList;
        }
    }

}
