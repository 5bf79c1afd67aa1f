/*
 * Models a reply listing child tabs, each with an id, access name, work name and a params string.
 * The three nested classes are shapes that the params text can be read into, not fields of the
 * tab. Nothing in the tab records which shape applies.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Child tabs of a data-centre or flexible-work menu; params holds the tab's own settings as JSON, read into ParamsBean, HuManBean or FlexibleWorkTaskTypeBean.
 */
public class CanteenChildTabMenuBean {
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
        private int id;
        private String accessName;
        private String workName;
        /**
         * Raw text, not an object: nothing here parses it, so the caller picks ParamsBean,
         * HuManBean or FlexibleWorkTaskTypeBean and decodes it.
         */
        private String params;

        public int getId() {
            return id;
        }

        public String getAccessName() {
            return accessName;
        }

        public String getWorkName() {
            return workName;
        }

        public String getParams() {
            return params;
        }

        /**
         * Restaurant tab: the monitor and yesterday request parameters; restType 1 restaurant, 2 banquet.
         */
        public static class ParamsBean {
            /**
             * monitor and yesterday are kept as text; nothing here parses them.
             */
            private String monitor;
            private String yesterday;
            private int restId;
            /**
             * A restType other than 1 or 2 is stored unchecked.
             */
            private int restType;

            public String getMonitor() {
                return monitor;
            }

            public String getYesterday() {
                return yesterday;
            }

            public int getRestId() {
                return restId;
            }

            public int getRestType() {
                return restType;
            }
        }

        /**
         * Department tab.
         */
        public static class HuManBean {
            private int deptId;
            private int level;

            public int getDeptId() {
                return deptId;
            }

            public int getLevel() {
                return level;
            }
        }

        public static class FlexibleWorkTaskTypeBean {
            /**
             * type is free text; no set of values is enforced here.
             */
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
