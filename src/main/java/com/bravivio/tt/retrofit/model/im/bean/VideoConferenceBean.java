/*
 * Holds a reply with error_code and msg beside data, which carries a conversation_id, a room and
 * audio_only as an int. Getters only: unfilled ints read 0 and strings and data read null.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class VideoConferenceBean {
    private DataBean data;
    private int error_code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int audio_only;
        private String conversation_id;
        private String room;

        public int getAudio_only() {
            return audio_only;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public String getRoom() {
            return room;
        }
    }

}
