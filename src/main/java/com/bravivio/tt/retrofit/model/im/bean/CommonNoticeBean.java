/*
 * Holds a notice made of text segments, each with its own colour, url and is_native int, plus a
 * separate text for a push notice.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import java.util.List;

public class CommonNoticeBean {
    /**
     * This list is null when absent. Each segment carries its own url, so segments can point to
     * different targets.
     */
    private List<ContentsEntity> content;
    private String msg_push_content;

    public List<ContentsEntity> getContent() {
        return content;
    }

    public String getMsg_push_content() {
        return msg_push_content;
    }

    public static class ContentsEntity {
        private String color;
        private int is_native;
        private String text;
        private String url;

        public String getColor() {
            return color;
        }

        public int getIs_native() {
            return is_native;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

}
