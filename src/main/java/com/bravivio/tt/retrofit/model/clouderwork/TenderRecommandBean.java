/*
 * A list of recommended jobs, each with an id, name, budget bounds, pattern, summary and a nested
 * ent_info holder for a logo; every field is read-only here and stays null unless filled from
 * outside.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class TenderRecommandBean {
    private List<JobsEntity> jobs;

    public List<JobsEntity> getJobs() {
        return jobs;
    }

    public static class JobsEntity {
        private JobsEntity.EntInfoEntity ent_info;
        private String id;
        /**
         * Both budget bounds are strings, so any numeric comparison between them needs parsing
         * first.
         */
        private String max_budget;
        private String min_budget;
        private String name;
        private String pattern;
        private String summary;

        public JobsEntity.EntInfoEntity getEnt_info() {
            return ent_info;
        }

        public String getId() {
            return id;
        }

        public String getMax_budget() {
            return max_budget;
        }

        public String getMin_budget() {
            return min_budget;
        }

        public String getName() {
            return name;
        }

        public String getPattern() {
            return pattern;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Holder for ent_info, keeping only a logo string; ent_info itself may be null, so callers
         * should check it before calling getLogo.
         */
        public static class EntInfoEntity {
            private String logo;

            public String getLogo() {
                return logo;
            }
        }

    }

}
