/*
 * Round-trips WZP units through Netty EmbeddedChannels that each carry a
 * DefaultWZPUnitCodecHandler. A client channel encodes a unit to outbound bytes, and a fresh
 * server channel decodes those bytes inbound. One test checks that an LZ4-compressed unit with an
 * extra header comes back with its ids, code, header and body intact. The other checks that bytes
 * which do not form a unit close the channel and yield nothing.
 */
package com.netease.mail.wzp.service.netty;

import com.netease.mail.wzp.entity.CompressType;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DefaultWZPUnitCodecHandlerTest {

    private static String text(Object body) {
        // duplicate() shares the bytes but has its own position, so reading here leaves the body's
        // buffer as it was.
        ByteBuffer buffer = ((ByteBuffer) body).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static WZPUnit roundTrip(WZPUnit unit) {
        // Each side gets its own channel, so the decoder sees only the bytes the encoder wrote, as
        // at the two ends of a connection.
        EmbeddedChannel client = new EmbeddedChannel(new DefaultWZPUnitCodecHandler());
        assertTrue(client.writeOutbound(unit));
        ByteBuf wire = client.readOutbound();
        EmbeddedChannel server = new EmbeddedChannel(new DefaultWZPUnitCodecHandler());
        assertTrue(server.writeInbound(wire));
        return server.readInbound();
    }

    @Test
    public void aCompressedUnitWithExtraHeadersComesBackWhole() {
        // 200 copies of a 28-byte JSON object make 5,600 bytes of repeated text, enough for LZ4 to
        // actually compress.
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            json.append("{\"funcid\":\"urstoken2cookie\"}");
        }
        WZPUnit unit = new WZPUnit();
        unit.setAppId(1).setServiceId(14).setSerialId(5).setResponseCode(200);
        unit.addExtraHeader(new WZPExtraHeader(WZPCommEHCode.TRACE_ID, "trace-1"));
        unit.setBody(json.toString().getBytes(StandardCharsets.UTF_8));
        unit.setNeedCompressType(CompressType.LZ4);

        WZPUnit back = roundTrip(unit);

        assertEquals(14, back.getServiceId());
        assertEquals(5, back.getSerialId());
        assertEquals(200, back.getResponseCode());
        assertEquals("trace-1", new String((byte[]) back.getExtraHeader(WZPCommEHCode.TRACE_ID).getValue(0), StandardCharsets.UTF_8));
        assertEquals(json.toString(), text(back.getBody()));
    }

    @Test
    public void bytesThatDoNotStartAUnitCloseTheConnection() {
        EmbeddedChannel server = new EmbeddedChannel(new DefaultWZPUnitCodecHandler());
        // An HTTP request line stands for bytes that cannot start a unit.
        server.writeInbound(io.netty.buffer.Unpooled.wrappedBuffer("GET / HTTP/1.1\r\n".getBytes(StandardCharsets.US_ASCII)));

        assertFalse(server.isOpen());
        assertNull(server.readInbound());
    }
}
