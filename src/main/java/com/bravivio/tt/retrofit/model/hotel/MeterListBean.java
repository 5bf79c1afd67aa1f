/*
 * Holds an int code and a list of meters, each with an int id, a meterName and a select flag.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class MeterListBean {
    private int code;
    private List<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private int id;
        private String meterName;
        /**
         * The only field with a setter, so a caller can toggle it per entry after loading. It
         * reads false until set, and its getter is named getSelect.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getMeterName() {
            return meterName;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
