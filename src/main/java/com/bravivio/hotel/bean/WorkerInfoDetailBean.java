/*
 * Models a response envelope whose content describes one helper in four parts: a base profile,
 * core-condition scores, work experience, and a list of work types with levels, plus a list of
 * plain strings under negateTermList. Every type is a mutable holder with getter and setter pairs
 * and no logic, so nothing checks consistency between the parts. The nested types are static, so
 * each can be built and filled on its own. Content and each part stay null until set, and list
 * getters hand back the same reference that was set.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class WorkerInfoDetailBean {

    /**
     * A primitive int, so an unset code reads as 0.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    /**
     * Groups the four parts and the term list. Any of them may be null independently of the
     * others, so each needs its own null check.
     */
    public static class ContentDTO {

        private HelperBaseInfoVoDTO helperBaseInfoVo;
        private HelperCoreConditionsVoDTO helperCoreConditionsVo;
        private HelperWorkExperienceVoDTO helperWorkExperienceVo;
        private List<HelperWorkTypeVoListDTO> helperWorkTypeVoList;
        /**
         * Terms here are bare strings, whereas WriteCommentDetailBean holds each negate term as an
         * id and a name.
         */
        private List<String> negateTermList;

        public HelperBaseInfoVoDTO getHelperBaseInfoVo() {
            return helperBaseInfoVo;
        }

        public void setHelperBaseInfoVo(HelperBaseInfoVoDTO helperBaseInfoVo) {
            this.helperBaseInfoVo = helperBaseInfoVo;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it by a caller show
         * up in this bean.
         */
        public List<HelperWorkTypeVoListDTO> getHelperWorkTypeVoList() {
            return helperWorkTypeVoList;
        }

        public void setHelperWorkTypeVoList(List<HelperWorkTypeVoListDTO> helperWorkTypeVoList) {
            this.helperWorkTypeVoList = helperWorkTypeVoList;
        }

        public HelperWorkExperienceVoDTO getHelperWorkExperienceVo() {
            return helperWorkExperienceVo;
        }

        public void setHelperWorkExperienceVo(HelperWorkExperienceVoDTO helperWorkExperienceVo) {
            this.helperWorkExperienceVo = helperWorkExperienceVo;
        }

        public HelperCoreConditionsVoDTO getHelperCoreConditionsVo() {
            return helperCoreConditionsVo;
        }

        public void setHelperCoreConditionsVo(HelperCoreConditionsVoDTO helperCoreConditionsVo) {
            this.helperCoreConditionsVo = helperCoreConditionsVo;
        }

        public List<String> getNegateTermList() {
            return negateTermList;
        }

        public void setNegateTermList(List<String> negateTermList) {
            this.negateTermList = negateTermList;
        }

        public static class HelperWorkTypeVoListDTO {

            /**
             * The level is a String, not a number, so ordering or comparing levels requires
             * parsing first.
             */
            private String level;
            private String workName;

            public String getWorkName() {
                return workName;
            }

            public void setWorkName(String workName) {
                this.workName = workName;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        /**
         * These five scores are floats, while WriteCommentDetailBean holds same-named levels as
         * ints. For example, a value of 4.5 survives here but has no exact counterpart there.
         */
        public static class HelperCoreConditionsVoDTO {

            /**
             * Float fields default to 0.0f when never set, so an absent score looks like a zero
             * score.
             */
            private float carefulPatienceLevel;
            private float communicationSkillsLevel;
            private float serviceRealizeLevel;
            private float studyAbilityLevel;
            private float teamCooperationLevel;

            public float getStudyAbilityLevel() {
                return studyAbilityLevel;
            }

            public void setStudyAbilityLevel(float studyAbilityLevel) {
                this.studyAbilityLevel = studyAbilityLevel;
            }

            public float getServiceRealizeLevel() {
                return serviceRealizeLevel;
            }

            public void setServiceRealizeLevel(float serviceRealizeLevel) {
                this.serviceRealizeLevel = serviceRealizeLevel;
            }

            public float getTeamCooperationLevel() {
                return teamCooperationLevel;
            }

            public void setTeamCooperationLevel(float teamCooperationLevel) {
                this.teamCooperationLevel = teamCooperationLevel;
            }

            public float getCarefulPatienceLevel() {
                return carefulPatienceLevel;
            }

            public void setCarefulPatienceLevel(float carefulPatienceLevel) {
                this.carefulPatienceLevel = carefulPatienceLevel;
            }

            public float getCommunicationSkillsLevel() {
                return communicationSkillsLevel;
            }

            public void setCommunicationSkillsLevel(float communicationSkillsLevel) {
                this.communicationSkillsLevel = communicationSkillsLevel;
            }
        }

        public static class HelperWorkExperienceVoDTO {

            /**
             * Stored separately from serviceHotelNumber, and nothing ties the two together. For
             * example, a number of 3 alongside a list of two names is accepted as is.
             */
            private List<String> serviceHotelNameList;
            private int serviceHotelNumber;
            private int servicePoint;

            public int getServicePoint() {
                return servicePoint;
            }

            public void setServicePoint(int servicePoint) {
                this.servicePoint = servicePoint;
            }

            public int getServiceHotelNumber() {
                return serviceHotelNumber;
            }

            public void setServiceHotelNumber(int serviceHotelNumber) {
                this.serviceHotelNumber = serviceHotelNumber;
            }

            public List<String> getServiceHotelNameList() {
                return serviceHotelNameList;
            }

            public void setServiceHotelNameList(List<String> serviceHotelNameList) {
                this.serviceHotelNameList = serviceHotelNameList;
            }
        }

        public static class HelperBaseInfoVoDTO {

            /**
             * Age and workExperience are ints that default to 0 and have no range check, so 0 can
             * mean either unset or a real zero.
             */
            private int age;
            private String helperAvatar;
            private String helperCultureDegree;
            private String helperGender;
            private String helperResidenceLocation;
            /**
             * An int here, while the core-condition levels are floats, so the two kinds of level
             * cannot be compared without conversion.
             */
            private int totalLevel;
            private int workExperience;

            public String getHelperAvatar() {
                return helperAvatar;
            }

            public void setHelperAvatar(String helperAvatar) {
                this.helperAvatar = helperAvatar;
            }

            public int getTotalLevel() {
                return totalLevel;
            }

            public void setTotalLevel(int totalLevel) {
                this.totalLevel = totalLevel;
            }

            public String getHelperGender() {
                return helperGender;
            }

            public void setHelperGender(String helperGender) {
                this.helperGender = helperGender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getHelperResidenceLocation() {
                return helperResidenceLocation;
            }

            public void setHelperResidenceLocation(String helperResidenceLocation) {
                this.helperResidenceLocation = helperResidenceLocation;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(int workExperience) {
                this.workExperience = workExperience;
            }

            public String getHelperCultureDegree() {
                return helperCultureDegree;
            }

            public void setHelperCultureDegree(String helperCultureDegree) {
                this.helperCultureDegree = helperCultureDegree;
            }
        }
    }
}
