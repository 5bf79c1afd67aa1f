/*
 * Holds public static, non-final limits of 120 and 300 and two message type strings.
 */
package com.bravivio.imui.utils;

public class UIConfigs {

    public static long COUNT_LIMIT_TIME = 2 * 60;

    public static long COUNT_EDIT_LIMIT_TIME = 5 * 60;

    public static String MSG_REVOKE_TYPE = "message_revoke";
    public static String MSG_INVITE_TYPE = "group_invite";
}
