/*
 * Models one customer's profile reply: name, sex, age, birthday, enrollment date, VIP level name,
 * points and a list of eating-habit tags, each an id with a name.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Profile of one customer; sex "M" or "F".
 */
public class CustomerDetailBean {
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
        private String customerName;
        /**
         * Any value other than "M" or "F" is stored unchecked.
         */
        private String sex;
        /**
         * age and points are text, so arithmetic on them needs parsing first.
         */
        private String age;
        private String birthday;
        private String enrollDate;
        private String vipName;
        private String points;
        /**
         * Stays null, not empty, when unset.
         */
        private ArrayList<EatingHabitsDTO> eatingHabits;

        public String getCustomerName() {
            return customerName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEnrollDate() {
            return enrollDate;
        }

        public String getVipName() {
            return vipName;
        }

        public String getPoints() {
            return points;
        }

        public ArrayList<EatingHabitsDTO> getEatingHabits() {
            return eatingHabits;
        }

        public static class EatingHabitsDTO {
            private int id;
            private String tagName;

            public int getId() {
                return id;
            }

            public String getTagName() {
                return tagName;
            }
        }
    }
}
