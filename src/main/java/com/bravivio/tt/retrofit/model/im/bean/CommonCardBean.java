/*
 * Describes a card: a header title and colours, a title, an optional picture with an orientation,
 * rows of coloured text, a list of buttons, and text for a push notice. Each content row and each
 * button can carry its own action url, and buttons also carry is_native as an int. Colours are
 * kept as strings, and int fields read 0 when unset.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import java.util.List;

public class CommonCardBean {
    private List<ButtonListEntity> button_list;
    private List<ContentEntity> content;
    private String head_bg_color;
    private String head_text_color;
    private String head_title;
    private String msg_push_content;
    /**
     * This is a primitive int, so an absent orientation reads as 0.
     */
    private int pic_orientation;
    private String pic_url;
    private String title;

    public List<ButtonListEntity> getButton_list() {
        return button_list;
    }

    public List<ContentEntity> getContent() {
        return content;
    }

    public String getHead_bg_color() {
        return head_bg_color;
    }

    public String getHead_text_color() {
        return head_text_color;
    }

    public String getHead_title() {
        return head_title;
    }

    public String getMsg_push_content() {
        return msg_push_content;
    }

    public int getPic_orientation() {
        return pic_orientation;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public static class ButtonListEntity {
        private String action_txt;
        private String action_url;
        /**
         * Stored as an int rather than a boolean; nothing in this class interprets its values.
         */
        private int is_native;

        public String getAction_txt() {
            return action_txt;
        }

        public String getAction_url() {
            return action_url;
        }

        public int getIs_native() {
            return is_native;
        }
    }


    public static class ContentEntity {
        private String action_url;
        private String color;
        private String text;

        public String getAction_url() {
            return action_url;
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }

}
