/*
 * Response wrapper for one helper's salary settlement detail: a code and message, plus content
 * with a total cost, the helper's name and avatar, and a list of per-work-type entries. Each entry
 * holds a point value, an int salary type, a settlement cost, a unit cost and a work name. Plain
 * getters and setters only.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class SalarySettlementDetailBean {

    private int code;

    private String message;
    /**
     * Null until set, so callers check it before reading any detail.
     */
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ContentDTO {

        /**
         * Total cost kept as a string; no sum over the entries is computed here.
         */
        private String totalCost;
        private String helperAvatar;
        private String helperName;
        /**
         * Held by reference and null until set, so iteration needs a null check.
         */
        private List<WorkTypeSettlementVoListDTO> workTypeSettlementVoList;

        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getHelperAvatar() {
            return helperAvatar;
        }

        public void setHelperAvatar(String helperAvatar) {
            this.helperAvatar = helperAvatar;
        }

        public String getHelperName() {
            return helperName;
        }

        public void setHelperName(String helperName) {
            this.helperName = helperName;
        }

        public List<WorkTypeSettlementVoListDTO> getWorkTypeSettlementVoList() {
            return workTypeSettlementVoList;
        }

        public void setWorkTypeSettlementVoList(List<WorkTypeSettlementVoListDTO> workTypeSettlementVoList) {
            this.workTypeSettlementVoList = workTypeSettlementVoList;
        }

        public static class WorkTypeSettlementVoListDTO {
            /**
             * helperUserPoint : 84
             * salaryType : 2
             * settlementCost : 300.00
             * unitCost : 60.00
             * workName : 保洁
             */

            private int helperUserPoint;
            /**
             * Type code stored as a raw int, with no mapping or range check here.
             */
            private int salaryType;
            /**
             * Both costs are strings, so they keep the form they were given in, such as two
             * decimals, and are not parsed.
             */
            private String settlementCost;
            private String unitCost;
            private String workName;

            public int getHelperUserPoint() {
                return helperUserPoint;
            }

            public void setHelperUserPoint(int helperUserPoint) {
                this.helperUserPoint = helperUserPoint;
            }

            public int getSalaryType() {
                return salaryType;
            }

            public void setSalaryType(int salaryType) {
                this.salaryType = salaryType;
            }

            public String getSettlementCost() {
                return settlementCost;
            }

            public void setSettlementCost(String settlementCost) {
                this.settlementCost = settlementCost;
            }

            public String getUnitCost() {
                return unitCost;
            }

            public void setUnitCost(String unitCost) {
                this.unitCost = unitCost;
            }

            public String getWorkName() {
                return workName;
            }

            public void setWorkName(String workName) {
                this.workName = workName;
            }
        }
    }
}
