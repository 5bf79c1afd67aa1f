/*
 * Holds a response listing conditions that rule a helper out; each has an id, a name and a select
 * flag that can be toggled.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Conditions that rule a helper out.
 */
public class NegateConditionListBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private int id;
        /**
         * The name sits in a field called welfareName, as in the welfare list, though here it
         * names a ruling-out condition.
         */
        private String welfareName;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getWelfareName() {
            return welfareName;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
