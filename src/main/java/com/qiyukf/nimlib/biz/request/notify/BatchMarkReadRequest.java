/*
 * Builds a request under service 4, command 4 5 whose body names a target sid/cid byte pair
 * followed by a counted list of long ids.
 */
package com.qiyukf.nimlib.biz.request.notify;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.util.List;

/**
 * 批量设置消息已读位请求数据
 */
public class BatchMarkReadRequest extends Request {

    private byte sid;
    private byte cid;
    private List<Long> idList;

    @Override
    public Pack packRequest() {
        Pack data = new Pack();
        // The wire layout is sid, cid, count, then ids, and reordering these writes breaks
        // decoding on the other side.
        data.putByte(sid);
        data.putByte(cid);
        // The var-int count lets the reader know how many longs follow; for example ids [10, 11]
        // write count 2 and then two longs, and idList must be set first.
        data.putVarInt(idList.size());
        for (long msg : idList) {
            data.putLong(msg);
        }
        return data;
    }

    @Override
    public byte getServiceId() {
        return 4;
    }

    @Override
    public byte getCommandId() {
        return 5;
    }

    public void setSid(byte sid) {
        this.sid = sid;
    }

    public void setCid(byte cid) {
        this.cid = cid;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
