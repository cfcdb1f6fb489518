package com.qiyukf.nimlib.push.packet.pack;

/**
 * A value could not be packed or unpacked (too big, bad encoding, or the data ran out).
 */
public class PackException extends RuntimeException {

    public PackException() {
    }

    public PackException(String message) {
        super(message);
    }
}
