package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomAnalysisPast {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int chainRatio;
        private List<Content.ContentList> list;
        private int yearOnYear;

        public int getChainRatio() {
            return chainRatio;
        }

        public List<Content.ContentList> getList() {
            return list;
        }

        public int getYearOnYear() {
            return yearOnYear;
        }

        public static class ContentList {
            private int income;
            private int oldIncome;
            private String xaxisFormat;

            public int getIncome() {
                return income;
            }

            public int getOldIncome() {
                return oldIncome;
            }

            public String getXaxisFormat() {
                return xaxisFormat;
            }
        }

    }

}
