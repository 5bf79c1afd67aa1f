/*
 * Wraps the option lists for job filters: six lists, one per parameter group. All six use the same
 * NameBean type, which has an id, a name and min and max salary ints. Because every group shares
 * NameBean, entries outside the salary list still carry the salary fields, and those read 0 when
 * not set.
 */
package com.bravivio.tt.retrofit.model.job;

import java.util.List;

public class JobParamsBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private List<ParamsBean.NameBean> education_requirements;
        private List<ParamsBean.NameBean> expected_salary;
        private List<ParamsBean.NameBean> offer_publish;
        private List<ParamsBean.NameBean> renewal;
        private List<ParamsBean.NameBean> resident_period;
        private List<ParamsBean.NameBean> working_years;

        public List<ParamsBean.NameBean> getEducation_requirements() {
            return education_requirements;
        }

        public List<ParamsBean.NameBean> getExpected_salary() {
            return expected_salary;
        }

        public List<ParamsBean.NameBean> getOffer_publish() {
            return offer_publish;
        }

        public List<ParamsBean.NameBean> getRenewal() {
            return renewal;
        }

        public List<ParamsBean.NameBean> getResident_period() {
            return resident_period;
        }

        public List<ParamsBean.NameBean> getWorking_years() {
            return working_years;
        }

        public static class NameBean {
            private int id;
            private int max_salary;
            private int min_salary;
            private String name;

            public int getId() {
                return id;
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

            /**
             * Name is the only field with a setter, so a caller can relabel an option while its id
             * and salary bounds stay as they were.
             */
            public void setName(String name) {
                this.name = name;
            }
        }

    }

}
