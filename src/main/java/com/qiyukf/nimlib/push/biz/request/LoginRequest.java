/*
 * Builds the login request, sent as service 2, command 2. Its body is only the pres property
 * marshalled into a Pack, read when packRequest runs, so setPres must come first.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class LoginRequest extends Request {
    private Property pres;

    @Override
    public byte getServiceId() {
        return 0x02;
    }

    @Override
    public byte getCommandId() {
        return 0x02;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        pack.putMarshallable(pres);
        return pack;
    }

    public Property getPres() {
        return pres;
    }

    public void setPres(Property pres) {
        this.pres = pres;
    }
}
