/*
 * Reaches an isManager int through content and org; either level can be null, and an unset
 * isManager reads 0.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class OrgLoginInfoBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private ContentBean.OrgBean org;

        public ContentBean.OrgBean getOrg() {
            return org;
        }

        public static class OrgBean {
            /**
             * This is an int rather than a boolean.
             */
            private int isManager;

            public int getIsManager() {
                return isManager;
            }
        }

    }

}
