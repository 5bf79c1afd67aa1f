/*
 * Lists project entries with detail, link, name, pattern, id, and start and end values; only the
 * entry class is Serializable.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.List;

public class TeamProjectBean {
    private List<PfsBean> pfs;

    public List<PfsBean> getPfs() {
        return pfs;
    }

    /**
     * No serialVersionUID is declared, so the default one changes whenever the fields change.
     */
    public static class PfsBean implements Serializable {
        private String detail;
        /**
         * end_at is an int while start_at is a String, so comparing the two needs a conversion
         * first.
         */
        private int end_at;
        private String id;
        private String link;
        private String name;
        private String pattern;
        private String start_at;

        public String getDetail() {
            return detail;
        }

        public int getEnd_at() {
            return end_at;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPattern() {
            return pattern;
        }

        public String getStart_at() {
            return start_at;
        }
    }

}
