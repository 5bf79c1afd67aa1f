/*
 * Holds a result with an integer code, a message and one Content object carrying four string
 * values, split by group versus individual and by deduct versus non-deducted. Each Content getter
 * turns a null field into "--", so an unset value reads as two dashes while the stored field stays
 * null.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RoomReserve {

    private String message;
    private int code;
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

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

    public static class Content {

        private String deductGroup;
        private String deductIndiv;
        private String nonDedGroup;
        private String nonDedIndiv;

        /**
         * Only null is replaced; an empty string passes through unchanged, for example
         * setDeductGroup("") then getDeductGroup() gives "" not "--".
         */
        public String getDeductGroup() {
            return deductGroup != null ? deductGroup : "--";
        }

        public void setDeductGroup(String deductGroup) {
            this.deductGroup = deductGroup;
        }

        public String getDeductIndiv() {
            return deductIndiv != null ? deductIndiv : "--";
        }

        public void setDeductIndiv(String deductIndiv) {
            this.deductIndiv = deductIndiv;
        }

        public String getNonDedGroup() {
            return nonDedGroup != null ? nonDedGroup : "--";
        }

        public void setNonDedGroup(String nonDedGroup) {
            this.nonDedGroup = nonDedGroup;
        }

        public String getNonDedIndiv() {
            return nonDedIndiv != null ? nonDedIndiv : "--";
        }

        public void setNonDedIndiv(String nonDedIndiv) {
            this.nonDedIndiv = nonDedIndiv;
        }
    }




}
