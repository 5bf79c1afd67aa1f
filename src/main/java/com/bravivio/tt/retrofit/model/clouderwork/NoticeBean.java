/*
 * Wraps a code and a content that holds a list of notices, each with an id and a name.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class NoticeBean {
    /**
     * Reads 0 when never assigned.
     */
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.ListBean> list;

        public List<ContentBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String noticeName;

            public String getId() {
                return id;
            }

            public String getNoticeName() {
                return noticeName;
            }

            /**
             * This is the only setter, so a notice's name can be rewritten in place while its id
             * cannot.
             */
            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }
        }

    }

}
