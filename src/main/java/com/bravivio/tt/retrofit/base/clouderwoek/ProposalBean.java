/*
 * Carries one proposal: its amount, message, period and status, the proposing user with a nested
 * member and owner, and project fields. The proposal, user, member and owner types are all
 * Serializable and hold only primitives, Strings and each other, so the whole graph goes through
 * Java serialization. Setters cover the project fields, status and the favorite, view and itemMore
 * flags; amount, id, message, period and user are read-only.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class ProposalBean implements Serializable {
    private String amount;
    private int id;
    private boolean is_favorite;
    private boolean is_view;
    /**
     * itemMore has a getter and setter like the two flags before it, so callers can switch it on
     * an instance; it reads false until set.
     */
    private boolean itemMore;
    private String message;
    private String period;
    /**
     * The project fields have setters, so they can be filled in from code after the rest has been
     * read; projectPeriod is an int while period is a String.
     */
    private String projectCover;
    private String projectId;
    private String projectName;
    private int projectPeriod;
    private String projectPrice;
    private String status;
    private UserBean user;

    public String getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public boolean isIs_view() {
        return is_view;
    }

    public boolean isItemMore() {
        return itemMore;
    }

    public String getMessage() {
        return message;
    }

    public String getPeriod() {
        return period;
    }

    public String getProjectCover() {
        return projectCover;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectPeriod() {
        return projectPeriod;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public String getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_view(boolean is_view) {
        this.is_view = is_view;
    }

    public void setItemMore(boolean itemMore) {
        this.itemMore = itemMore;
    }

    public void setProjectCover(String projectCover) {
        this.projectCover = projectCover;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectPeriod(int projectPeriod) {
        this.projectPeriod = projectPeriod;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    /**
     * Changes status on this instance only.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Serializable; its member and owner are nested types that are Serializable too, so writing a
     * proposal also writes them.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String ftype;
        private String id;
        private UserBean.MemberBean member;
        private String name;
        private String overview;
        private UserBean.OwnerBean owner;

        public String getAvatar() {
            return avatar;
        }

        public String getFtype() {
            return ftype;
        }

        public String getId() {
            return id;
        }

        public UserBean.MemberBean getMember() {
            return member;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public UserBean.OwnerBean getOwner() {
            return owner;
        }

        /**
         * This nested MemberBean shadows the top-level MemberBean of the package, so code inside
         * UserBean naming MemberBean gets this one.
         */
        public static class MemberBean implements Serializable {
            private String avatar;
            private String ftype;
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getFtype() {
                return ftype;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        /**
         * Holds the owner's avatar, id and name, all read-only.
         */
        public static class OwnerBean implements Serializable {
            private String avatar;
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
