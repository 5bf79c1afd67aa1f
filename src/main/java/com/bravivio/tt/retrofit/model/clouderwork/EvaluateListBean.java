/*
 * Holds a list of ContractsBean entries, each with several strings, a client record, a user record
 * and two boolean flags.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class EvaluateListBean {
    private List<ContractsBean> contracts;

    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public static class ContractsBean {
        /**
         * amount is stored as a String, so sums or comparisons need parsing first.
         */
        private String amount;
        /**
         * This is null when unset, so a chained call such as getClient().getName() needs a guard.
         */
        private ContractsBean.ClientBean client;
        /**
         * client_evl and user_evl default to false, so an absent value reads the same as an
         * explicit false.
         */
        private boolean client_evl;
        private String id;
        private String invoice;
        private String name;
        private ContractsBean.UserBean user;
        private boolean user_evl;

        public String getAmount() {
            return amount;
        }

        public ContractsBean.ClientBean getClient() {
            return client;
        }

        public boolean isClient_evl() {
            return client_evl;
        }

        public String getId() {
            return id;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getName() {
            return name;
        }

        public ContractsBean.UserBean getUser() {
            return user;
        }

        public boolean isUser_evl() {
            return user_evl;
        }

        /**
         * ClientBean and UserBean have identical avatar and name fields, but they are separate
         * types and cannot be used in place of each other.
         */
        public static class ClientBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }


        public static class UserBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }

    }

}
