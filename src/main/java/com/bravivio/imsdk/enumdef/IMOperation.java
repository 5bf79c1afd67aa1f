package com.bravivio.imsdk.enumdef;

/**
 * Socket operation codes, the op field of the 16-byte frame header. raw carries several frames in one body.
 */
public enum IMOperation {
    heartbeat(2),
    heartbeatReply(3),
    sendMsg(4),
    sendMsgReply(5),
    auth(7),
    authReply(8),
    raw(9),
    kickedout(10),
    loginout(11),
    pushMsg(12),
    syncChat(13),
    syncChatReply(14),
    pushChat(15),
    pushChatFinish(16),
    pushCmd(17),
    pushHintCmd(18),
    cmdAck(19),
    syncReplyMsg(20),
    syncPlayedVoice(21);

    private final int value;

    IMOperation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
