package com.bravivio.tt.retrofit.model.clouderwork;

public class IntegralRecordDataBean {
    private String result;

    public String getResult() {
        return result;
    }

    public static class ResultBean {
        private String details;
        private String month;
        private String total;

        public String getDetails() {
            return details;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }

        public static class DetailsBean {
            private String date;
            private String score;
            private String text;

            public String getDate() {
                return date;
            }

            public String getScore() {
                return score;
            }

            public String getText() {
                return text;
            }
        }

    }

}
