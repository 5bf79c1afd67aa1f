/*
 * Wraps a reply whose data holds one socket Msg.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.google.gson.annotations.SerializedName;

public class HrefBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson reads the JSON key "msg" into this field, so renaming the field or getMsgX does not
         * change parsing.
         */
        @SerializedName("msg")
        private Msg msgX;

        public Msg getMsgX() {
            return msgX;
        }
    }

}
