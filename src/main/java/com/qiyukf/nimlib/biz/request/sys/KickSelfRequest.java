/*
 * Builds a request that carries one device id in a one-element list; packRequest writes that list
 * as a collection into a fresh Pack sent under service 0x02, command 0x08.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;

import java.util.ArrayList;
import java.util.List;

public class KickSelfRequest extends Request {

    public List<String> deviceIdList;

    public KickSelfRequest(String deviceId) {
        // Capacity one matches the single id added here; the list is public and every entry in it
        // is packed.
        this.deviceIdList = new ArrayList<>(1);
        this.deviceIdList.add(deviceId);
    }

    @Override
    public byte getServiceId() {
        return 0x02;
    }

    @Override
    public byte getCommandId() {
        return 0x08;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        PackHelper.packCollection(pack, deviceIdList);
        return pack;
    }
}
