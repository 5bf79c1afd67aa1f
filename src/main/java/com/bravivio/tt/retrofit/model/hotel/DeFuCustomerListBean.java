/*
 * Describes a paged table: column descriptors, rows as untyped maps, a page count, and the current
 * sort field and order. Only the columns' asc and desc flags can be changed after the object
 * exists.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;
import java.util.Map;

public class DeFuCustomerListBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.ColumnsDTO> columns;
        /**
         * Each row maps String keys to Object values; the class does not tie keys to column field
         * names, so callers must match them and cast the values.
         */
        private List<Map<String, Object>> data;
        private int pages;
        private String sortField;
        private String sortOrder;

        public List<ContentDTO.ColumnsDTO> getColumns() {
            return columns;
        }

        public List<Map<String, Object>> getData() {
            return data;
        }

        public int getPages() {
            return pages;
        }

        public String getSortField() {
            return sortField;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public static class ColumnsDTO {
            /**
             * Independent of desc: setting one does not clear the other, so both can be true at
             * once.
             */
            private boolean asc;
            private boolean desc;
            private String field;
            private String label;
            private int sortable;

            public boolean isAsc() {
                return asc;
            }

            public boolean isDesc() {
                return desc;
            }

            public String getField() {
                return field;
            }

            public String getLabel() {
                return label;
            }

            public int getSortable() {
                return sortable;
            }

            public void setAsc(boolean asc) {
                this.asc = asc;
            }

            public void setDesc(boolean desc) {
                this.desc = desc;
            }
        }

    }

}
