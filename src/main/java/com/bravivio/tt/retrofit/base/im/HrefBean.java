package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

public class HrefBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Msg msgX;

        public Msg getMsgX() {
            return msgX;
        }
    }

}
