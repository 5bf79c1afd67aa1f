/*
 * Lists named entries, each with a string value and a float rate.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CountryDistributionBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        /**
         * Primitive, so it reads 0 when never set and can never be null, unlike the boxed Double
         * rates in other beans.
         */
        private float rate;
        private String value;

        public String getName() {
            return name;
        }

        public float getRate() {
            return rate;
        }

        public String getValue() {
            return value;
        }
    }

}
