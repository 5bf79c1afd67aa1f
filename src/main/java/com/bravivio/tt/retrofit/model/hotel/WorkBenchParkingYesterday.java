/*
 * Parking figures reply with a code, a message and a ContentDTO of counts. ContentDTO holds night
 * and total parking numbers, an average parking time, a staff parking count and its name. Every
 * getter returns the stored value unchanged.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class WorkBenchParkingYesterday {

    /**
     * An unset code reads as 0 and unset content as null.
     */
    private int code;
    private ContentDTO content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ContentDTO {
        /**
         * All the counts are ints that default to 0, so an absent value looks the same as a real
         * zero.
         */
        private int parkingNightNumber;
        private int parkingNumber;
        /**
         * parkingTimeAvg is an int, so it can only hold a whole number. No unit is fixed in this
         * class.
         */
        private int parkingTimeAvg;
        private int staffParking;
        /**
         * staffParkingName is stored alongside the staffParking count, but nothing links the two.
         */
        private String staffParkingName;

        public String getStaffParkingName() {
            return staffParkingName;
        }

        public void setStaffParkingName(String staffParkingName) {
            this.staffParkingName = staffParkingName;
        }

        public int getStaffParking() {
            return staffParking;
        }

        public void setStaffParking(int staffParking) {
            this.staffParking = staffParking;
        }

        public int getParkingNightNumber() {
            return parkingNightNumber;
        }

        public void setParkingNightNumber(int parkingNightNumber) {
            this.parkingNightNumber = parkingNightNumber;
        }

        public int getParkingNumber() {
            return parkingNumber;
        }

        public void setParkingNumber(int parkingNumber) {
            this.parkingNumber = parkingNumber;
        }

        public int getParkingTimeAvg() {
            return parkingTimeAvg;
        }

        public void setParkingTimeAvg(int parkingTimeAvg) {
            this.parkingTimeAvg = parkingTimeAvg;
        }
    }
}
