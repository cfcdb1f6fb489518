/*
 * Completes the statistics report call by passing its response to reply with no result value.
 */
package com.qiyukf.nimlib.biz.handler.misc;

import com.qiyukf.nimlib.biz.handler.UIResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;

/**
 * Answers the statistics report call.
 */
public class StatReportResponseHandler extends UIResponseHandler {

    @Override
    public void processResponse(Response response) {
        reply(response, null);
    }
}
