/*
 * Packs a Property of tags into a sync request with service id 5 and command id 1.
 * LoginResponseHandler builds one after a successful push login.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

/**
 * Sync request carrying the tags to synchronize
 */
public class SyncRequest extends Request {
    public Property tags;

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        pack.putMarshallable(this.tags);
        return pack;
    }

    public void setTags(Property tags) {
        this.tags = tags;
    }

    @Override
    public byte getServiceId() {
        return (byte) 5;
    }

    @Override
    public byte getCommandId() {
        return (byte) 1;
    }

}
