/*
 * Describes one day of clock-in data as a tree. The outer bean holds a ContentEntity, which holds
 * the rule settings in AppSignInfoVoEntity, a list of individual sign entries in
 * OnceSignVosEntity, and the server time. The rule settings point on to ScheduleParamsEntity
 * entries, each with WorkTimeListEntity start and end strings, and to mode entries typed by
 * OASignRuleBean. Every nested type implements Serializable so the content can be written with
 * Java serialization, but the outer DayClockInRecordBean does not. All fields are read through
 * getters only, and no method here assigns one.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This outer class is not Serializable itself, so only the ContentEntity returned by getContent
 * can go through Java serialization. Writing this outer object throws NotSerializableException.
 */
public class DayClockInRecordBean {
    private ContentEntity content;

    public ContentEntity getContent() {
        return content;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping a field then makes bytes written before the change fail to read back
     * with InvalidClassException.
     */
    public static class ContentEntity implements Serializable {
        private ContentEntity.AppSignInfoVoEntity appSignInfoVo;
        /**
         * This is a primitive long, so an absent value reads as 0, not null.
         */
        private long currentServerTime;
        private int isDeviceChange;
        /**
         * Serialization writes this list, so the runtime List object and every element in it must
         * be serializable. OnceSignVosEntity is, but a List implementation that is not would fail.
         */
        private List<ContentEntity.OnceSignVosEntity> onceSignVos;
        private int scheduleResult;

        public ContentEntity.AppSignInfoVoEntity getAppSignInfoVo() {
            return appSignInfoVo;
        }

        public long getCurrentServerTime() {
            return currentServerTime;
        }

        public int getIsDeviceChange() {
            return isDeviceChange;
        }

        public List<ContentEntity.OnceSignVosEntity> getOnceSignVos() {
            return onceSignVos;
        }

        public int getScheduleResult() {
            return scheduleResult;
        }

        /**
         * Holds the rule settings. The is-prefixed fields are ints rather than booleans, so each
         * defaults to 0 and callers compare numbers instead of testing truth.
         */
        public static class AppSignInfoVoEntity implements Serializable {
            private String id;
            private int isAllowSelfChoose;
            private int isLateRemarks;
            private int isLocationPhoto;
            private int isLocationRemarks;
            private int isPhoto;
            /**
             * The elements are OASignRuleBean.Content.OaSigninInfoModesEntity. When ContentEntity
             * is serialized this list is written too, so those elements must be serializable at
             * runtime or writeObject throws NotSerializableException.
             */
            private List<OASignRuleBean.Content.OaSigninInfoModesEntity> oaSigninInfoModes;
            private String ruleName;
            private int ruleType;
            /**
             * This is declared as ArrayList rather than List, so the getter returns the concrete
             * type, and anything stored here must be an ArrayList or a subclass of it.
             */
            private ArrayList<ContentEntity.ScheduleParamsEntity> scheduleParams;

            public String getId() {
                return id;
            }

            public int getIsAllowSelfChoose() {
                return isAllowSelfChoose;
            }

            public int getIsLateRemarks() {
                return isLateRemarks;
            }

            public int getIsLocationPhoto() {
                return isLocationPhoto;
            }

            public int getIsLocationRemarks() {
                return isLocationRemarks;
            }

            public int getIsPhoto() {
                return isPhoto;
            }

            public List<OASignRuleBean.Content.OaSigninInfoModesEntity> getOaSigninInfoModes() {
                return oaSigninInfoModes;
            }

            public String getRuleName() {
                return ruleName;
            }

            public int getRuleType() {
                return ruleType;
            }

            public ArrayList<ContentEntity.ScheduleParamsEntity> getScheduleParams() {
                return scheduleParams;
            }
        }


        /**
         * One sign entry. Its many int fields default to 0 and its strings to null when absent.
         */
        public static class OnceSignVosEntity implements Serializable {
            private String fullRuleSignTime;
            private String fullSignTime;
            private String id;
            private int isLeave;
            private int isSignBtnEnable;
            private int missCardEnd;
            private int missCardStart;
            private String oaSignReplenishRecordId;
            private String ruleSigninTime;
            private int showSignApplyBtn;
            private int showSignBtn;
            private int showSignDetailBtn;
            private int showSignReplenishDetailBtn;
            private int showSignUpdateBtn;
            private int signBtnType;
            private String signBtnTypeText;
            private int signLocationResult;
            private String signPlaceDesc;
            private String signRemark;
            private String signRemarkImg;
            private int signResult;
            private int signRuleType;
            private String signRuleTypeText;
            private String signSsid;
            private String signTime;
            /**
             * This refers to the same type, so entries can nest to any depth. A walk down the
             * chain ends at the first null, and Java serialization writes the whole chain along
             * with the entry.
             */
            private ContentEntity.OnceSignVosEntity updateOnceSignVo;

            public String getFullRuleSignTime() {
                return fullRuleSignTime;
            }

            public String getFullSignTime() {
                return fullSignTime;
            }

            public String getId() {
                return id;
            }

            public int getIsLeave() {
                return isLeave;
            }

            public int getIsSignBtnEnable() {
                return isSignBtnEnable;
            }

            public int getMissCardEnd() {
                return missCardEnd;
            }

            public int getMissCardStart() {
                return missCardStart;
            }

            public String getOaSignReplenishRecordId() {
                return oaSignReplenishRecordId;
            }

            public String getRuleSigninTime() {
                return ruleSigninTime;
            }

            public int getShowSignApplyBtn() {
                return showSignApplyBtn;
            }

            public int getShowSignBtn() {
                return showSignBtn;
            }

            public int getShowSignDetailBtn() {
                return showSignDetailBtn;
            }

            public int getShowSignReplenishDetailBtn() {
                return showSignReplenishDetailBtn;
            }

            public int getShowSignUpdateBtn() {
                return showSignUpdateBtn;
            }

            public int getSignBtnType() {
                return signBtnType;
            }

            public String getSignBtnTypeText() {
                return signBtnTypeText;
            }

            public int getSignLocationResult() {
                return signLocationResult;
            }

            public String getSignPlaceDesc() {
                return signPlaceDesc;
            }

            public String getSignRemark() {
                return signRemark;
            }

            public String getSignRemarkImg() {
                return signRemarkImg;
            }

            public int getSignResult() {
                return signResult;
            }

            public int getSignRuleType() {
                return signRuleType;
            }

            public String getSignRuleTypeText() {
                return signRuleTypeText;
            }

            public String getSignSsid() {
                return signSsid;
            }

            public String getSignTime() {
                return signTime;
            }

            public ContentEntity.OnceSignVosEntity getUpdateOnceSignVo() {
                return updateOnceSignVo;
            }
        }


        /**
         * Groups an id and a scheduleName with a list of WorkTimeListEntity ranges.
         */
        public static class ScheduleParamsEntity implements Serializable {
            private String id;
            private String scheduleName;
            private List<ContentEntity.ScheduleParamsEntity.WorkTimeListEntity> workTimeList;

            public String getId() {
                return id;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public List<ContentEntity.ScheduleParamsEntity.WorkTimeListEntity> getWorkTimeList() {
                return workTimeList;
            }

            /**
             * Start and end are stored as strings, so nothing here parses them or checks that
             * start precedes end; comparing times needs parsing first.
             */
            public static class WorkTimeListEntity implements Serializable {
                private String endTime;
                private String startTime;

                public String getEndTime() {
                    return endTime;
                }

                public String getStartTime() {
                    return startTime;
                }
            }

        }

    }

}
