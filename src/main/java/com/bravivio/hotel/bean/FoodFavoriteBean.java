/*
 * Holds a paged response of dishes ranked by sales: content pairs a total with the rows of the
 * current page. Each row names a dish and gives its sales volume, revenue and repurchase rate.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Dishes ranked by sales, paged.
 */
public class FoodFavoriteBean {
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
        private int total;
        private ArrayList<DataDTO> data;

        public int getTotal() {
            return total;
        }

        public ArrayList<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String dishesChsName;
            /**
             * All three figures are strings, so the ranking is taken as delivered; re-sorting here
             * would need each parsed first, since text order puts "9" after "10".
             */
            private String salesVolume;
            private String revenue;
            private String repurchaseRate;

            public String getDishesChsName() {
                return dishesChsName;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public String getRevenue() {
                return revenue;
            }

            public String getRepurchaseRate() {
                return repurchaseRate;
            }
        }
    }
}
