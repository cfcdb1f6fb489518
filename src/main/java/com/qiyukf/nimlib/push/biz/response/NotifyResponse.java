/*
 * Unwraps a notification (service 4, commands 1 and 2). It reads a notify id and an embedded
 * packet header, then rebuilds a packet made of that header followed by the reader's buffer. The
 * result is returned as a new Unpack so the inner packet can be decoded like any other.
 */
package com.qiyukf.nimlib.push.biz.response;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

@ResponseID(command = {"1",
        "2"}, service = 4)
public class NotifyResponse extends Response {
    private long notifyId;
    private PacketHeader innerHeader;

    @Override
    public Unpack unpackBody(Unpack bodyReader) throws Exception {
        notifyId = bodyReader.popLong();
        innerHeader = new PacketHeader();
        innerHeader.unmarshal(bodyReader);
        // The outer command decides the inner serial id: command 2 gives 0, and command 1 gives 1.
        if (header.getCommandId() == 2) {
            innerHeader.setSerialId((short) 0);
        } else {
            innerHeader.setSerialId((short) 1);
        }
        NimLog.core("packet in notify: " + innerHeader);

        // 重新组装内层数据包
        Pack bodyPack = new Pack();
        // The header must come first so the rebuilt buffer has the same layout as a standalone
        // packet.
        bodyPack.putMarshallable(innerHeader);
        bodyPack.putBuffer(bodyReader.getBuffer());
        return new Unpack(bodyPack.getBuffer());
    }

    public PacketHeader getInnerHeader() {
        return innerHeader;
    }

    public long getNotifyId() {
        return notifyId;
    }

}
