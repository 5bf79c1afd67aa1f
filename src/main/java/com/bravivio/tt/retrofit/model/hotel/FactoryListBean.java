/*
 * Holds a list of entries, each with a name, an int number and a boolean select flag. Unlike most
 * holders here, the entries have setters, so callers can change them in place, for example
 * toggling the selection.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FactoryListBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String factoryName;
        private int factoryNo;
        /**
         * The select flag defaults to false, so every entry starts unselected until
         * setSelect(true) is called.
         */
        private boolean select;

        public String getFactoryName() {
            return factoryName;
        }

        public int getFactoryNo() {
            return factoryNo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public void setFactoryNo(int factoryNo) {
            this.factoryNo = factoryNo;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
