/*
 * Holds integer error codes that DefaultSubscriber compares against server results; some of them
 * trigger event-bus posts or are dropped silently instead of reaching the failure callback.
 */
package com.bravivio.tt.retrofit.net.errorcode;

/**
 * @PackgeName: com.bravivio.tt.retrofit.net.errorcode
 */
public class ErrorCode {
    public static final int REJECT_ERRORHCODE = 0x17701;
    public static final int JOIN_ERRORCODE = 0x17702;
    public static final int ERRORCODE_91003 = 0x1637B;
    public static final int ERRORCODE_96004 = 0x17704;

    public static final int ERRORCODE_SYSTEM_BUSY = 0x13806;

    //token 错误
    public static final int ERRORCODE_TOKEN_INVALID = 0x13881;

    //隐藏会话
    public static final int ERRORCODE_CONVERSATION_HIDE = 0x15FBA;

    /**
     * Matched against the code parsed from an HTTP error body, which posts a role-changed event.
     */
    public static final int ERRORCODE_ROLE_CHANGED = 0x12fd1;
}
