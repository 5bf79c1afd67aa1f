/*
 * Holds a task's cost breakdown: content gives totalPeople and totalCost plus one cost row per
 * helper, each with the helper's salaryType, points, unitCost and helperCost.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Cost details of a task.
 */
public class TaskChargeDetailBean {
    private int code;
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * totalPeople is an int while totalCost is text; nothing here ties totalPeople to
         * costList.size() or totalCost to the sum of helperCost, so the totals show as sent.
         */
        private int totalPeople;
        private String totalCost;
        private ArrayList<CostListDTO> costList;

        public int getTotalPeople() {
            return totalPeople;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public ArrayList<CostListDTO> getCostList() {
            return costList;
        }

        /**
         * salaryType: 1 by points, 2 by hours, 3 by days.
         */
        public static class CostListDTO {
            private String helperName;
            private String helperAvatar;
            private int salaryType;
            /**
             * points, unitCost and helperCost are strings, so any check of the figures against
             * each other requires parsing each one first.
             */
            private String points;
            private String unitCost;
            private String helperCost;

            public String getHelperName() {
                return helperName;
            }

            public String getHelperAvatar() {
                return helperAvatar;
            }

            public int getSalaryType() {
                return salaryType;
            }

            public String getPoints() {
                return points;
            }

            public String getUnitCost() {
                return unitCost;
            }

            public String getHelperCost() {
                return helperCost;
            }
        }
    }
}
