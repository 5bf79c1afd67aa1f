package com.bravivio.imsdk.manager.hold;

import android.os.CountDownTimer;

/**
 * A pending request (by sequence id) and the timer that fails it when no reply comes.
 */
public class MsgReqBean {
    private String reqId;
    private CountDownTimer timer;

    public MsgReqBean(String reqId, CountDownTimer timer) {
        this.reqId = reqId;
        this.timer = timer;
    }

    public String getReqId() {
        return reqId;
    }

    public CountDownTimer getTimer() {
        return timer;
    }
}
