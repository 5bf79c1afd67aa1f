/*
 * Holds the data of one message (text, content, an origin type, an owner value and operation and
 * invite fields), filled by setters or from a socket message's data, and can serialize itself to
 * JSON through GsonUtils.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

public class SystemDataBean {

    /**
     * Holds an IMessage.MessageType ordinal, not a named code, because isTextMsg compares it with
     * ordinal() values; reordering that enum changes which values count as text.
     */
    private int originType;
    private String text;
    private int belong;
    private String content;
    private String operationType;
    private long operationTime;
    private String inviteKey;
    private boolean inviteRevoked;

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getInviteKey() {
        return inviteKey;
    }

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }

    public boolean isInviteRevoked() {
        return inviteRevoked;
    }

    public void setInviteRevoked(boolean inviteRevoked) {
        this.inviteRevoked = inviteRevoked;
    }

    /**
     * Builds the JSON at call time through GsonUtils, so the string reflects whatever fields are
     * set at that moment.
     */
    public String getDataString() {
        return GsonUtils.toJson(this);
    }

    public SystemDataBean() {
    }

    /**
     * Copies the socket data's text into both text and content and stores msgType as the origin
     * type; the operation and invite fields keep their defaults.
     */
    public SystemDataBean(Msg.DataBean dataBean, int msgType) {
        // With null data nothing is copied, so even originType stays 0 instead of taking msgType.
        if (dataBean == null) return;
        this.text = dataBean.getText();
        this.content = dataBean.getText();
        // getBelong can return null, so it falls back to 0 rather than failing while unboxing.
        this.belong = dataBean.getBelong() == null ? 0 : dataBean.getBelong();
        this.originType = msgType;
    }

    /**
     * True only for the sent and received text kinds; an originType equal to SEND_TEXT.ordinal()
     * returns true, while any other ordinal, or an unset 0 that matches neither, returns false.
     */
    public boolean isTextMsg() {
        return getOriginType() == IMessage.MessageType.SEND_TEXT.ordinal() || getOriginType() == IMessage.MessageType.RECEIVE_TEXT.ordinal();
    }
}
