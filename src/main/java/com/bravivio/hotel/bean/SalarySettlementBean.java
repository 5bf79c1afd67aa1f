/*
 * Response wrapper for a salary settlement summary: a code and message, plus content with a total,
 * a head count and one row per helper holding name, avatar, user id and cost. Plain getters and
 * setters only.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class SalarySettlementBean {

    private int code;

    private String message;
    /**
     * Null until set; callers check it before reading the summary.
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
         * Total kept as a string, so it shows exactly as given, with no rounding or parsing.
         */
        private String salaryTotal;
        /**
         * Count stored separately; nothing here ties it to the size of settlementVoList.
         */
        private int salaryPeopleNumber;
        /**
         * Held by reference and null until set, so iteration needs a null check.
         */
        private List<SettlementVoListDTO> settlementVoList;

        public String getSalaryTotal() {
            return salaryTotal;
        }

        public void setSalaryTotal(String salaryTotal) {
            this.salaryTotal = salaryTotal;
        }

        public int getSalaryPeopleNumber() {
            return salaryPeopleNumber;
        }

        public void setSalaryPeopleNumber(int salaryPeopleNumber) {
            this.salaryPeopleNumber = salaryPeopleNumber;
        }

        public List<SettlementVoListDTO> getSettlementVoList() {
            return settlementVoList;
        }

        public void setSettlementVoList(List<SettlementVoListDTO> settlementVoList) {
            this.settlementVoList = settlementVoList;
        }

        /**
         * One row per helper in the settlement.
         */
        public static class SettlementVoListDTO {

            private String helperAvatar;
            private String helperName;
            /**
             * An id never set reads as 0.
             */
            private int helperUserId;
            /**
             * Cost kept as text, in the same form as salaryTotal.
             */
            private String settlementCost;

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

            public int getHelperUserId() {
                return helperUserId;
            }

            public void setHelperUserId(int helperUserId) {
                this.helperUserId = helperUserId;
            }

            public String getSettlementCost() {
                return settlementCost;
            }

            public void setSettlementCost(String settlementCost) {
                this.settlementCost = settlementCost;
            }
        }
    }
}
