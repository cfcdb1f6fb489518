/*
 * Completes the voice-to-text call by passing the response to reply, together with the text read
 * from the TransVoiceToTextResponse.
 */
package com.qiyukf.nimlib.biz.handler.misc;

import com.qiyukf.nimlib.biz.handler.UIResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.misc.TransVoiceToTextResponse;

/**
 * Answers the voice-to-text call with the text.
 */
public class TransVoiceToTextHandler extends UIResponseHandler {

    @Override
    public void processResponse(Response response) {
        reply(response, ((TransVoiceToTextResponse) response).getVoiceToText());
    }
}
