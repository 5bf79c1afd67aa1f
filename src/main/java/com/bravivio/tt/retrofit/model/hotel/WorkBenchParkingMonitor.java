/*
 * Holds one parking snapshot: totalParking, occupyParking, remainderParking, staffParking,
 * staffParkingName and updateTime, all as Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class WorkBenchParkingMonitor {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String occupyParking;
        /**
         * Nothing here keeps remainderParking consistent with totalParking and occupyParking; each
         * value is stored independently.
         */
        private String remainderParking;
        private String staffParking;
        private String staffParkingName;
        private String totalParking;
        /**
         * updateTime is a String, so sorting or comparing times needs parsing into a date type.
         */
        private String updateTime;

        public String getOccupyParking() {
            return occupyParking;
        }

        public String getRemainderParking() {
            return remainderParking;
        }

        public String getStaffParking() {
            return staffParking;
        }

        public String getStaffParkingName() {
            return staffParkingName;
        }

        public String getTotalParking() {
            return totalParking;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

}
