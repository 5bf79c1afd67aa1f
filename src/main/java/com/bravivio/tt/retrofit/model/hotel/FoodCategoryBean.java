/*
 * Holds a category tree: content is a list of ContentBean nodes, and each node has a code, a name
 * and two child lists of the same type. CategoryDataBean is a separate mutable wrapper that pairs
 * a list of nodes with a current node and an int type. Nothing in it is filled from getContent, so
 * callers build it by hand through its setters.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FoodCategoryBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Mutable state holder whose three fields stay null or 0 until the setters are called;
     * getContentList and getCurrentContentBean return exactly what was last set.
     */
    public static class CategoryDataBean {
        private List<ContentBean> contentList;
        private ContentBean currentContentBean;
        private int type;

        public List<ContentBean> getContentList() {
            return contentList;
        }

        public ContentBean getCurrentContentBean() {
            return currentContentBean;
        }

        public int getType() {
            return type;
        }

        public void setContentList(List<ContentBean> contentList) {
            this.contentList = contentList;
        }

        public void setCurrentContentBean(ContentBean currentContentBean) {
            this.currentContentBean = currentContentBean;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public static class ContentBean {
        /**
         * Both child lists hold ContentBean, so nodes can nest to any depth; a node with no
         * children has null lists, which recursive walks must check before descending.
         */
        private List<ContentBean> category2List;
        private List<ContentBean> category3List;
        private String code;
        private String name;

        public List<ContentBean> getCategory2List() {
            return category2List;
        }

        public List<ContentBean> getCategory3List() {
            return category3List;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

}
