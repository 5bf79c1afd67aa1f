/*
 * Helpers for turning socket frame bytes into Java values: numbers are read big-endian and
 * unsigned, and text is decoded as UTF-8. Each method takes a start offset and a byte count into
 * the source array.
 */
package com.bravivio.imsdk.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian reads from socket frames.
 */
public class ByteConverUtils {

    public static byte[] byteBufferToBytes(ByteBuffer buffer) {
        // The duplicate shares the bytes but has its own position, so reading it leaves the
        // caller's buffer position unchanged.
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    /**
     * Reads count bytes (up to 4) from start as an unsigned big-endian number.
     */
    public static int bytesToInt(byte[] src, int start, int count) {
        int value = 0;
        for (int i = 0; i < count && start + i < src.length; i++) {
            // The & 0xFF keeps each byte unsigned (0xFF adds 255, not -1). For {0x01, 0x02}: 1,
            // then (1 << 8) | 2 = 258. The loop stops early at the end of the array.
            value = (value << 8) | (src[start + i] & 0xFF);
        }
        return value;
    }

    public static short bytesToShort(byte[] src, int start, int count) {
        // The cast keeps the low 16 bits, so {0xFF, 0xFF} reads as 65535 and becomes -1.
        return (short) bytesToInt(src, start, count);
    }

    public static String bytesToString(byte[] src, int start, int count) {
        // A negative count is clamped to 0, and the length is cut to what is left after start.
        int len = Math.max(0, Math.min(count, src.length - start));
        return new String(src, start, len, StandardCharsets.UTF_8);
    }

    public static byte[] subBytes(byte[] src, int start, int count) {
        byte[] out = new byte[count];
        System.arraycopy(src, start, out, 0, count);
        return out;
    }
}
