/*
 * Holds a list of entries, each with a name and three float cost rates, read through getters only.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class EachCostRate {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Primitive floats default to 0.0f, so a missing rate looks the same as a real zero rate.
         */
        private float dietCostRate;
        private float drinkCostRate;
        private float foodCostRate;
        private String restName;

        public float getDietCostRate() {
            return dietCostRate;
        }

        public float getDrinkCostRate() {
            return drinkCostRate;
        }

        public float getFoodCostRate() {
            return foodCostRate;
        }

        public String getRestName() {
            return restName;
        }
    }

}
