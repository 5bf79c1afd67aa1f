/*
 * Holds one page of a reply that lists handle entries. data.messages holds the entries, each
 * naming its conversation (id, name, int type), a handle_id, a handle_time and the full socket
 * Msg. A separate boolean next is returned as it comes. The fields have only getters, so they can
 * be filled only by reflection, as a JSON binder does, and are read-only afterward.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.util.List;

public class HandleListBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<DataEntity.MessagesEntity> messages;
        private boolean next;

        public List<DataEntity.MessagesEntity> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }

        public static class MessagesEntity {
            private String conversation_id;
            private String conversation_name;
            private int conversation_type;
            private String handle_id;
            /**
             * Declared int, so any value above 2147483647 cannot be held here. By contrast,
             * pin_time in PinListBean is a long.
             */
            private int handle_time;
            /**
             * The whole socket Msg is nested here rather than a message id, so each entry carries
             * its own copy of the message data.
             */
            private Msg message;

            public String getConversation_id() {
                return conversation_id;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public String getHandle_id() {
                return handle_id;
            }

            public int getHandle_time() {
                return handle_time;
            }

            public Msg getMessage() {
                return message;
            }
        }

    }

}
