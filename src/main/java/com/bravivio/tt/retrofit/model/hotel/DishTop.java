/*
 * Holds a list of dish entries, each with a name, a description, a double income, a float
 * percentage and an int sell count; all values are read-only through getters.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DishTop {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String dishDesc;
        private String dishName;
        /**
         * The income is a double but the percentage is a float, so math mixing them is done in
         * double, and the float carries only about seven significant digits.
         */
        private double income;
        private float percentage;
        private int sellCount;

        public String getDishDesc() {
            return dishDesc;
        }

        public String getDishName() {
            return dishName;
        }

        public double getIncome() {
            return income;
        }

        public float getPercentage() {
            return percentage;
        }

        public int getSellCount() {
            return sellCount;
        }
    }

}
