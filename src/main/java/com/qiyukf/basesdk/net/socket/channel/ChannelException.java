/*
 * Unchecked exception carrying a message and, optionally, the cause it wraps.
 */
package com.qiyukf.basesdk.net.socket.channel;

public class ChannelException extends RuntimeException {

    public ChannelException(String message) {
        super(message);
    }

    public ChannelException(String message, Throwable cause) {
        super(message, cause);
    }
}
