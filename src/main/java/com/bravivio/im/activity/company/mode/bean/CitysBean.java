package com.bravivio.im.activity.company.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Region tree for the address picker: provinces, their cities, and the cities' areas.
 * The lower levels travel between the picker screens in an Intent, hence Serializable.
 */
public class CitysBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /** A province. */
    public static class ContentBean implements Serializable {
        private String label;
        private String value;
        private List<ChildrenBeanX> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /** A city. */
        public static class ChildrenBeanX implements Serializable {
            private String label;
            private String value;
            private List<ChildrenBean> children;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /** An area. */
            public static class ChildrenBean implements Serializable {
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
