/*
 * Models an area tree in which each ContentBean has a label, a value and a list of children of the
 * same type, so the tree can nest to any depth.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class AreaDataBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * This list stays null unless something fills it, so a recursive walk must stop on null.
         */
        private List<ContentBean> children;
        private String label;
        private String value;

        public List<ContentBean> getChildren() {
            return children;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

}
