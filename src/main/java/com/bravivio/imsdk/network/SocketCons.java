/*
 * Layout of the socket packet header: a 4-byte package length, a 2-byte header length, a 2-byte
 * version, a 4-byte operation and a 4-byte sequence id, then the body. Each get...Begin helper
 * adds the field sizes to a packet's start offset, so a packet at 0 has its body at 16. HEAD_LEN
 * and RAW_START_INDEX both equal that 16.
 */
package com.bravivio.imsdk.network;

public class SocketCons {

    public static final int PACKAGE_BYTE_COUNT = 4;
    public static final int HEAD_BYTE_COUNT = 2;
    public static final int VAR_BYTE_COUNT = 2;
    public static final int OP_BYTE_COUNT = 4;
    public static final int SEQ_BYTE_COUNT = 4;

    public static final int RAW_START_INDEX = 4 + HEAD_BYTE_COUNT + VAR_BYTE_COUNT + OP_BYTE_COUNT + SEQ_BYTE_COUNT;

    /**
     * 正确的socket 版本
     */
    public static final int VER = 2;
    /**
     * 正确的socket 头长度
     */
    public static final int HEAD_LEN = RAW_START_INDEX;

    /**
     * Minimum milliseconds between connect attempts; an earlier attempt is pushed back by this
     * much.
     */
    public static final long SOCKET_DELAY = 3000;

    public static int getHeadBegin(int startIndex) {
        return startIndex + PACKAGE_BYTE_COUNT;
    }

    public static int getOpBegin(int startIndex) {
        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT;
    }

    public static int getSequenceIdBegin(int startIndex) {
        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT
                + VAR_BYTE_COUNT + OP_BYTE_COUNT;
    }

    public static int getBodyBegin(int startIndex) {
        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT
                + OP_BYTE_COUNT + SEQ_BYTE_COUNT;
    }

}
