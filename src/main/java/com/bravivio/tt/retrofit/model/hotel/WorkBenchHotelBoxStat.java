/*
 * Box statistics reply: a Content with box guest and box count totals, added to BaseBeanTwo's own
 * members. The class only stores and returns values.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

public class WorkBenchHotelBoxStat  extends BaseBeanTwo {

    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {

        /**
         * The two counts are ints that default to 0, while boxRevenueTotal is a string kept
         * exactly as given.
         */
        private int boxGuestTotal;

        private int boxNumTotal;

        private String boxRevenueTotal;

        public int getBoxGuestTotal() {
            return boxGuestTotal;
        }

        public void setBoxGuestTotal(int boxGuestTotal) {
            this.boxGuestTotal = boxGuestTotal;
        }

        public int getBoxNumTotal() {
            return boxNumTotal;
        }

        public void setBoxNumTotal(int boxNumTotal) {
            this.boxNumTotal = boxNumTotal;
        }

        public String getBoxRevenueTotal() {
            return boxRevenueTotal;
        }

        public void setBoxRevenueTotal(String boxRevenueTotal) {
            this.boxRevenueTotal = boxRevenueTotal;
        }

    }
}
