/*
 * Holds one page of pinned messages. For each pin, data.messages gives its pin_id, pin_time,
 * conversation_id and socket Msg, alongside a next flag and a last_pin_id. All fields are
 * getter-only and set by reflection.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.util.List;

public class PinListBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * last_pin_id is stored apart from the entries. Nothing here compares it with any entry's
         * pin_id.
         */
        private String last_pin_id;
        private List<DataEntity.MessagesEntity> messages;
        private boolean next;

        public String getLast_pin_id() {
            return last_pin_id;
        }

        public List<DataEntity.MessagesEntity> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }

        public static class MessagesEntity {
            private String conversation_id;
            private Msg message;
            private String pin_id;
            /**
             * pin_time is a long, so it holds values beyond the int range, unlike handle_time in
             * HandleListBean.
             */
            private long pin_time;

            public String getConversation_id() {
                return conversation_id;
            }

            public Msg getMessage() {
                return message;
            }

            public String getPin_id() {
                return pin_id;
            }

            public long getPin_time() {
                return pin_time;
            }
        }

    }

}
