/*
 * Holds chainRatio and yearOnYear as doubles, plus a list of points. Each point has an xaxisFormat
 * label and two doubles, income and oldIncome.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomAnalysisPast {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private double chainRatio;
        private List<Content.ContentList> list;
        private double yearOnYear;

        public double getChainRatio() {
            return chainRatio;
        }

        public List<Content.ContentList> getList() {
            return list;
        }

        public double getYearOnYear() {
            return yearOnYear;
        }

        public static class ContentList {
            /**
             * Each point keeps both values side by side, so one list entry supplies income and
             * oldIncome for the same label.
             */
            private double income;
            private double oldIncome;
            private String xaxisFormat;

            public double getIncome() {
                return income;
            }

            public double getOldIncome() {
                return oldIncome;
            }

            public String getXaxisFormat() {
                return xaxisFormat;
            }
        }

    }

}
