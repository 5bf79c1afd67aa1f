/*
 * Describes a contract with its amounts, dates, status and a list of stones, plus the user it
 * involves. Besides the contract fields it nests two further types used on their own: BidJobEvent,
 * a mutable carrier with public fields, and CloseEvent, which has no members. Every contract-side
 * type is Serializable, so the whole object graph can go through Java serialization.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ContractBean implements Serializable {
    /**
     * accept_at is an int while the other time fields are strings, so the two kinds can't be
     * compared without conversion.
     */
    private int accept_at;
    private String actual_end_at;
    private int amount;
    private String create_at;
    private String end_at;
    private String hourly;
    private String id;
    private String invoice;
    private boolean is_timing;
    private String message;
    private String name;
    private String question;
    private String start_at;
    private String status;
    /**
     * status and statusStr are two separate fields; no code here derives one from the other.
     */
    private String statusStr;
    private String stone_unit;
    /**
     * stones and user are nested Serializable types, so serializing a contract also writes each
     * stone and the user.
     */
    private List<StonesBean> stones;
    private UserBean user;
    private String workload;

    public int getAccept_at() {
        return accept_at;
    }

    public String getActual_end_at() {
        return actual_end_at;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getHourly() {
        return hourly;
    }

    public String getId() {
        return id;
    }

    public String getInvoice() {
        return invoice;
    }

    public boolean isIs_timing() {
        return is_timing;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStone_unit() {
        return stone_unit;
    }

    public List<StonesBean> getStones() {
        return stones;
    }

    public UserBean getUser() {
        return user;
    }

    public String getWorkload() {
        return workload;
    }

    /**
     * BidJobEvent is not Serializable, which does not affect ContractBean since no contract field
     * holds it.
     */
    public static class BidJobEvent {
        public String JobName;
        public BidJobEvent.JobBeanBean jobBean;
        public String oneself_avatar;
        public String oneself_name;
        /**
         * Inside BidJobEvent the name UserBean means this nested type, with avatar, ftype and name
         * only, not the outer ContractBean.UserBean with member and owner.
         */
        public BidJobEvent.UserBean user;

        public static class JobBeanBean {
            /**
             * JobBeanBean exposes only pattern_id, readable but not settable.
             */
            private int pattern_id;

            public int getPattern_id() {
                return pattern_id;
            }
        }


        public static class UserBean {
            private String avatar;
            private String ftype;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getFtype() {
                return ftype;
            }

            public String getName() {
                return name;
            }
        }

    }


    /**
     * CloseEvent has no fields; only its type tells it apart from other objects.
     */
    public static class CloseEvent {
    }


    public static class StonesBean implements Serializable {
        /**
         * amount is an int while audit_amount is a string.
         */
        private int amount;
        private String audit_amount;
        private String end_at;
        private int id;
        private String name;
        private String period;
        private String start_at;
        private String status;
        private int term;

        public int getAmount() {
            return amount;
        }

        public String getAudit_amount() {
            return audit_amount;
        }

        public String getEnd_at() {
            return end_at;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPeriod() {
            return period;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getStatus() {
            return status;
        }

        public int getTerm() {
            return term;
        }
    }


    /**
     * MemberBean and OwnerBean are Serializable too, because UserBean holds them and Java
     * serialization throws NotSerializableException on any non-transient field whose object is
     * not.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String ftype;
        private UserBean.MemberBean member;
        private String name;
        private UserBean.OwnerBean owner;

        public String getAvatar() {
            return avatar;
        }

        public String getFtype() {
            return ftype;
        }

        public UserBean.MemberBean getMember() {
            return member;
        }

        public String getName() {
            return name;
        }

        public UserBean.OwnerBean getOwner() {
            return owner;
        }

        public static class MemberBean implements Serializable {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }


        public static class OwnerBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
