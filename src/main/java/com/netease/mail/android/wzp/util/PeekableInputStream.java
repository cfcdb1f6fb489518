/*
 * Wraps a stream so one byte can be looked at without consuming it. peek reads a byte and caches
 * it, and the next read of either form returns that cached byte first, including a cached
 * end-of-stream -1.
 */
package com.netease.mail.android.wzp.util;

import java.io.IOException;
import java.io.InputStream;

public class PeekableInputStream extends InputStream {

    private boolean isPeeked = false;

    private int peekedByte;

    private InputStream in;

    public PeekableInputStream(InputStream in) {
        this.in = in;
    }

    public int peek() throws IOException {
        if (!isPeeked) {
            peekedByte = read();
            isPeeked = true;
        }
        return peekedByte;
    }

    @Override
    public int read() throws IOException {
        if (!isPeeked) {
            return in.read();
        } else {
            isPeeked = false;
            return peekedByte;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        if (!isPeeked) {
            return in.read(buffer, offset, len);
        } else {
            if (-1 == peekedByte) {
                isPeeked = false;
                return -1;
            }
            buffer[offset] = (byte) peekedByte;
            // The cached byte fills the first slot, so the underlying stream is asked for one
            // fewer byte. If that stream is already at its end, the call still reports the one
            // cached byte.
            int nNext = in.read(buffer, offset + 1, len - 1);
            isPeeked = false;
            if (-1 == nNext) {
                return 1;
            } else {
                return 1 + nNext;
            }
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }
}
