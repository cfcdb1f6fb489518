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
    private PacketHeader header2;

    @Override
    public Unpack unpackBody(Unpack bodyReader) throws Exception {
        notifyId = bodyReader.popLong();
        header2 = new PacketHeader();
        header2.unmarshal(bodyReader);
        if (header.getCommandId() == 2) {
            header2.setSerialId((short) 0);
        } else {
            header2.setSerialId((short) 1);
        }
        NimLog.core("packet in notify: " + header2);

        // 重新组装内层数据包
        Pack bodyPack = new Pack();
        bodyPack.putMarshallable(header2);
        bodyPack.putBuffer(bodyReader.getBuffer());
        return new Unpack(bodyPack.getBuffer());
    }

    public PacketHeader getHeader2() {
        return header2;
    }

    public long getNotifyId() {
        return notifyId;
    }

}
