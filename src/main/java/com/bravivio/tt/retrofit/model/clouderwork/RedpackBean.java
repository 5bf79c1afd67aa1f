/*
 * Lists entries of amount, name, id, start, end and used amount, all read-only here.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class RedpackBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * amount is an int while use_amount is a double, so comparing the two widens amount to
         * double.
         */
        private int amount;
        private int end_at;
        private int id;
        private String name;
        /**
         * start_at is a String, but end_at is an int.
         */
        private String start_at;
        private double use_amount;

        public int getAmount() {
            return amount;
        }

        public int getEnd_at() {
            return end_at;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStart_at() {
            return start_at;
        }

        public double getUse_amount() {
            return use_amount;
        }
    }

}
