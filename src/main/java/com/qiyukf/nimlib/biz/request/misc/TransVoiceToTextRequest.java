/*
 * Sends one voice Property as the whole body of a request under service 6, command 5.
 */
package com.qiyukf.nimlib.biz.request.misc;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class TransVoiceToTextRequest extends Request {

    private Property voice;

    @Override
    public Pack packRequest() {
        Pack data = new Pack();
        // voice has to be set before packing, since this marshalled property is the only thing
        // written.
        data.putMarshallable(voice);
        return data;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 5;
    }

    public Property getVoice() {
        return voice;
    }

    public void setVoice(Property voice) {
        this.voice = voice;
    }
}
