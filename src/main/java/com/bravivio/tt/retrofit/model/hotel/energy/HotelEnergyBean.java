/*
 * Models a table. The columns list gives each column's field key and display label, data holds the
 * rows, and fieldDataVoList carries extra name and value pairs, each with a return type. The
 * column field is the only link between a column and its cells. For a column whose field is
 * "water", row.getValue("water") is that row's cell. A key that differs only in letter case finds
 * nothing, because HashMap keys are compared exactly.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import java.util.HashMap;
import java.util.List;

public class HotelEnergyBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.ColumnsDTO> columns;
        private List<ContentDTO.DataDTO> data;
        private List<ContentDTO.FieldDataVoListDTO> fieldDataVoList;

        public List<ContentDTO.ColumnsDTO> getColumns() {
            return columns;
        }

        public List<ContentDTO.DataDTO> getData() {
            return data;
        }

        public List<ContentDTO.FieldDataVoListDTO> getFieldDataVoList() {
            return fieldDataVoList;
        }

        public static class ColumnsDTO {
            private String field;
            private String label;

            public String getField() {
                return field;
            }

            public String getLabel() {
                return label;
            }
        }


        /**
         * Extending HashMap lets a row hold any set of columns without a fixed class. Keys and
         * values are both strings, so callers must parse any numbers themselves.
         */
        public static class DataDTO extends HashMap<String,  String> {

            /**
             * A table row keyed by column field; getValue(field) is the cell of that column, null when the
             * row has none.
             */
            public String getValue(String field) {
                return get(field);
            }
        }


        public static class FieldDataVoListDTO {
            private String name;
            private String returnType;
            private String value;

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
