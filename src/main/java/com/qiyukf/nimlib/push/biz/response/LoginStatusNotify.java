/*
 * Decodes the login status notification (service 2, command 7): a type byte, then a counted list
 * of client properties turned into OnlineClientImpl objects.
 */
package com.qiyukf.nimlib.push.biz.response;

import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.util.ArrayList;

@ResponseID(service = 2, command = "7")
public class LoginStatusNotify extends Response {
    private byte type;
    private ArrayList<OnlineClientImpl> clients;

    @Override
    public Unpack unpackBody(Unpack bodyReader) throws Exception {
        type = bodyReader.popByte();
        // Unlike LoginResponse, the count is always read.
        int clientNum = bodyReader.popVarInt();
        // A count of 0 gives an empty list rather than null. A negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        clients = new ArrayList<>(clientNum);
        for (int index = 0; index < clientNum; index++) {
            Property infoItem = PackHelper.unpackProperty(bodyReader);
            clients.add(OnlineClientImpl.fromProperty(infoItem));
        }
        return null;
    }

    public byte getType() {
        return type;
    }

    public ArrayList<OnlineClientImpl> getClients() {
        return clients;
    }
}
