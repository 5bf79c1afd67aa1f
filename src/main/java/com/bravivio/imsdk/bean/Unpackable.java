package com.bravivio.imsdk.bean;

import android.text.TextUtils;

import com.bravivio.imsdk.enumdef.IMOperation;
import com.google.gson.Gson;

/**
 * One incoming socket frame: operation, sequence id and the JSON body parsed into the given
 * class. A missing or unparsable body gives a null reply body.
 */
public class Unpackable<T> {
    private final int sequenceId;
    private final IMOperation operation;
    private final String body;
    private T replyBody;

    public Unpackable(int sequenceId, IMOperation operation) {
        this(sequenceId, operation, null, null);
    }

    public Unpackable(int sequenceId, IMOperation operation, String body, Class<T> bodyClass) {
        this.sequenceId = sequenceId;
        this.operation = operation;
        this.body = body;
        if (bodyClass != null && !TextUtils.isEmpty(body)) {
            try {
                replyBody = new Gson().fromJson(body, bodyClass);
            } catch (Exception e) {
                replyBody = null;
            }
        }
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public IMOperation getOperation() {
        return operation;
    }

    public String getBody() {
        return body;
    }

    public T getReplyBody() {
        return replyBody;
    }
}
