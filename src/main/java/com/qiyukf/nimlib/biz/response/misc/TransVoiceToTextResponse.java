/*
 * Parses the reply for service 6, command 5, whose body is one string stored in voiceToText and
 * returned by getVoiceToText.
 */
package com.qiyukf.nimlib.biz.response.misc;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

@ResponseID(command = "5", service = 6)
public class TransVoiceToTextResponse extends Response {

    public String voiceToText;

    public String getVoiceToText() {
        return voiceToText;
    }

    @Override
    public Unpack unpackBody(Unpack unpack) throws Exception {
        voiceToText = unpack.popString();
        return null;
    }
}
