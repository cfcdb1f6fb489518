/*
 * Wraps one integer state and packs it as a single int, which is the whole body of a service 0x03,
 * command 0x0E request.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class UpdateUserStateRequest extends Request {

    public int state;

    public UpdateUserStateRequest(int state) {
        this.state = state;
    }

    @Override
    public byte getServiceId() {
        return 0x03;
    }

    @Override
    public byte getCommandId() {
        return 0x0E;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        pack.putInt(state);
        return pack;
    }
}
