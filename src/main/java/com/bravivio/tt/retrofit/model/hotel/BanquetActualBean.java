/*
 * Wraps three int counts (attendance, banquet number and forecast labor number) in a content
 * object; each reads 0 until set, and content may be null.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class BanquetActualBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int attendance;
        private int banquetNum;
        private int forecastLaborNum;

        public int getAttendance() {
            return attendance;
        }

        public int getBanquetNum() {
            return banquetNum;
        }

        public int getForecastLaborNum() {
            return forecastLaborNum;
        }
    }

}
