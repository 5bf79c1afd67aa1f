/*
 * Models a company's departments as a tree: content holds the top nodes, and each OrgConent holds
 * children of the same type. GroupStat carries the member total for a node's whole subtree. Every
 * class here is Serializable so a subtree can be passed whole, and OrgBean keeps lists of
 * OrgConent as its sub-departments.
 */
package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The department tree of a company as the organisation service returns it.
 */
public class OrgOriginalBean implements Serializable {
    private List<OrgConent> content;

    public List<OrgConent> getContent() {
        return content;
    }

    public void setContent(List<OrgConent> content) {
        this.content = content;
    }

    /**
     * A department: its children and the member count of its whole subtree.
     */
    public static class OrgConent implements Serializable {
        private String uuid;
        private String parentUuid;
        private String entityUuid;
        private String groupName;
        /**
         * May be null if never set, so check it before calling getTotal.
         */
        private GroupStat groupStatRecursive;
        /**
         * Recursive: walking the tree means descending through children until a list is null or
         * empty.
         */
        private List<OrgConent> children;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getParentUuid() {
            return parentUuid;
        }

        public void setParentUuid(String parentUuid) {
            this.parentUuid = parentUuid;
        }

        public String getEntityUuid() {
            return entityUuid;
        }

        public void setEntityUuid(String entityUuid) {
            this.entityUuid = entityUuid;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public GroupStat getGroupStatRecursive() {
            return groupStatRecursive;
        }

        public void setGroupStatRecursive(GroupStat groupStatRecursive) {
            this.groupStatRecursive = groupStatRecursive;
        }

        public List<OrgConent> getChildren() {
            return children;
        }

        public void setChildren(List<OrgConent> children) {
            this.children = children;
        }
    }

    /**
     * Must be Serializable because OrgConent holds one as a field.
     */
    public static class GroupStat implements Serializable {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
