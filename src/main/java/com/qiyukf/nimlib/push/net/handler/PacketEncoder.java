/*
 * Turns outgoing objects into the byte buffer written to the socket. A Request or a PacketData is
 * reduced to a header and a body, wrapped in Request.Raw, and handed to the shared PackagePacker,
 * whose packed result supplies the buffer.
 */
package com.qiyukf.nimlib.push.net.handler;

import com.qiyukf.basesdk.net.socket.codec.EncoderException;
import com.qiyukf.basesdk.net.socket.codec.MessageToByteEncoder;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.push.net.PackagePacker;

import java.nio.ByteBuffer;

public class PacketEncoder extends MessageToByteEncoder<Object> {

    PackagePacker packer;

    public PacketEncoder(PackagePacker packer) {
        super(Object.class);
        this.packer = packer;
    }

    @Override
    public ByteBuffer encode(Object object) throws Exception {
        if (object instanceof Request) {
            Request request = (Request) object;
            return packer.pack(new Request.Raw(request.getPacketHeader(), request.packRequest().getBuffer())).getBuffer();
        } else if (object instanceof PacketData) {
            PacketData packetData = (PacketData) object;
            return packer.pack(new Request.Raw(packetData.getHeader(), packetData.getBody())).getBuffer();
        } else {
            // Any other type fails at once, so callers must send only Request or PacketData
            // objects; the message names the rejected class.
            throw new EncoderException("unsupport request type: " + object.getClass().getName());
        }
    }

}
