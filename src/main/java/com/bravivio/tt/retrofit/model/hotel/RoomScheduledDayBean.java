/*
 * Holds a result with an integer code, a message and a list of ContentBean entries, each with a
 * hall name. Each entry maps a string key, commented as a date, to a PropertiesBean that repeats
 * the date and carries an integer labour forecast and a list of banquet status strings. Getters
 * return the stored list and map themselves, with no copy or null fallback, so changes made
 * through them alter this object.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;
import java.util.Map;

public class RoomScheduledDayBean {

    private int code;
    private String message;
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String hallName;
        // keyed by date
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

        public static class PropertiesBean {
            private String date;
            /**
             * A primitive int, so an absent value reads as 0 rather than null; zero cannot be told
             * apart from missing.
             */
            private int forecastLaborNum;
            /**
             * May be null when never set, so callers iterating it must check first.
             */
            private List<String> banquetStatusList;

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
}
