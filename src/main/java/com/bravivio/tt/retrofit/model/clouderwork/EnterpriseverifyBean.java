/*
 * Wraps one ProfileBean describing a company: text fields for the name, the numbers, the person
 * and the phone, plus two image records.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class EnterpriseverifyBean {
    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {
        private String company_name;
        /**
         * org_img and permit_img are null when unset, so reading their path or name needs a null
         * check first.
         */
        private ProfileBean.Org_imgBean org_img;
        private String org_number;
        private ProfileBean.Permit_imgBean permit_img;
        private String permit_number;
        private String person;
        private String phone;

        public String getCompany_name() {
            return company_name;
        }

        public ProfileBean.Org_imgBean getOrg_img() {
            return org_img;
        }

        public String getOrg_number() {
            return org_number;
        }

        public ProfileBean.Permit_imgBean getPermit_img() {
            return permit_img;
        }

        public String getPermit_number() {
            return permit_number;
        }

        public String getPerson() {
            return person;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Org_imgBean and Permit_imgBean have the same three fields but are distinct types, so one
         * cannot be passed or cast where the other is expected. Shared handling must read the
         * fields separately.
         */
        public static class Org_imgBean {
            /**
             * id is a primitive int that reads as 0 when unset, while name and path stay null.
             */
            private int id;
            private String name;
            private String path;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }
        }


        public static class Permit_imgBean {
            private int id;
            private String name;
            private String path;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }
        }

    }

}
