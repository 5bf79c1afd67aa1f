/*
 * Paged product table with column descriptors, rows and a page count; its columns have a desc flag
 * but no asc flag, unlike the customer list.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;
import java.util.Map;

public class DeFuProductListBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.ColumnsDTO> columns;
        /**
         * The elements are raw Map, so keys and values come back as Object and need casts, with no
         * compile-time type checks.
         */
        private List<Map> data;
        private int pages;

        public List<ContentDTO.ColumnsDTO> getColumns() {
            return columns;
        }

        public List<Map> getData() {
            return data;
        }

        public int getPages() {
            return pages;
        }

        public static class ColumnsDTO {
            private boolean desc;
            private String field;
            private String label;
            /**
             * An int, not a boolean; the class sets no rule on its values.
             */
            private int sortable;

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

            public void setDesc(boolean desc) {
                this.desc = desc;
            }
        }

    }

}
