/*
 * Lists records of amount, type, record type and creation time; only the nested record class is
 * Serializable.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.List;

public class MyFundBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String amount;
        /**
         * This is a long, unlike the int times in sibling classes, so it can hold values past
         * 2147483647.
         */
        private long create_at;
        private String record_type;
        private String type;

        public String getAmount() {
            return amount;
        }

        public long getCreate_at() {
            return create_at;
        }

        public String getRecord_type() {
            return record_type;
        }

        public String getType() {
            return type;
        }
    }

}
