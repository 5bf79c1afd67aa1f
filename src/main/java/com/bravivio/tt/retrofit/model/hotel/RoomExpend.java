/*
 * Holds two CommonChart values, consumeCompareChartVo and singleRoomCompareChartVo. It also holds
 * a list of ConsumeVos entries, each carrying a title, a money String and a double yearOnYear.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomExpend {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private CommonChart consumeCompareChartVo;
        private List<Content.ConsumeVos> consumeVos;
        private CommonChart singleRoomCompareChartVo;

        public CommonChart getConsumeCompareChartVo() {
            return consumeCompareChartVo;
        }

        public List<Content.ConsumeVos> getConsumeVos() {
            return consumeVos;
        }

        public CommonChart getSingleRoomCompareChartVo() {
            return singleRoomCompareChartVo;
        }

        public static class ConsumeVos {
            /**
             * money is a String while yearOnYear is a double, so only yearOnYear can be used in
             * arithmetic without parsing.
             */
            private String money;
            private String title;
            private double yearOnYear;

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }
        }

    }

}
