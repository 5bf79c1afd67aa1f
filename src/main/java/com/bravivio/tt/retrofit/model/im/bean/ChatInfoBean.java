/*
 * Wraps one Chat as data, next to an int error_code that reads 0 when unset.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;

public class ChatInfoBean {
    private Chat data;
    private int error_code;

    public Chat getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }
}
