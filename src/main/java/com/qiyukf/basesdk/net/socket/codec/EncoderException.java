/*
 * Unchecked exception that MessageToByteEncoder sets on a write's future when encoding fails.
 */
package com.qiyukf.basesdk.net.socket.codec;

public class EncoderException extends RuntimeException {

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
