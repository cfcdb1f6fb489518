/*
 * Gives out heap ByteBuffers of 8192 bytes or of a requested size; disponse does nothing, so
 * buffers are never reused.
 */
package com.qiyukf.nimlib.push.packet.pack;

import java.nio.ByteBuffer;

public class BufferManager {

    public static BufferManager m_instance = new BufferManager();

    public BufferManager() {
    }

    public static ByteBuffer allocate() {
        return ByteBuffer.allocate(8192);
    }

    public static ByteBuffer allocate(int minLength) {
        int length = minLength;
        return ByteBuffer.allocate(length);
    }

    public static void disponse(ByteBuffer buffer) {
    }
}
