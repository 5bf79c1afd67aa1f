/*
 * Carries one int status inside data; status reads 0 when never filled, and data stays null.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class ThreadFollowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }

}
