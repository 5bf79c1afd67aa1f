/*
 * Models a response made of an int code, a message and a content object holding six VIP figures.
 * Callers read the figures through the nested ContentDTO. Every field has a plain getter and
 * setter with no checks, so the bean holds exactly what was put in.
 */
package com.bravivio.hotel.bean;

public class VipStatisticsBean {

    /**
     * A primitive int, so an absent code reads as 0, which is indistinguishable from a real 0.
     */
    private int code;
    /**
     * Null until set, so getContent can return null and callers must check it before reading any
     * figure.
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
     * Static nested, so it can be created and filled without an instance of the outer class.
     */
    public static class ContentDTO {

        /**
         * All six figures are Strings, not numbers. A value may be null or non-numeric text, so
         * any arithmetic or comparison needs parsing and must handle a failed parse.
         */
        private String vipActiveNumber;
        private String vipAddSameMonth;
        private String vipAddToDay;
        private String vipAddYesterday;
        private String vipSleepNumber;
        private String vipStatNumber;

        public String getVipActiveNumber() {
            return vipActiveNumber;
        }

        public void setVipActiveNumber(String vipActiveNumber) {
            this.vipActiveNumber = vipActiveNumber;
        }

        public String getVipAddSameMonth() {
            return vipAddSameMonth;
        }

        public void setVipAddSameMonth(String vipAddSameMonth) {
            this.vipAddSameMonth = vipAddSameMonth;
        }

        public String getVipAddToDay() {
            return vipAddToDay;
        }

        public void setVipAddToDay(String vipAddToDay) {
            this.vipAddToDay = vipAddToDay;
        }

        public String getVipAddYesterday() {
            return vipAddYesterday;
        }

        public void setVipAddYesterday(String vipAddYesterday) {
            this.vipAddYesterday = vipAddYesterday;
        }

        public String getVipSleepNumber() {
            return vipSleepNumber;
        }

        public void setVipSleepNumber(String vipSleepNumber) {
            this.vipSleepNumber = vipSleepNumber;
        }

        public String getVipStatNumber() {
            return vipStatNumber;
        }

        public void setVipStatNumber(String vipStatNumber) {
            this.vipStatNumber = vipStatNumber;
        }
    }
}
