/*
 * Models a three-level app catalogue: a list of ContentBean entries, each with an optional
 * OrgAppEntityTabVoBean tab, which in turn lists OrgAppTabSubVoListBean sub-entries. Most fields
 * are read-only through getters. A few setters let callers rewrite the name, title, drawable id,
 * service type and selection flag after the object exists.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class AppListAllBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * appId is a boxed Integer, so it reads as null when unset, and unboxing it into an int at
         * that point throws NullPointerException.
         */
        private Integer appId;
        private String appLinkForApp;
        private String appName;
        private int appServiceType;
        private String appTitle;
        /**
         * drawAbleId is a plain int that defaults to 0, and it is one of the three ContentBean
         * fields that setters can change.
         */
        private int drawAbleId;
        private String logoUrlForApp;
        /**
         * This is null when no tab data is present, so callers must check it before reading the
         * nested sub-list.
         */
        private ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVo;
        private int showOnHome;
        private int showTab;

        public Integer getAppId() {
            return appId;
        }

        public String getAppLinkForApp() {
            return appLinkForApp;
        }

        public String getAppName() {
            return appName;
        }

        public int getAppServiceType() {
            return appServiceType;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public int getDrawAbleId() {
            return drawAbleId;
        }

        public String getLogoUrlForApp() {
            return logoUrlForApp;
        }

        public ContentBean.OrgAppEntityTabVoBean getOrgAppEntityTabVo() {
            return orgAppEntityTabVo;
        }

        public int getShowOnHome() {
            return showOnHome;
        }

        public int getShowTab() {
            return showTab;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setDrawAbleId(int drawAbleId) {
            this.drawAbleId = drawAbleId;
        }

        public static class OrgAppEntityTabVoBean {
            /**
             * The same boxed Integer rule as ContentBean.appId applies: it is null when unset, and
             * unboxing it then throws NullPointerException.
             */
            private Integer appId;
            private String appName;
            private int appServiceType;
            private String appTitle;
            /**
             * getOrgAppTabSubVoList returns this list itself, so adding or removing through the
             * result changes the tab's contents.
             */
            private List<ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> orgAppTabSubVoList;
            /**
             * Defaults to false and changes only through setSelected.
             */
            private boolean selected;
            private int tabSeqNo;

            public Integer getAppId() {
                return appId;
            }

            public String getAppName() {
                return appName;
            }

            public int getAppServiceType() {
                return appServiceType;
            }

            public String getAppTitle() {
                return appTitle;
            }

            public List<ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> getOrgAppTabSubVoList() {
                return orgAppTabSubVoList;
            }

            public boolean isSelected() {
                return selected;
            }

            public int getTabSeqNo() {
                return tabSeqNo;
            }

            public void setAppServiceType(int appServiceType) {
                this.appServiceType = appServiceType;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Each sub-entry carries only link, name and logo strings, and all of them are null
             * until set from outside this class.
             */
            public static class OrgAppTabSubVoListBean {
                private String subAppLink;
                private String subAppName;
                private String subLogoUrl;

                public String getSubAppLink() {
                    return subAppLink;
                }

                public String getSubAppName() {
                    return subAppName;
                }

                public String getSubLogoUrl() {
                    return subLogoUrl;
                }
            }

        }

    }

}
