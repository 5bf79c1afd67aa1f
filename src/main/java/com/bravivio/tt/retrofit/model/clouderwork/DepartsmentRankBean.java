/*
 * Holds a count and a ResultBean, which carries a list of RanksBean entries plus staff_count and
 * user_rank strings. All values are read-only through getters.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class DepartsmentRankBean {
    private int count;
    private ResultBean result;

    public int getCount() {
        return count;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.RanksBean> ranks;
        /**
         * staff_count and user_rank are strings, so arithmetic on them needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String staff_count;
        private String user_rank;

        public List<ResultBean.RanksBean> getRanks() {
            return ranks;
        }

        public String getStaff_count() {
            return staff_count;
        }

        public String getUser_rank() {
            return user_rank;
        }

        public static class RanksBean {
            private String avatar;
            private String name;
            private String position;
            /**
             * total is also a string, so sorting entries by it as text compares character by
             * character, and "9" sorts after "10".
             */
            private String total;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getTotal() {
                return total;
            }
        }

    }

}
