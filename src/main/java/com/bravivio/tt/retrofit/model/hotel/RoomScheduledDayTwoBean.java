/*
 * Holds a result with an integer code, a message and one ContentDTO that splits a day view into
 * banquet rows and meeting rows. Each row is a hall name plus a map from a string key to that
 * hall's details for the key. Banquet details carry a date, an integer labour forecast and three
 * lists of statuses, integer ids and codes. Meeting details carry a date and a list of
 * MeetingDayViewVoDTO items, each with an id, status, session number and banquet code. No getter
 * copies or defaults anything, so lists and maps come back as stored, possibly null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;
import java.util.Map;

public class RoomScheduledDayTwoBean {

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
        private List<BanquetDayListVoListDTO> banquetDayListVoList;
        private List<MeetingDayListVoListDTO> meetingDayListVoList;
        /**
         * Read and written only through getType and setType. There is no getPeriodType here,
         * unlike RoomScheduledDetailBean.ContentDTO, which exposes a field of the same name
         * through getPeriodType.
         */
        private int periodType;


        public List<BanquetDayListVoListDTO> getBanquetDayListVoList() {
            return banquetDayListVoList;
        }

        public void setBanquetDayListVoList(List<BanquetDayListVoListDTO> banquetDayListVoList) {
            this.banquetDayListVoList = banquetDayListVoList;
        }

        public List<MeetingDayListVoListDTO> getMeetingDayListVoList() {
            return meetingDayListVoList;
        }

        public void setMeetingDayListVoList(List<MeetingDayListVoListDTO> meetingDayListVoList) {
            this.meetingDayListVoList = meetingDayListVoList;
        }

        /**
         * Returns periodType; a value never set reads as 0 because the field is a primitive int.
         */
        public int getType() {
            return periodType;
        }

        public void setType(int type) {
            this.periodType = type;
        }

        public static class BanquetDayListVoListDTO {

            private String hallName;
            private Map<String, PropertiesBean> dateViewMap;

            public Map<String, PropertiesBean> getDateViewMap() {
                return dateViewMap;
            }

            public void setDateViewMap(Map<String, PropertiesBean> dateViewMap) {
                this.dateViewMap = dateViewMap;
            }

            public String getHallName() {
                return hallName;
            }

            public void setHallName(String hallName) {
                this.hallName = hallName;
            }

            /**
             * Shares its simple name with the PropertiesBean nested in MeetingDayListVoListDTO and
             * with the one in RoomScheduledDayBean, so imports or qualified names must pick the
             * right one.
             */
            public static class PropertiesBean {

                private String date;
                private int forecastLaborNum;
                private List<String> banquetStatusList;
                /**
                 * banquetIdList and banquetCodeList have getters but no setters, so code using
                 * this class can read them but not assign them.
                 */
                private List<Integer> banquetIdList;
                private List<String> banquetCodeList;

                public List<Integer> getBanquetIdList() {
                    return banquetIdList;
                }

                public List<String> getBanquetCodeList() {
                    return banquetCodeList;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getForecastLaborNum() {
                    return forecastLaborNum;
                }

                public void setForecastLaborNum(int forecastLaborNum) {
                    this.forecastLaborNum = forecastLaborNum;
                }

                public List<String> getBanquetStatusList() {
                    return banquetStatusList;
                }

                public void setBanquetStatusList(List<String> banquetStatusList) {
                    this.banquetStatusList = banquetStatusList;
                }
            }
        }

        public static class MeetingDayListVoListDTO {

            private String hallName;
            /**
             * Has a getter but no setter, so code using this class can read the map but cannot
             * replace it.
             */
            private Map<String, PropertiesBean> dateViewMap;

            public Map<String, PropertiesBean> getDateViewMap() {
                return dateViewMap;
            }


            public String getHallName() {
                return hallName;
            }

            public void setHallName(String hallName) {
                this.hallName = hallName;
            }

            public static class PropertiesBean {

                private String date;

                private List<MeetingDayViewVoDTO> meetingDayViewVo;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public List<MeetingDayViewVoDTO> getMeetingDayViewVo() {
                    return meetingDayViewVo;
                }

                public void setMeetingDayViewVo(List<MeetingDayViewVoDTO> meetingDayViewVo) {
                    this.meetingDayViewVo = meetingDayViewVo;
                }

                /**
                 * One item in a hall's per-key list. id and sessionNum are primitive ints, so
                 * unset values read as 0, while meetingStatus and banquetCode may be null.
                 */
                public static class MeetingDayViewVoDTO {

                    private int id;
                    private String meetingStatus;
                    private int sessionNum;

                    private String banquetCode;

                    public String getBanquetCode() {
                        return banquetCode;
                    }

                    public void setBanquetCode(String banquetCode) {
                        this.banquetCode = banquetCode;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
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
    }
}
