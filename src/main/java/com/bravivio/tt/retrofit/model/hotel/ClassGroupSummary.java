/*
 * Wraps a list of per-team summary rows whose metrics (attendance, percentage, revenue and its
 * ratios) all arrive as strings, so any numeric use needs parsing by the caller.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ClassGroupSummary {
    /**
     * Returned as the stored list itself; it is null when never assigned, and the class offers no
     * way to set it.
     */
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String attendance;
        private String percentage;
        private String preCapitalGdp;
        private String revenue;
        private String revenueChainRatio;
        private String revenueYearOnYear;
        private String team;

        public String getAttendance() {
            return attendance;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public String getRevenue() {
            return revenue;
        }

        public String getRevenueChainRatio() {
            return revenueChainRatio;
        }

        public String getRevenueYearOnYear() {
            return revenueYearOnYear;
        }

        public String getTeam() {
            return team;
        }
    }

}
