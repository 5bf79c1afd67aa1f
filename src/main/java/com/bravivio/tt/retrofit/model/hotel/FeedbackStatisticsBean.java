/*
 * Read-only tree rooted at content with two lists of issue entries, customerIssueList and
 * rndIssueList, each entry holding an int id, an int drillDown, and name, value and returnType
 * strings. The layout matches FeedbackMonitorBean exactly, but these are distinct classes, so
 * instances of one cannot be assigned to the other's types. Unset lists are null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FeedbackStatisticsBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.CustomerIssueListBean> customerIssueList;
        private List<ContentBean.RndIssueListBean> rndIssueList;

        public List<ContentBean.CustomerIssueListBean> getCustomerIssueList() {
            return customerIssueList;
        }

        public List<ContentBean.RndIssueListBean> getRndIssueList() {
            return rndIssueList;
        }

        /**
         * Identical in fields to RndIssueListBean below; a change to one entry shape must be
         * mirrored in the other if both should stay alike.
         */
        public static class CustomerIssueListBean {
            /**
             * A primitive int here defaults to 0 when unset, unlike a boxed Integer, which would
             * stay null.
             */
            private int drillDown;
            private int id;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }


        public static class RndIssueListBean {
            private int drillDown;
            private int id;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
