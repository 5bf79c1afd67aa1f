/*
 * Models a response envelope whose content carries one helper's details. These are a name, an
 * avatar, a user id, a point total, attendance days, a salary type, an overall level, named
 * per-skill levels, and a list of negate terms that each have an id and a name. Callers read
 * everything through getters on the nested ContentDTO, and every field has a matching setter with
 * no checks. Primitive fields read as 0 when unset, and object fields, including the term list,
 * read as null.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class WriteCommentDetailBean {

    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int code;
    private ContentDTO content;
    private String message;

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
         * A primitive int, so unset attendance reads as 0 days rather than unknown.
         */
        private int attendanceDays;
        /**
         * Levels here are ints, while WorkerInfoDetailBean stores the same-named core-condition
         * levels as floats. Copying a value such as 4.5 into one of these setters needs an
         * explicit cast, which drops the fraction to 4.
         */
        private int carefulPatienceLevel;
        /**
         * cleanLevel, makeHouseLevel and waiterLevel have no counterpart in WorkerInfoDetailBean's
         * core conditions.
         */
        private int cleanLevel;
        private int communicationSkillsLevel;
        private String helperAvatar;
        private String helperName;
        /**
         * An int, the same type as helperUserId in SubmitPointsJson.HelperPointBeanListDTO, so the
         * value can be passed across without conversion.
         */
        private int helperUserId;
        private int helperUserPoint;
        private int makeHouseLevel;
        /**
         * Null until set. The getter returns the stored list itself, so edits made through it
         * change this bean.
         */
        private List<NegateTermVoListDTO> negateTermVoList;
        /**
         * An int, the same type as salaryType in SubmitPointsJson, so it can be copied straight
         * into a submission.
         */
        private int salaryType;
        private int serviceRealizeLevel;
        private int studyAbilityLevel;
        private int teamCooperationLevel;
        private int totalLevel;
        private int waiterLevel;

        public int getAttendanceDays() {
            return attendanceDays;
        }

        public void setAttendanceDays(int attendanceDays) {
            this.attendanceDays = attendanceDays;
        }

        public int getCarefulPatienceLevel() {
            return carefulPatienceLevel;
        }

        public void setCarefulPatienceLevel(int carefulPatienceLevel) {
            this.carefulPatienceLevel = carefulPatienceLevel;
        }

        public int getCleanLevel() {
            return cleanLevel;
        }

        public void setCleanLevel(int cleanLevel) {
            this.cleanLevel = cleanLevel;
        }

        public int getCommunicationSkillsLevel() {
            return communicationSkillsLevel;
        }

        public void setCommunicationSkillsLevel(int communicationSkillsLevel) {
            this.communicationSkillsLevel = communicationSkillsLevel;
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

        public int getHelperUserId() {
            return helperUserId;
        }

        public void setHelperUserId(int helperUserId) {
            this.helperUserId = helperUserId;
        }

        public int getHelperUserPoint() {
            return helperUserPoint;
        }

        public void setHelperUserPoint(int helperUserPoint) {
            this.helperUserPoint = helperUserPoint;
        }

        public int getMakeHouseLevel() {
            return makeHouseLevel;
        }

        public void setMakeHouseLevel(int makeHouseLevel) {
            this.makeHouseLevel = makeHouseLevel;
        }

        public List<NegateTermVoListDTO> getNegateTermVoList() {
            return negateTermVoList;
        }

        public void setNegateTermVoList(List<NegateTermVoListDTO> negateTermVoList) {
            this.negateTermVoList = negateTermVoList;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public void setSalaryType(int salaryType) {
            this.salaryType = salaryType;
        }

        public int getServiceRealizeLevel() {
            return serviceRealizeLevel;
        }

        public void setServiceRealizeLevel(int serviceRealizeLevel) {
            this.serviceRealizeLevel = serviceRealizeLevel;
        }

        public int getStudyAbilityLevel() {
            return studyAbilityLevel;
        }

        public void setStudyAbilityLevel(int studyAbilityLevel) {
            this.studyAbilityLevel = studyAbilityLevel;
        }

        public int getTeamCooperationLevel() {
            return teamCooperationLevel;
        }

        public void setTeamCooperationLevel(int teamCooperationLevel) {
            this.teamCooperationLevel = teamCooperationLevel;
        }

        public int getTotalLevel() {
            return totalLevel;
        }

        public void setTotalLevel(int totalLevel) {
            this.totalLevel = totalLevel;
        }

        public int getWaiterLevel() {
            return waiterLevel;
        }

        public void setWaiterLevel(int waiterLevel) {
            this.waiterLevel = waiterLevel;
        }

        /**
         * Each entry pairs an int id with a display name. Unlike WorkerInfoDetailBean's plain
         * string terms, this form keeps the id.
         */
        public static class NegateTermVoListDTO {

            /**
             * A primitive int, so an entry without an id reads as 0.
             */
            private int id;
            private String negateName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNegateName() {
                return negateName;
            }

            public void setNegateName(String negateName) {
                this.negateName = negateName;
            }
        }
    }
}
