package com.netease.epay.sdk.base.network;

import java.io.IOException;

/**
 * A request that got no usable HTTP answer (no response, or an error status).
 */
public class HttpException extends IOException {
    public HttpException(String message) {
        super(message);
    }
}
