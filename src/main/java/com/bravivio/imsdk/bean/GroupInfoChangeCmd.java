/*
 * Holds one group-info change as a nested ChangeBean of type, old value and new value. Helpers on
 * ChangeBean test type against the four known strings.
 */
package com.bravivio.imsdk.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 群组信息更新: which item (change.type) went from old to new.
 */
public class GroupInfoChangeCmd extends BaseCmd {
    private ChangeBean change;

    public ChangeBean getChange() {
        return change;
    }

    public void setChange(ChangeBean change) {
        this.change = change;
    }

    /**
     * type is avatar, name, topic or purpose.
     */
    public static class ChangeBean implements Serializable {
        /**
         * Compared by the isUpdate* helpers; a null or unknown value makes all four false.
         */
        private String type;
        private String old;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Previous value as a string, whatever item type changed.
         */
        public String getOld() {
            return old;
        }

        public void setOld(String old) {
            this.old = old;
        }

        /**
         * Gson reads the JSON key "new" into newX, because new is a Java keyword and cannot be a
         * field name.
         */
        @SerializedName("new")
        private String newX;

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public boolean isUpdateAvatar() {
            return "avatar".equals(type);
        }

        public boolean isUpdateName() {
            return "name".equals(type);
        }

        public boolean isUpdateTopic() {
            return "topic".equals(type);
        }

        public boolean isUpdatePurpose() {
            return "purpose".equals(type);
        }
    }
}
