/*
 * Parses the reply for service 6, command 1 into a list of Property tokens, read as a varint count
 * followed by that many properties and exposed through getTokens.
 */
package com.qiyukf.nimlib.biz.response.misc;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.util.ArrayList;
import java.util.List;

@ResponseID(command = "1", service = 6)
public class GetNosTokenResponse extends Response {

    public List<Property> tokens;

    public List<Property> getTokens() {
        return tokens;
    }

    @Override
    public Unpack unpackBody(Unpack unpack) throws Exception {
        // A new list on every parse means a zero count leaves an empty list, not null.
        tokens = new ArrayList<>();
        int len = unpack.popVarInt();
        for (int idx = 0; idx < len; idx++) {
            // Properties are read in order from the same Unpack, so they must appear back to back.
            tokens.add(PackHelper.unpackProperty(unpack));
        }
        return null;
    }
}
