/*
 * Holds two lists inside content. finishDetailList holds name and float value pairs; pieDataList
 * holds entries with a name, a float rate and a value String.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class TeamAnalysisBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.FinishDetailListDTO> finishDetailList;
        private List<ContentDTO.PieDataListDTO> pieDataList;

        public List<ContentDTO.FinishDetailListDTO> getFinishDetailList() {
            return finishDetailList;
        }

        public List<ContentDTO.PieDataListDTO> getPieDataList() {
            return pieDataList;
        }

        public static class FinishDetailListDTO {
            private String name;
            /**
             * Primitive float, reading 0.0 when unset.
             */
            private float value;

            public String getName() {
                return name;
            }

            public float getValue() {
                return value;
            }
        }


        /**
         * Unlike FinishDetailListDTO, value here is a String and the numeric part sits in rate, so
         * the two lists cannot share reading code.
         */
        public static class PieDataListDTO {
            private String name;
            private float rate;
            private String value;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
