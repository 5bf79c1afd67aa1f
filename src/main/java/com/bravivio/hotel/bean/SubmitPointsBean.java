/*
 * Holds the helpers of a finished task for point entry: content gives the task's salaryType and
 * one row per helper. helperUserPoint and select can be set, so points and choices can be edited
 * in place on the same rows.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Helpers of a finished task to be given points.
 */
public class SubmitPointsBean {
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
        private int salaryType;
        private ArrayList<HotelHelperPointVoListDTO> hotelHelperPointVoList;

        public int getSalaryType() {
            return salaryType;
        }

        public ArrayList<HotelHelperPointVoListDTO> getHotelHelperPointVoList() {
            return hotelHelperPointVoList;
        }

        public static class HotelHelperPointVoListDTO {
            private int helperUserId;
            private String helperName;
            private String helperAvatar;
            private int helperUserPoint;
            /**
             * Boxed Boolean, null until set; unboxing it in a condition throws
             * NullPointerException, so compare with Boolean.TRUE instead.
             */
            private Boolean select;

            public int getHelperUserId() {
                return helperUserId;
            }

            public String getHelperName() {
                return helperName;
            }

            public String getHelperAvatar() {
                return helperAvatar;
            }

            public int getHelperUserPoint() {
                return helperUserPoint;
            }

            /**
             * Writes into the row itself; since getHotelHelperPointVoList returns the stored list,
             * a change made through one reference shows to every holder of that list.
             */
            public void setHelperUserPoint(int helperUserPoint) {
                this.helperUserPoint = helperUserPoint;
            }

            public Boolean getSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }
        }
    }
}
