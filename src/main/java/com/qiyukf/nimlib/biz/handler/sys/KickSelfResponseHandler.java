package com.qiyukf.nimlib.biz.handler.sys;

import com.qiyukf.nimlib.biz.handler.UIResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;

/**
 * Answers the call that logged another device out.
 */
public class KickSelfResponseHandler extends UIResponseHandler {

    @Override
    public void processResponse(Response response) {
        reply(response, null);
    }
}
