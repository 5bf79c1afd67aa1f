/*
 * Models a room statistics response in which Content holds five nested count objects, each storing
 * its count as a string. Four of them, FreeRoomNum, InnerUseRoomNum, OooRoomNum and OosRoomNum,
 * also carry chainRatio and yearOnYear doubles, while RoomNum carries the count alone. Every count
 * getter returns "--" when its string is null, and only then, so an empty string passes through.
 * The nested objects themselves have no default and may be null.
 */
package com.bravivio.tt.retrofit.model.hotel;

/**
 * @Description：房务 统计
 **/

public class RoomAnalysisStatistic {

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
     * Callers reach a count in two steps, such as getFreeRoomNum().getFreeRoomNum(). The first
     * step can be null when the payload omits that object.
     */
    public static class Content {

        private FreeRoomNum freeRoomNum;//空房
        private InnerUseRoomNum innerUseRoomNum;
        private OooRoomNum oooRoomNum;
        private OosRoomNum oosRoomNum;
        private RoomNum roomNum;//可售房

        public FreeRoomNum getFreeRoomNum() {
            return freeRoomNum;
        }

        public void setFreeRoomNum(FreeRoomNum freeRoomNum) {
            this.freeRoomNum = freeRoomNum;
        }

        public InnerUseRoomNum getInnerUseRoomNum() {
            return innerUseRoomNum;
        }

        public void setInnerUseRoomNum(InnerUseRoomNum innerUseRoomNum) {
            this.innerUseRoomNum = innerUseRoomNum;
        }

        public OooRoomNum getOooRoomNum() {
            return oooRoomNum;
        }

        public void setOooRoomNum(OooRoomNum oooRoomNum) {
            this.oooRoomNum = oooRoomNum;
        }

        public OosRoomNum getOosRoomNum() {
            return oosRoomNum;
        }

        public void setOosRoomNum(OosRoomNum oosRoomNum) {
            this.oosRoomNum = oosRoomNum;
        }

        public RoomNum getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(RoomNum roomNum) {
            this.roomNum = roomNum;
        }

        /**
         * Unlike its four siblings, carries only the count, with no chainRatio or yearOnYear to
         * show beside it.
         */
        public static class RoomNum {
            private String roomNum;

            public String getRoomNum() {
                return roomNum == null ? "--" : roomNum;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }
        }

        public static class OosRoomNum {
            private String oosRoomNum;
            /**
             * Primitive doubles: a missing value reads 0.0, the same as a reported zero.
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

            public String getOosRoomNum() {
                // Null gives "--", while "" or "0" are returned unchanged.
                return oosRoomNum == null ? "--" : oosRoomNum;
            }

            public void setOosRoomNum(String oosRoomNum) {
                this.oosRoomNum = oosRoomNum;
            }
        }

        /**
         * Same shape as OosRoomNum, but the classes share no base type. A change to the null rule
         * or the ratio fields must be repeated in each count class.
         */
        public static class OooRoomNum {
            private String oooRoomNum;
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

            public String getOooRoomNum() {
                return oooRoomNum == null ? "--" : oooRoomNum;
            }

            public void setOooRoomNum(String oooRoomNum) {
                this.oooRoomNum = oooRoomNum;
            }
        }

        /**
         * Same value, chainRatio and yearOnYear layout as the other count classes, with the same
         * null-only "--" rule in its getter.
         */
        public static class InnerUseRoomNum {
            private String innerUseRoomNum;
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

            public String getInnerUseRoomNum() {
                return innerUseRoomNum == null ? "--" : innerUseRoomNum;
            }

            public void setInnerUseRoomNum(String innerUseRoomNum) {
                this.innerUseRoomNum = innerUseRoomNum;
            }
        }

        /**
         * Follows the same pattern, so an empty freeRoomNum string is shown as blank rather than
         * "--".
         */
        public static class FreeRoomNum {
            private String freeRoomNum;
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

            public String getFreeRoomNum() {
                return freeRoomNum == null ? "--" : freeRoomNum;
            }

            public void setFreeRoomNum(String freeRoomNum) {
                this.freeRoomNum = freeRoomNum;
            }
        }
    }
}
