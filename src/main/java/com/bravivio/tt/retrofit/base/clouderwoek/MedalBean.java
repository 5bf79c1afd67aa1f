/*
 * Holds a list of medals, each with its texts, two icons, a count kept as a string, a got flag and
 * an integer type.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class MedalBean {
    private List<MedalsBean> medals;

    public List<MedalsBean> getMedals() {
        return medals;
    }

    public static class MedalsBean {
        private String content;
        private String count;
        private String icon;
        private String icon_s;
        /**
         * is_get reads false when absent, so a missing flag looks the same as a medal not
         * obtained.
         */
        private boolean is_get;
        private int mtype;
        private String name;

        public String getContent() {
            return content;
        }

        public String getCount() {
            return count;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_s() {
            return icon_s;
        }

        public boolean isIs_get() {
            return is_get;
        }

        public int getMtype() {
            return mtype;
        }

        public String getName() {
            return name;
        }
    }

}
