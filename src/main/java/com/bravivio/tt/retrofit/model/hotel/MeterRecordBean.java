/*
 * Holds an int code and a content object that lists readingUserNames, a list of per-meter records
 * and a totalCostAmount string. Each record carries its own costAmount, meterId, meterName,
 * meterReading and remain as text, and only its id is typed as int. Nothing here computes
 * totalCostAmount from the records' costAmount values.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class MeterRecordBean {
    private int code;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<String> readingUserNames;
        private List<ContentDTO.RecordsDTO> records;
        /**
         * Text, not a number, so summing or comparing amounts needs a parse first.
         */
        private String totalCostAmount;

        public List<String> getReadingUserNames() {
            return readingUserNames;
        }

        public List<ContentDTO.RecordsDTO> getRecords() {
            return records;
        }

        public String getTotalCostAmount() {
            return totalCostAmount;
        }

        public static class RecordsDTO {
            private String costAmount;
            private int id;
            private String meterId;
            private String meterName;
            private String meterReading;
            private String remain;

            public String getCostAmount() {
                return costAmount;
            }

            public int getId() {
                return id;
            }

            public String getMeterId() {
                return meterId;
            }

            public String getMeterName() {
                return meterName;
            }

            public String getMeterReading() {
                return meterReading;
            }

            public String getRemain() {
                return remain;
            }
        }

    }

}
