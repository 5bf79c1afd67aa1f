/*
 * Holds a response listing departments, each with an id, a name, a childrenStatus and a select
 * flag that can change; a nested event class carries a chosen department's id and name. A screen
 * can mark one entry selected, then post an EventBus built from that entry's id and deptName.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Departments a task can be published for; childrenStatus 0 means no sub-departments.
 */
public class SelectDepartmentBean {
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
        private String deptName;
        /**
         * 0 means the department has no sub-departments; other values are not described, so only 0
         * marks a leaf.
         */
        private int childrenStatus;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getChildrenStatus() {
            return childrenStatus;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Posted as "select_department" when a department is chosen.
     */
    public static class EventBus {
        /**
         * Both fields are set only in the constructor and have no setters, so each choice needs a
         * new event object.
         */
        private int deptId;
        private String name;

        public EventBus(int deptId, String name) {
            this.deptId = deptId;
            this.name = name;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getName() {
            return name;
        }
    }
}
