/*
 * Holds one nested popup record read through getters only. No method in these classes assigns a
 * field, so each getter yields the Java default (null or 0) unless the field is set from outside
 * these methods.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class AdBean {
    private PopupBean popup;

    public PopupBean getPopup() {
        return popup;
    }

    public static class PopupBean {
        private String frequency;
        private int id;
        private String link;
        /**
         * id and persist are primitive ints, so an absent value reads as 0 rather than null.
         */
        private int persist;
        private String pic_url;

        public String getFrequency() {
            return frequency;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public int getPersist() {
            return persist;
        }

        public String getPic_url() {
            return pic_url;
        }
    }

}
