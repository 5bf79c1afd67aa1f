/*
 * Read-only holder for a result with an avatar, a level name, an int member type and a real name;
 * nothing in this file assigns the fields.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class IntegralInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String level_name;
        /**
         * Reads 0 when never assigned, which is the int default.
         */
        private int memberType;
        private String real_name;

        public String getAvatar() {
            return avatar;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getReal_name() {
            return real_name;
        }
    }

}
