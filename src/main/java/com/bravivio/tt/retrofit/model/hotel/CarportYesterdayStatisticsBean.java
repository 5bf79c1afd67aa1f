/*
 * Holds one parking summary reply: a code and a message around a ContentDTO with parking counts,
 * an average time and two breakdown lists, one by city and one by province. Each list entry has
 * its own parkingNumber and a ratio kept as text. Nothing is summed or checked here; the values
 * are stored as received.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CarportYesterdayStatisticsBean {


    /**
     * code : 50000
     * content : {"staffParking":2,"parkingNightNumber":0,"parkingNumber":4,"parkingStatisticsWithCityVo":[{"city":"上海市","parkingNumber":4,"ratio":"100%"}],"parkingStatisticsWithProvinceVo":[{"parkingNumber":4,"province":"上海","ratio":"100%"}],"parkingTimeAvg":120}
     * message : SUCCESS
     */

    private int code;
    /**
     * content stays null until set, so callers must check it before reading any count.
     */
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

    /**
     * The counts and parkingTimeAvg are ints with no unit stated, so a missing value reads as 0
     * and no fraction can be held.
     */
    public static class ContentDTO {
        /**
         * staffParking : 2
         * parkingNightNumber : 0
         * parkingNumber : 4
         * parkingStatisticsWithCityVo : [{"city":"上海市","parkingNumber":4,"ratio":"100%"}]
         * parkingStatisticsWithProvinceVo : [{"parkingNumber":4,"province":"上海","ratio":"100%"}]
         * parkingTimeAvg : 120
         */

        private int staffParking;
        private int parkingNightNumber;
        private int parkingNumber;
        private int parkingTimeAvg;
        /**
         * staffParkingName is absent from the sample in the block comment above. As a String, it
         * stays null whenever the reply leaves it out.
         */
        private String staffParkingName;
        /**
         * Both breakdown lists stay null if never set. In the sample, each list holds one entry
         * whose parkingNumber equals the overall parkingNumber, but no code here enforces that
         * match.
         */
        private List<ParkingStatisticsWithCityVoDTO> parkingStatisticsWithCityVo;
        private List<ParkingStatisticsWithProvinceVoDTO> parkingStatisticsWithProvinceVo;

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

        /**
         * Returns the stored list directly, not a copy, so edits made through it change this
         * object.
         */
        public List<ParkingStatisticsWithCityVoDTO> getParkingStatisticsWithCityVo() {
            return parkingStatisticsWithCityVo;
        }

        public void setParkingStatisticsWithCityVo(List<ParkingStatisticsWithCityVoDTO> parkingStatisticsWithCityVo) {
            this.parkingStatisticsWithCityVo = parkingStatisticsWithCityVo;
        }

        public List<ParkingStatisticsWithProvinceVoDTO> getParkingStatisticsWithProvinceVo() {
            return parkingStatisticsWithProvinceVo;
        }

        public void setParkingStatisticsWithProvinceVo(List<ParkingStatisticsWithProvinceVoDTO> parkingStatisticsWithProvinceVo) {
            this.parkingStatisticsWithProvinceVo = parkingStatisticsWithProvinceVo;
        }

        public int getParkingTimeAvg() {
            return parkingTimeAvg;
        }

        public void setParkingTimeAvg(int parkingTimeAvg) {
            this.parkingTimeAvg = parkingTimeAvg;
        }

        /**
         * One city row. city, parkingNumber and ratio are independent, so the ratio is never
         * recomputed from the counts.
         */
        public static class ParkingStatisticsWithCityVoDTO {
            /**
             * city : 上海市
             * parkingNumber : 4
             * ratio : 100%
             */

            private String city;
            private int parkingNumber;
            /**
             * ratio is text that includes its own percent sign, as in the sample. Numeric use must
             * strip the sign and parse the rest, and a null or malformed string would fail that
             * parse.
             */
            private String ratio;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getParkingNumber() {
                return parkingNumber;
            }

            public void setParkingNumber(int parkingNumber) {
                this.parkingNumber = parkingNumber;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }
        }

        /**
         * Same shape as the city row but keyed by province, with the fields in a different order.
         * The two classes share no base type, so code handling both must treat them separately.
         */
        public static class ParkingStatisticsWithProvinceVoDTO {
            /**
             * parkingNumber : 4
             * province : 上海
             * ratio : 100%
             */

            private int parkingNumber;
            private String province;
            private String ratio;

            public int getParkingNumber() {
                return parkingNumber;
            }

            public void setParkingNumber(int parkingNumber) {
                this.parkingNumber = parkingNumber;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }
        }
    }
}
