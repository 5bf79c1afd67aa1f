/*
 * Holds a shared paging constant of twenty items per message request.
 */
package com.bravivio.tt.retrofit.utils;

public class HttpParamUtils {

    /**
     * 消息分页条数20条
     */
    public static final int MESSAGE_REQ_SIZE = 20;
}
