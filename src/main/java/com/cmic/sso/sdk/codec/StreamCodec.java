/*
 * Skeleton for block-based stream transforms: transform repeatedly asks getLength for a chunk
 * length, splits that chunk into writeBlock calls of at most getBlockSize bytes, and stops when
 * writeBlock throws EndOfStreamException. Subclasses supply the sizes and the actual reading and
 * writing. The onStart, onBlockEnd and onEnd hooks run before the first chunk, after each chunk
 * and once at the end.
 */
package com.cmic.sso.sdk.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamCodec {
    public abstract int getBlockSize();

    public abstract int getPrefixLength();

    public int getLength(PushbackInputStream in, OutputStream out) {
        return getPrefixLength();
    }

    public void writeBlock(PushbackInputStream in, OutputStream out, int length) throws IOException {
        throw new EndOfStreamException();
    }

    public void onStart(PushbackInputStream in, OutputStream out) {
    }

    public void onEnd(PushbackInputStream in, OutputStream out) {
    }

    public void onBlockEnd(PushbackInputStream in, OutputStream out) {
    }

    /**
     * Reads one byte at a time: with len 4 and two bytes left it returns 2, with none left it
     * returns -1, and len 0 returns 0.
     */
    public int readBytes(InputStream in, byte[] bytes, int off, int len) throws IOException {
        int i;
        for (i = 0; i < len; ++i) {
            int ch = in.read();
            if (ch == -1) {
                return i != 0 ? i : -1;
            }

            bytes[i + off] = (byte) ch;
        }

        return len;
    }

    public void transform(InputStream in, OutputStream out) throws IOException {
        // The PushbackInputStream lets subclasses unread a byte (one by default) after peeking at
        // it.
        PushbackInputStream pin = new PushbackInputStream(in);
        this.onStart(pin, out);

        // Runs until writeBlock signals the end of the input.
        while (true) {
            try {
                int length = this.getLength(pin, out);

                int remainder;
                // With block size 3 and length 7 this writes 3 and 3, then the else branch writes
                // 1; with length 6 it writes 3 and the equality branch writes the last 3; length 0
                // still makes one writeBlock call of 0.
                for (remainder = 0; remainder + this.getBlockSize() < length; remainder += this.getBlockSize()) {
                    this.writeBlock(pin, out, this.getBlockSize());
                }

                if (remainder + this.getBlockSize() == length) {
                    this.writeBlock(pin, out, this.getBlockSize());
                } else {
                    this.writeBlock(pin, out, length - remainder);
                }

                this.onBlockEnd(pin, out);
            } catch (EndOfStreamException e) {
                this.onEnd(pin, out);
                return;
            }
        }
    }

    public byte[] transformString(String text) throws IOException {
        byte[] in = new byte[text.length()];
        // This getBytes overload copies only the low 8 bits of each char, so characters above 255
        // lose their high byte.
        text.getBytes(0, text.length(), in, 0);
        ByteArrayInputStream bin = new ByteArrayInputStream(in);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        this.transform(bin, bout);
        return bout.toByteArray();
    }
}
