/*
 * An IOException that carries a numeric response code alongside the message and cause, for WZP
 * messages whose format fails to parse; the code can still be changed after construction.
 */
package com.netease.mail.wzp.exception;

import java.io.IOException;

/**
 * WZPDecodeException: WZP通信过程中解析消息发现消息格式非法.
 *
 */
public class WZPDecodeException extends IOException {

    private static final long serialVersionUID = 471081327189108485L;

    private int responseCode;

    public WZPDecodeException(String message, Throwable cause) {
        super(message, cause);
        // Only constructor without an explicit code; it defaults to 400.
        this.responseCode = 400;
    }

    public WZPDecodeException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public WZPDecodeException(int responseCode, Throwable cause) {
        super(cause);
        this.responseCode = responseCode;
    }

    public WZPDecodeException(int responseCode, String message, Throwable cause) {
        super(message, cause);
        this.responseCode = responseCode;
    }

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
}
