package com.bravivio.imsdk.bean;

import com.bravivio.imsdk.enumdef.IMOperation;
import com.google.gson.Gson;

/**
 * One outgoing socket frame: operation, sequence id and the body object, sent as JSON (a String
 * body is sent as it is, no body as an empty body).
 */
public class Packable<T> {
    private final int sequenceId;
    private final IMOperation operation;
    private final T sendBody;

    public Packable(int sequenceId, IMOperation operation, T sendBody) {
        this.sequenceId = sequenceId;
        this.operation = operation;
        this.sendBody = sendBody;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public IMOperation getOperation() {
        return operation;
    }

    public T getSendBody() {
        return sendBody;
    }

    public String getBodyData() {
        if (sendBody == null) {
            return "";
        }
        if (sendBody instanceof String) {
            return (String) sendBody;
        }
        return new Gson().toJson(sendBody);
    }
}
