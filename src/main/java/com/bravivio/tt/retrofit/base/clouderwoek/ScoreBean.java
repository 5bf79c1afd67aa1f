/*
 * Holds a list of score records, each with a creation time and a score kept as strings, a name and
 * an integer status.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class ScoreBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String create_at;
        private String name;
        /**
         * score is a String, so totals need parsing first; a record missing status reads 0.
         */
        private String score;
        private int status;

        public String getCreate_at() {
            return create_at;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }
    }

}
