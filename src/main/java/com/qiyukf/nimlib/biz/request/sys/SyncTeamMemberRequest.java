/*
 * Serializes a map of team ids to time tags as a count followed by each key and value in turn, for
 * service 0x05, command 0x02.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.util.Map;

/**
 * 开通群成员同步服务
 */
public class SyncTeamMemberRequest extends Request {

    public Map<String, Long> tid2Timetags;

    public SyncTeamMemberRequest(Map<String, Long> tid2Timetags) {
        this.tid2Timetags = tid2Timetags;
    }

    @Override
    public byte getServiceId() {
        return 0x05;
    }

    @Override
    public byte getCommandId() {
        return 0x02;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        // The count goes first so the reader knows how many pairs follow; an empty map yields only
        // a zero count.
        pack.putVarInt(tid2Timetags.size());
        for (Map.Entry<String, Long> entry : tid2Timetags.entrySet()) {
            // Keys are written with putStringAsLong rather than as strings, each followed directly
            // by its long time tag.
            pack.putStringAsLong(entry.getKey());
            pack.putLong(entry.getValue());
        }
        return pack;
    }
}
