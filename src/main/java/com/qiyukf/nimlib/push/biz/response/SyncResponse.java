/*
 * Decodes the server's answer to a sync request (service 5, command 1), whose body is a single
 * Property of tags read through PackHelper.
 */
package com.qiyukf.nimlib.push.biz.response;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * The server's answer to a SyncRequest: the sync time of each tag.
 */
@ResponseID(service = 5, command = "1")
public class SyncResponse extends Response {

    private Property tags;

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        tags = PackHelper.unpackProperty(data);
        // The body holds only the tag Property, so nothing after it is read.
        return null;
    }

    public Property getTags() {
        return tags;
    }
}
