/*
 * Describes a result envelope whose content groups three lists. Engineer rows and sales rows each
 * carry a name with processing and finished counts. Generic field rows carry an id, name, value,
 * return type and drill-down flag. The engineer and sales row classes have identical fields but
 * are separate types, so one cannot be passed where the other is expected. Counts and values are
 * strings, and nothing here parses or checks them.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DevelopSampleOverviewBean {

    private int code;
    private ContentDTO content;
    private String message;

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

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public static class ContentDTO {

        /**
         * Each list is stored and returned by reference and is null until its setter runs; the
         * three lists are independent and need not have matching lengths.
         */
        private List<EngineerListDTO> engineerList;
        private List<FieldDataListDTO> fieldDataList;
        private List<SalesListDTO> salesList;

        public List<FieldDataListDTO> getFieldDataList() {
            return fieldDataList;
        }

        public void setFieldDataList(List<FieldDataListDTO> fieldDataList) {
            this.fieldDataList = fieldDataList;
        }

        public List<EngineerListDTO> getEngineerList() {
            return engineerList;
        }

        public void setEngineerList(List<EngineerListDTO> engineerList) {
            this.engineerList = engineerList;
        }

        public List<SalesListDTO> getSalesList() {
            return salesList;
        }

        public void setSalesList(List<SalesListDTO> salesList) {
            this.salesList = salesList;
        }

        /**
         * Counts are strings, so adding or comparing them numerically needs parsing first.
         */
        public static class EngineerListDTO {

            private String finishedCount;
            private String name;
            private String processingCount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProcessingCount() {
                return processingCount;
            }

            public void setProcessingCount(String processingCount) {
                this.processingCount = processingCount;
            }

            public String getFinishedCount() {
                return finishedCount;
            }

            public void setFinishedCount(String finishedCount) {
                this.finishedCount = finishedCount;
            }
        }

        /**
         * A generic labelled row: name and value are free strings stored next to a returnType
         * string, and drillDown and id are ints that read 0 when never set.
         */
        public static class FieldDataListDTO {

            /**
             * Held as an int rather than a boolean, so any number is stored as given; this class
             * attaches no meaning to particular values.
             */
            private int drillDown;
            private int id;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
            }

            public void setDrillDown(int drillDown) {
                this.drillDown = drillDown;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReturnType() {
                return returnType;
            }

            public void setReturnType(String returnType) {
                this.returnType = returnType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Has the same three string fields as EngineerListDTO but is a separate type, so sales
         * rows and engineer rows stay distinct in the content lists.
         */
        public static class SalesListDTO {

            private String finishedCount;
            private String name;
            private String processingCount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProcessingCount() {
                return processingCount;
            }

            public void setProcessingCount(String processingCount) {
                this.processingCount = processingCount;
            }

            public String getFinishedCount() {
                return finishedCount;
            }

            public void setFinishedCount(String finishedCount) {
                this.finishedCount = finishedCount;
            }
        }
    }
}
