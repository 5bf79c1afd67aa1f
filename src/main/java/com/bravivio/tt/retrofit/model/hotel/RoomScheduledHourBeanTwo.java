/*
 * Holds a scheduled-banquet reply as nested plain holders with no logic of their own: a top-level
 * code and message, plus a ContentDTO with two parallel views. The hour view (HourVoDTO) groups
 * banquets by hall and gives each one begin and end times. The session view (SessionVoDTO) groups
 * them by hall with a session number instead. Values are stored exactly as set, and no method
 * checks that the views agree with each other or that a total matches its parts.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomScheduledHourBeanTwo {

    /**
     * An unset code reads as 0 and an unset message as null, so a caller cannot tell an absent
     * code from an explicit zero.
     */
    private int code;
    private String message;

    /**
     * Stays null until set, so callers must check it before reaching either view.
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

    /**
     * Carries both the hour view and the session view side by side. Nothing here links periodType
     * to which of them is filled, so either, both or neither may be null.
     */
    public static class ContentDTO {
        private int periodType;
        private HourVoDTO hourVo;

        public HourVoDTO getHourVo() {
            return hourVo;
        }

        public void setHourVo(HourVoDTO hourVo) {
            this.hourVo = hourVo;
        }

        public SessionVoDTO getSessionVo() {
            return sessionVo;
        }

        public void setSessionVo(SessionVoDTO sessionVo) {
            this.sessionVo = sessionVo;
        }

        private SessionVoDTO sessionVo;

        /**
         * This property is exposed as type, but it reads and writes the periodType field. Renaming
         * either side changes which name outside code has to use.
         */
        public int getType() {
            return periodType;
        }

        public void setType(int type) {
            this.periodType = type;
        }



        /**
         * Session-based view: one entry per hall, each holding that hall's bookings. The list is
         * null until set, not empty.
         */
        public static class SessionVoDTO {
            private List<MeetingSessionListVoListDTO> meetingSessionListVoList;

            public List<MeetingSessionListVoListDTO> getMeetingSessionListVoList() {
                return meetingSessionListVoList;
            }

            public void setMeetingSessionListVoList(List<MeetingSessionListVoListDTO> meetingSessionListVoList) {
                this.meetingSessionListVoList = meetingSessionListVoList;
            }

            /**
             * One hall's group in the session view. hallName is kept as a plain string and nothing
             * enforces uniqueness, so two entries may share a hall name.
             */
            public static class MeetingSessionListVoListDTO {
                private String hallName;
                private List<MeetingSessionViewVoListDTO> meetingSessionViewVoList;

                public String getHallName() {
                    return hallName;
                }

                public void setHallName(String hallName) {
                    this.hallName = hallName;
                }

                public List<MeetingSessionViewVoListDTO> getMeetingSessionViewVoList() {
                    return meetingSessionViewVoList;
                }

                public void setMeetingSessionViewVoList(List<MeetingSessionViewVoListDTO> meetingSessionViewVoList) {
                    this.meetingSessionViewVoList = meetingSessionViewVoList;
                }

                /**
                 * One booking in session form. Unlike the hour-view entry it has no begin or end
                 * time, and its status lives in meetingStatus rather than banquetStatus.
                 */
                public static class MeetingSessionViewVoListDTO {
                    private int banquetId;
                    private String banquetCode;
                    private String banquetName;
                    /**
                     * Per-booking forecast count. It is independent of HourVoDTO's total, which is
                     * not recomputed from these values.
                     */
                    private int forecastLaborNum;
                    private String meetingStatus;
                    private int sessionNum;

                    public String getBanquetCode() {
                        return banquetCode;
                    }

                    public void setBanquetCode(String banquetCode) {
                        this.banquetCode = banquetCode;
                    }

                    public int getBanquetId() {
                        return banquetId;
                    }

                    public void setBanquetId(int banquetId) {
                        this.banquetId = banquetId;
                    }

                    public String getBanquetName() {
                        return banquetName;
                    }

                    public void setBanquetName(String banquetName) {
                        this.banquetName = banquetName;
                    }

                    public int getForecastLaborNum() {
                        return forecastLaborNum;
                    }

                    public void setForecastLaborNum(int forecastLaborNum) {
                        this.forecastLaborNum = forecastLaborNum;
                    }

                    public String getMeetingStatus() {
                        return meetingStatus;
                    }

                    public void setMeetingStatus(String meetingStatus) {
                        this.meetingStatus = meetingStatus;
                    }

                    public int getSessionNum() {
                        return sessionNum;
                    }

                    public void setSessionNum(int sessionNum) {
                        this.sessionNum = sessionNum;
                    }
                }
            }
        }

        /**
         * Hour-based view. totalForecastLaborNum is stored, not summed from the entries: two
         * banquets with forecastLaborNum 3 and 4 leave the total at whatever was set, not 7.
         */
        public static class HourVoDTO {
            private int totalForecastLaborNum;

            public int getTotalForecastLaborNum() {
                return totalForecastLaborNum;
            }

            public void setTotalForecastLaborNum(int totalForecastLaborNum) {
                this.totalForecastLaborNum = totalForecastLaborNum;
            }

            public List<BanquetHourListVoListDTO> getBanquetHourListVoList() {
                return banquetHourListVoList;
            }

            public void setBanquetHourListVoList(List<BanquetHourListVoListDTO> banquetHourListVoList) {
                this.banquetHourListVoList = banquetHourListVoList;
            }

            private List<BanquetHourListVoListDTO> banquetHourListVoList;

            /**
             * One hall's group in the hour view, pairing hallName with that hall's timed banquet
             * entries.
             */
            public static class BanquetHourListVoListDTO {
                private String hallName;
                private List<BanquetHourViewVoListDTO> banquetHourViewVoList;

                public List<BanquetHourViewVoListDTO> getBanquetHourViewVoList() {
                    return banquetHourViewVoList;
                }

                public void setBanquetHourViewVoList(List<BanquetHourViewVoListDTO> banquetHourViewVoList) {
                    this.banquetHourViewVoList = banquetHourViewVoList;
                }

                public String getHallName() {
                    return hallName;
                }

                public void setHallName(String hallName) {
                    this.hallName = hallName;
                }

                /**
                 * One banquet with its time window. beginTime and endTime are plain strings that
                 * are never parsed or compared, so an end earlier than the begin is kept as given.
                 */
                public static class BanquetHourViewVoListDTO {
                    private int banquetId;
                    private String banquetCode;
                    private String banquetName;
                    private String beginTime;
                    private String endTime;
                    /**
                     * Status text is stored verbatim with no fixed set of values enforced here.
                     */
                    private String banquetStatus;
                    private int forecastLaborNum;

                    public String getBanquetCode() {
                        return banquetCode;
                    }

                    public void setBanquetCode(String banquetCode) {
                        this.banquetCode = banquetCode;
                    }

                    public int getBanquetId() {
                        return banquetId;
                    }

                    public void setBanquetId(int banquetId) {
                        this.banquetId = banquetId;
                    }

                    public String getBanquetName() {
                        return banquetName;
                    }

                    public void setBanquetName(String banquetName) {
                        this.banquetName = banquetName;
                    }

                    public String getBeginTime() {
                        return beginTime;
                    }

                    public void setBeginTime(String beginTime) {
                        this.beginTime = beginTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public String getBanquetStatus() {
                        return banquetStatus;
                    }

                    public void setBanquetStatus(String banquetStatus) {
                        this.banquetStatus = banquetStatus;
                    }

                    public int getForecastLaborNum() {
                        return forecastLaborNum;
                    }

                    public void setForecastLaborNum(int forecastLaborNum) {
                        this.forecastLaborNum = forecastLaborNum;
                    }
                }
            }
        }
    }
}
