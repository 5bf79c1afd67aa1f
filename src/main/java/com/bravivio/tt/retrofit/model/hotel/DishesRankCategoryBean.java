/*
 * Holds a list of category entries, each pairing a code with a name, both strings read through
 * getters with no setters.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DishesRankCategoryBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * If the name is unset it stays null, so display code should check it before use.
         */
        private String categoryChsName;
        private String categoryCode;

        public String getCategoryChsName() {
            return categoryChsName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }
    }

}
