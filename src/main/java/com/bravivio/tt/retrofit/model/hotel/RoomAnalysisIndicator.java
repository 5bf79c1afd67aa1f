/*
 * Models a room analysis indicator response in which Content holds one nested object per indicator
 * plus a list of IndicatorTrend entries. Five of the indicator objects pair a value with
 * chainRatio and yearOnYear doubles, so a screen can render each one the same way. Their string
 * getters return "--" for a missing value, but the rules differ. UseRoomNum, OccPctInclOoo and
 * RoomRateAvg test only for null. RevPAR and PeopleNum use TextUtils.isEmpty, so they also replace
 * an empty string. RentPercent alone stores its value as a double with no placeholder.
 */
package com.bravivio.tt.retrofit.model.hotel;

import android.text.TextUtils;

import java.util.List;

/**
 * @Description：房务分析指标
 **/

public class RoomAnalysisIndicator {

    private int code;
    private Content content;
    private String message;


    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each nested object may itself be null if absent from the payload. The "--" defaults apply
     * only once the object exists, so a call such as getRevPAR().getRevPAR() still needs a null
     * check on the outer getter.
     */
    public static class Content {
        private OccPctInclOoo occPctInclOoo;//入住率
        /**
         * May be null; no empty-list default is substituted.
         */
        private List<IndicatorTrend> charts;//趋势图
        private PeopleNum peopleNum;
        private RentPercent rentPercent;
        private RevPAR revPAR;
        private RoomRateAvg roomRateAvg;//日均房价
        private UseRoomNum useRoomNum;

        public OccPctInclOoo getOccPctInclOoo() {
            return occPctInclOoo;
        }

        public void setOccPctInclOoo(OccPctInclOoo occPctInclOoo) {
            this.occPctInclOoo = occPctInclOoo;
        }

        public List<IndicatorTrend> getCharts() {
            return charts;
        }

        public void setCharts(List<IndicatorTrend> charts) {
            this.charts = charts;
        }

        public PeopleNum getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(PeopleNum peopleNum) {
            this.peopleNum = peopleNum;
        }

        public RentPercent getRentPercent() {
            return rentPercent;
        }

        public void setRentPercent(RentPercent rentPercent) {
            this.rentPercent = rentPercent;
        }

        public RevPAR getRevPAR() {
            return revPAR;
        }

        public void setRevPAR(RevPAR revPAR) {
            this.revPAR = revPAR;
        }

        public RoomRateAvg getRoomRateAvg() {
            return roomRateAvg;
        }

        public void setRoomRateAvg(RoomRateAvg roomRateAvg) {
            this.roomRateAvg = roomRateAvg;
        }

        public UseRoomNum getUseRoomNum() {
            return useRoomNum;
        }

        public void setUseRoomNum(UseRoomNum useRoomNum) {
            this.useRoomNum = useRoomNum;
        }

        public static class UseRoomNum {
            private String useRoomNum;
            /**
             * chainRatio and yearOnYear are primitive doubles, so when never set they read 0.0,
             * which looks the same as a reported zero change.
             */
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public String getUseRoomNum() {
                // Null becomes "--", but an empty string is returned as is; for example a value of
                // "" shows blank, not "--".
                return useRoomNum == null ? "--" : useRoomNum;
            }

            public void setUseRoomNum(String useRoomNum) {
                this.useRoomNum = useRoomNum;
            }
        }

        public static class OccPctInclOoo {
            private String occPctInclOoo;
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public String getOccPctInclOoo() {
                // Same null-only rule as UseRoomNum: "0" or "" is passed through, and only null is
                // masked.
                return occPctInclOoo == null ? "--" : occPctInclOoo;
            }

            public void setOccPctInclOoo(String occPctInclOoo) {
                this.occPctInclOoo = occPctInclOoo;
            }
        }

        public static class RoomRateAvg {
            private String roomRateAvg;
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public String getRoomRateAvg() {
                // Null becomes "--", but an empty string is not caught here, unlike
                // RoomManage.getRoomRateAvg, which uses TextUtils.isEmpty.
                return roomRateAvg == null ? "--" : roomRateAvg;
            }

            public void setRoomRateAvg(String roomRateAvg) {
                this.roomRateAvg = roomRateAvg;
            }
        }

        public static class RevPAR {
            private String revPAR;
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public String getRevPAR() {
                // TextUtils.isEmpty covers both null and zero length, so null and "" both give
                // "--", while "0" is returned unchanged.
                return TextUtils.isEmpty(revPAR) ? "--" : revPAR;
            }

            public void setRevPAR(String revPAR) {
                this.revPAR = revPAR;
            }
        }

        public static class RentPercent {
            /**
             * Stored as a double rather than a string, so there is no "--" fallback, and an absent
             * value reads 0.0.
             */
            private double rentPercent;
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public double getRentPercent() {
                return rentPercent;
            }

            public void setRentPercent(double rentPercent) {
                this.rentPercent = rentPercent;
            }
        }

        public static class PeopleNum {
            private String peopleNum;
            private double chainRatio;
            private double yearOnYear;

            public double getChainRatio() {
                return chainRatio;
            }

            public void setChainRatio(double chainRatio) {
                this.chainRatio = chainRatio;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public String getPeopleNum() {
                // Like getRevPAR, both null and "" map to "--".
                return TextUtils.isEmpty(peopleNum) ? "--" : peopleNum;
            }

            public void setPeopleNum(String peopleNum) {
                this.peopleNum = peopleNum;
            }
        }
    }
}
