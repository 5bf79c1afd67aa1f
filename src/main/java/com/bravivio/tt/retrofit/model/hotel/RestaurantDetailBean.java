/*
 * Wraps a status code, a message and a list of restaurant detail rows, and each row can carry its
 * own list of child rows of the same shape. A row holds identity (restId, restName, deptId),
 * revenue and guest counts, average cost, open and total tables, open and attendance rates, and a
 * last-period rate. Nesting stops at one level, because ChildRestComplex has the same scalar
 * fields as ContentDTO but no child list. Every field is plain storage, with no derived values or
 * checks.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestaurantDetailBean {

    private int code;
    private String message;
    /**
     * The payload is this list itself. It is null when never set, and the getter returns the same
     * reference the setter received.
     */
    private List<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    public static class ContentDTO {

        /**
         * Rates are doubles here, while RestDetail rows use float and String for fields of the
         * same names. Values copied between the two need explicit conversion.
         */
        private double attendance;
        private String avgCost;
        private String containerGuest;
        private int deptId;
        /**
         * Unset int fields read as 0, so a row that was never filled shows 0 guests, 0 open tables
         * and 0 total tables rather than appearing missing.
         */
        private int guest;
        private double lastPeriodRate;
        private double openRate;
        /**
         * Nothing ties openTable to totalTable or to openRate. For example, 12 open out of 20
         * total can be stored next to any openRate, because nothing here computes 12/20.
         */
        private int openTable;
        private String preCapitalGdp;
        private String restId;
        private String restName;
        /**
         * Revenue is text while guest is an int, so sorting or summing revenue needs parsing by
         * the caller; avgCost and preCapitalGdp are text too.
         */
        private String revenue;
        private int totalTable;
        /**
         * Child rows for this restaurant, null when none were set. An empty list and null are
         * separate states that the caller has to tell apart.
         */
        private List<ChildRestComplex> childRestComplex;

        public String getRestId() {
            return restId;
        }

        public void setRestId(String restId) {
            this.restId = restId;
        }

        public String getRestName() {
            return restName;
        }

        public void setRestName(String restName) {
            this.restName = restName;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public int getGuest() {
            return guest;
        }

        public void setGuest(int guest) {
            this.guest = guest;
        }

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        public String getContainerGuest() {
            return containerGuest;
        }

        public void setContainerGuest(String containerGuest) {
            this.containerGuest = containerGuest;
        }

        public double getAttendance() {
            return attendance;
        }

        public void setAttendance(double attendance) {
            this.attendance = attendance;
        }

        public int getTotalTable() {
            return totalTable;
        }

        public void setTotalTable(int totalTable) {
            this.totalTable = totalTable;
        }

        public int getOpenTable() {
            return openTable;
        }

        public void setOpenTable(int openTable) {
            this.openTable = openTable;
        }

        public double getOpenRate() {
            return openRate;
        }

        public void setOpenRate(double openRate) {
            this.openRate = openRate;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public double getLastPeriodRate() {
            return lastPeriodRate;
        }

        public void setLastPeriodRate(double lastPeriodRate) {
            this.lastPeriodRate = lastPeriodRate;
        }

        public List<ChildRestComplex> getChildRestComplex() {
            return childRestComplex;
        }

        public void setChildRestComplex(List<ChildRestComplex> childRestComplex) {
            this.childRestComplex = childRestComplex;
        }

        /**
         * Has the same scalar fields and types as ContentDTO but is a separate class. Changing a
         * field's type in ContentDTO does not change it here, so the change has to be repeated.
         */
        public static class ChildRestComplex {

            private double attendance;
            private String avgCost;
            private String containerGuest;
            /**
             * As in the parent row, an unset deptId, guest, openTable or totalTable reads as 0,
             * and an unset double reads as 0.0.
             */
            private int deptId;
            private int guest;
            private double lastPeriodRate;
            private double openRate;
            private int openTable;
            private String preCapitalGdp;
            private String restId;
            private String restName;
            /**
             * Revenue and the other text figures come back exactly as set, including null, since
             * this class has no fallback like the one in RestComplex.
             */
            private String revenue;
            /**
             * The child's total table count. Nothing here checks it against the parent row's
             * totalTable, so the child totals need not add up to it.
             */
            private int totalTable;

            public String getRestId() {
                return restId;
            }

            public void setRestId(String restId) {
                this.restId = restId;
            }

            public String getRestName() {
                return restName;
            }

            public void setRestName(String restName) {
                this.restName = restName;
            }

            public String getRevenue() {
                return revenue;
            }

            public void setRevenue(String revenue) {
                this.revenue = revenue;
            }

            public int getGuest() {
                return guest;
            }

            public void setGuest(int guest) {
                this.guest = guest;
            }

            public String getAvgCost() {
                return avgCost;
            }

            public void setAvgCost(String avgCost) {
                this.avgCost = avgCost;
            }

            public String getContainerGuest() {
                return containerGuest;
            }

            public void setContainerGuest(String containerGuest) {
                this.containerGuest = containerGuest;
            }

            public String getPreCapitalGdp() {
                return preCapitalGdp;
            }

            public void setPreCapitalGdp(String preCapitalGdp) {
                this.preCapitalGdp = preCapitalGdp;
            }

            public double getAttendance() {
                return attendance;
            }

            public void setAttendance(double attendance) {
                this.attendance = attendance;
            }

            public int getTotalTable() {
                return totalTable;
            }

            public void setTotalTable(int totalTable) {
                this.totalTable = totalTable;
            }

            public int getOpenTable() {
                return openTable;
            }

            public void setOpenTable(int openTable) {
                this.openTable = openTable;
            }

            public double getOpenRate() {
                return openRate;
            }

            public void setOpenRate(double openRate) {
                this.openRate = openRate;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public double getLastPeriodRate() {
                return lastPeriodRate;
            }

            public void setLastPeriodRate(double lastPeriodRate) {
                this.lastPeriodRate = lastPeriodRate;
            }
        }
    }
}
