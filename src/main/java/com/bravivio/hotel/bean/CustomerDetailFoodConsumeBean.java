/*
 * Models a customer's catering summary reply: yearly and last consumption values as text, plus
 * four preference breakdowns. Preferred consumption dates and preferred periods are wrappers, each
 * holding a data list of name and rate pairs. Preferred dishes and preferred restaurants are
 * direct lists with their own fields.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Catering consumption and preferences of a customer.
 */
public class CustomerDetailFoodConsumeBean {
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
        private String yearConsumeTimes;
        /**
         * avgRate is text, while the rates in the breakdowns are float.
         */
        private String avgRate;
        private String lastConsumeDate;
        private String lastConsumeAmount;
        private String yearConsumeAmount;
        /**
         * Stays null unless set, and the data list inside is a second level that may also be null.
         */
        private PreferConsumeDateDTO preferConsumeDate;
        private ArrayList<PreferDishesDTO> preferDishes;
        private PreferPeriodDTO preferPeriod;
        private ArrayList<PreferRestDTO> preferRest;

        public String getYearConsumeTimes() {
            return yearConsumeTimes;
        }

        public String getAvgRate() {
            return avgRate;
        }

        public String getLastConsumeDate() {
            return lastConsumeDate;
        }

        public String getLastConsumeAmount() {
            return lastConsumeAmount;
        }

        public String getYearConsumeAmount() {
            return yearConsumeAmount;
        }

        public PreferConsumeDateDTO getPreferConsumeDate() {
            return preferConsumeDate;
        }

        public ArrayList<PreferDishesDTO> getPreferDishes() {
            return preferDishes;
        }

        public PreferPeriodDTO getPreferPeriod() {
            return preferPeriod;
        }

        public ArrayList<PreferRestDTO> getPreferRest() {
            return preferRest;
        }

        /**
         * PreferConsumeDateDTO and PreferPeriodDTO are separate classes of the same shape, so
         * their DataDTO types are not interchangeable even though both hold a name and a rate.
         */
        public static class PreferConsumeDateDTO {
            private ArrayList<DataDTO> data;

            public ArrayList<DataDTO> getData() {
                return data;
            }

            public static class DataDTO {
                private String name;
                /**
                 * A float share; whether it is a fraction such as 0.25 or a percent such as 25 is
                 * not fixed here.
                 */
                private float rate;

                public String getName() {
                    return name;
                }

                public float getRate() {
                    return rate;
                }
            }
        }

        public static class PreferDishesDTO {
            private String dishesChsName;
            /**
             * sales and revenue are text, so ranking dishes by them needs parsing first: as text,
             * "80" sorts after "120".
             */
            private String sales;
            private String revenue;

            public String getDishesChsName() {
                return dishesChsName;
            }

            public String getSales() {
                return sales;
            }

            public String getRevenue() {
                return revenue;
            }
        }

        public static class PreferPeriodDTO {
            private ArrayList<DataDTO> data;

            public ArrayList<DataDTO> getData() {
                return data;
            }

            public static class DataDTO {
                private String name;
                private float rate;

                public String getName() {
                    return name;
                }

                public float getRate() {
                    return rate;
                }
            }
        }

        public static class PreferRestDTO {
            /**
             * The restaurant is identified only by name; no id is kept.
             */
            private String restName;
            private String consumeTimes;
            private String consumeAmount;

            public String getRestName() {
                return restName;
            }

            public String getConsumeTimes() {
                return consumeTimes;
            }

            public String getConsumeAmount() {
                return consumeAmount;
            }
        }
    }
}
