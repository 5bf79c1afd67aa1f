/*
 * Read-only tree rooted at content, which holds three lists: engineers and sales entries, each
 * with a name, a task count and a finished count as strings, and field data entries with an id,
 * name, value, returnType and an int drillDown. No class here has a setter or constructor, so
 * every field keeps its Java default (null for lists and strings, 0 for ints) unless something
 * fills it by reflection. Callers reach the data only through getContent and then the list
 * getters, so each step can return null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;
import java.util.List;

public class DevelopTodayBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * The engineer and sales lists are declared as ArrayList while fieldDataList is a plain
         * List; callers that rely on ArrayList methods depend on these declared types.
         */
        private ArrayList<ContentDTO.EngineerListDTO> engineerList;
        private List<ContentDTO.FieldDataListDTO> fieldDataList;
        private ArrayList<ContentDTO.SalesListDTO> salesList;

        public ArrayList<ContentDTO.EngineerListDTO> getEngineerList() {
            return engineerList;
        }

        public List<ContentDTO.FieldDataListDTO> getFieldDataList() {
            return fieldDataList;
        }

        public ArrayList<ContentDTO.SalesListDTO> getSalesList() {
            return salesList;
        }

        /**
         * EngineerListDTO and SalesListDTO have identical fields but are separate types, so code
         * written for one list cannot take the other without conversion.
         */
        public static class EngineerListDTO {
            private String finishedCount;
            private String name;
            private String taskCount;

            public String getFinishedCount() {
                return finishedCount;
            }

            public String getName() {
                return name;
            }

            public String getTaskCount() {
                return taskCount;
            }
        }


        public static class FieldDataListDTO {
            /**
             * Because these are primitive ints, an absent drillDown or id reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            private int drillDown;
            private int id;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
            }

            public int getId() {
                return id;
            }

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


        public static class SalesListDTO {
            private String finishedCount;
            private String name;
            private String taskCount;

            public String getFinishedCount() {
                return finishedCount;
            }

            public String getName() {
                return name;
            }

            public String getTaskCount() {
                return taskCount;
            }
        }

    }

}
