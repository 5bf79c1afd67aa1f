/*
 * Holds a data object with two int settings, display_mode and way. Both have setters, so code can
 * change them after the object is built. An unset value reads 0.
 */
package com.bravivio.tt.retrofit.base.im;

public class NoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int display_mode;
        private int way;

        public int getDisplay_mode() {
            return display_mode;
        }

        public int getWay() {
            return way;
        }

        public void setDisplay_mode(int display_mode) {
            this.display_mode = display_mode;
        }

        public void setWay(int way) {
            this.way = way;
        }
    }

}
