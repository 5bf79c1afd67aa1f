package com.bravivio.imsdk.enumdef;

/**
 * error_code of a send reply: 0 is no error, negative codes are the client's own, positive ones come from the server.
 */
public enum IMErrorCode {
    unknow(-1),
    noError(0),
    notConnected(-2),
    timeout(-3),
    serializeError(-4),
    voidChatId(-5),
    InnerError(1),
    ProtoError(2),
    TokenInvalidate(3),
    Busy(4),
    VoidMsg(5),
    SenderNotExist(6),
    SenderError(7),
    ErrorChatId(8),
    ChatNotExist(9),
    InvalidChat(10),
    VoidChat(11),
    NotGroupMember(12),
    Silenced(13),
    ReceiverNotExist(14),
    BanVoiceMsg(15),
    Blocked(16),
    WeakBlocked(17),
    Archived(18),
    ErrorMsgType(19);

    private final int value;

    IMErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
