/*
 * Holds one list of offers plus an int total. Each offer carries company, requirement, salary,
 * publisher and uuid fields and a nested location holding an id, a name, a parent name and a pid.
 * Every field has only a getter, so the class never changes what it was given.
 */
package com.bravivio.tt.retrofit.model.job;

import java.util.List;

public class JobListBean {
    private List<OffersBean> offers;
    /**
     * Total is a separate field that is not derived from offers. The class does not check it
     * against offers.size(), so the two can differ.
     */
    private int total;

    public List<OffersBean> getOffers() {
        return offers;
    }

    public int getTotal() {
        return total;
    }

    public static class OffersBean {
        private int award;
        private String company_name;
        private String company_stage;
        private String degree_text;
        private String exper_text;
        /**
         * is_urgent is an int rather than a boolean, and the class gives no meaning to its values,
         * so callers decide how to test it.
         */
        private int is_urgent;
        /**
         * This nested object stays null when it was never filled in, so callers of getLocation()
         * must check for null before reading location_id or location_name.
         */
        private OffersBean.LocationBean location;
        /**
         * The salary bounds are two separate ints, and the class does not relate one to the other.
         * Both read 0 when absent.
         */
        private int max_salary;
        private int min_salary;
        private String name;
        private int needs;
        private int offer_prop;
        private String period;
        private String publisher;
        private String publisher_avatar;
        private String publisher_title;
        private String uuid;

        public int getAward() {
            return award;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_stage() {
            return company_stage;
        }

        public String getDegree_text() {
            return degree_text;
        }

        public String getExper_text() {
            return exper_text;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public OffersBean.LocationBean getLocation() {
            return location;
        }

        public int getMax_salary() {
            return max_salary;
        }

        public int getMin_salary() {
            return min_salary;
        }

        public String getName() {
            return name;
        }

        public int getNeeds() {
            return needs;
        }

        public int getOffer_prop() {
            return offer_prop;
        }

        public String getPeriod() {
            return period;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public String getPublisher_title() {
            return publisher_title;
        }

        public String getUuid() {
            return uuid;
        }

        public static class LocationBean {
            private int location_id;
            private String location_name;
            private String parent_name;
            /**
             * Pid and parent_name are stored side by side, and the class keeps no link between
             * them.
             */
            private int pid;

            public int getLocation_id() {
                return location_id;
            }

            public String getLocation_name() {
                return location_name;
            }

            public String getParent_name() {
                return parent_name;
            }

            public int getPid() {
                return pid;
            }
        }

    }

}
