/*
 * Models a billing-standard reply in three nested levels. content lists work type groups, each
 * group lists works with their salary type, and each work lists levels with a unit cost. Fields
 * have getters only, so they keep Java defaults (0 or null) unless filled reflectively.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Billing standard of flexible work: per work type group, the pay of each work and level.
 */
public class BillingStandardBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String workTypeName;
        private ArrayList<ChildrenWorkVoListDTO> childrenWorkVoList;

        public String getWorkTypeName() {
            return workTypeName;
        }

        public ArrayList<ChildrenWorkVoListDTO> getChildrenWorkVoList() {
            return childrenWorkVoList;
        }

        /**
         * salaryType: 1 by points, 2 by hours, 3 by days.
         */
        public static class ChildrenWorkVoListDTO {
            private String workName;
            /**
             * A plain int: a value outside 1 to 3 is kept unchecked, and it stays 0 until set.
             */
            private int salaryType;
            private ArrayList<LevelVoListDTO> levelVoList;

            public String getWorkName() {
                return workName;
            }

            public int getSalaryType() {
                return salaryType;
            }

            public ArrayList<LevelVoListDTO> getLevelVoList() {
                return levelVoList;
            }

            public static class LevelVoListDTO {
                private String levelName;
                /**
                 * unitCost is kept as text, so callers must parse it before any arithmetic.
                 */
                private String unitCost;

                public String getLevelName() {
                    return levelName;
                }

                public String getUnitCost() {
                    return unitCost;
                }
            }
        }
    }
}
