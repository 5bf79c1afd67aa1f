/*
 * Builds a byte frame by appending ints, shorts and raw bytes to a heap ByteBuffer that grows as
 * needed. Values are written in the buffer's byte order, which is big-endian when created through
 * bigEndianByteOrder.
 */
package com.bravivio.imsdk.network;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes a frame into a growing buffer in the chosen byte order. getSharedBuffer returns the bytes
 * written so far, ready to send.
 */
public class DataOutputSerializer {
    private ByteBuffer buffer;

    private DataOutputSerializer(int initialSize, ByteOrder order) {
        // Capacity is never below 16 bytes, even for a size of 0 or less.
        buffer = ByteBuffer.allocate(Math.max(initialSize, 16)).order(order);
    }

    public static DataOutputSerializer bigEndianByteOrder(int initialSize) {
        return new DataOutputSerializer(initialSize, ByteOrder.BIG_ENDIAN);
    }

    private void ensure(int more) {
        if (buffer.remaining() >= more) return;
        // Grows to at least double the capacity. For example, capacity 16 with 14 bytes written
        // and 8 more needed gives 32, while 100 more needed gives 114.
        int size = Math.max(buffer.capacity() * 2, buffer.position() + more);
        ByteBuffer bigger = ByteBuffer.allocate(size).order(buffer.order());
        // The flip limits the copy to the bytes already written, and bigger ends up positioned
        // right after them, ready for the next write.
        buffer.flip();
        bigger.put(buffer);
        buffer = bigger;
    }

    public void writeInt(int value) {
        ensure(4);
        buffer.putInt(value);
    }

    public void writeShort(short value) {
        ensure(2);
        buffer.putShort(value);
    }

    public void write(byte[] bytes) {
        ensure(bytes.length);
        buffer.put(bytes);
    }

    public ByteBuffer getSharedBuffer() {
        // The duplicate shares bytes with the live buffer, so later writes that do not grow it
        // change what the returned view holds. Flipping only the duplicate leaves this buffer
        // positioned for further writes.
        ByteBuffer out = buffer.duplicate();
        out.flip();
        return out;
    }
}
