package com.qiyukf.nimlib.biz.handler;

import com.qiyukf.nimlib.biz.response.Response;

/**
 * Does what a response (or a notice from the server) asks for.
 */
public abstract class BaseResponseHandler {
    public abstract void processResponse(Response response);
}
