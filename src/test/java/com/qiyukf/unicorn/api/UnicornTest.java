/*
 * Runs the customer-service SDK against a loopback ServerSocket, with the test playing the
 * server's side of the link. LbsManager is pointed at the socket and Unicorn.init connects to it.
 * The test then reads the login frame and answers it with code 200, pushes a notice carrying
 * session id 77, and answers the sent text's frame. After each write the test polls the SDK's
 * state. readFrame and writeFrame handle the framing, a varint body length followed by a
 * PacketHeader and a Property body. reset() runs after each test, logging out and clearing
 * LbsManager so a later test does not reuse the link.
 */
package com.qiyukf.unicorn.api;

import android.app.Application;

import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api2.LbsManager;
import com.qiyukf.unicorn.api2.session.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

import static org.junit.Assert.assertEquals;

// The SDK runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UnicornTest {

    @After
    public void reset() {
        // Logout comes first, while LbsManager still holds its link, and the reset follows it.
        PushClient.sharedInstance().logout();
        LbsManager.sharedInstance().resetAll();
    }

    /** One frame from the link: its length (varint), then header and body. */
    private static Unpack readFrame(InputStream in) throws Exception {
        // The length prefix is read one byte at a time into a buffer of up to four bytes, and
        // frameLength is asked again after each byte until it returns a value. For example, a
        // 300-byte body has the prefix 0xAC 0x02: the first try gets null, and the second gets
        // [300].
        byte[] prefix = new byte[4];
        int count = 0;
        int[] length;
        do {
            prefix[count++] = (byte) in.read();
            length = PackagePacker.frameLength(ByteBuffer.wrap(prefix, 0, count));
        } while (length == null);
        // DataInputStream does not buffer, so wrapping the same stream here loses none of the
        // bytes that follow the prefix. readFully blocks until the whole body has arrived.
        byte[] frame = new byte[length[0]];
        new DataInputStream(in).readFully(frame);
        // The Unpack starts at the header, so callers must unmarshal the PacketHeader before the
        // Property, in that order.
        return new Unpack(ByteBuffer.wrap(frame));
    }

    /**
     * Marshals the header and then the body into one buffer, and writes it behind a varint of its
     * size. For example, a 5-byte content gets the single prefix byte 0x05.
     */
    private static void writeFrame(OutputStream os, PacketHeader header, Property body) throws Exception {
        Pack content = new Pack();
        content.putMarshallable(header);
        content.putMarshallable(body);
        ByteBuffer buffer = content.getBuffer();
        Pack frame = new Pack();
        frame.putVarInt(buffer.remaining());
        frame.putBuffer(buffer);
        ByteBuffer out = frame.getBuffer();
        // The bytes left in the packed buffer are copied into an array so they can be written to
        // the socket's stream in one call.
        byte[] bytes = new byte[out.remaining()];
        out.get(bytes);
        os.write(bytes);
        os.flush();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so that callbacks posted from
     * the SDK's threads run. It does not fail on a timeout; the assertEquals that follows each
     * call does.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void initLogsInTheServersAssignmentOpensTheSessionAndASentTextIsMarkedSent() throws Exception {
        // Port 0, a backlog of 1 and the loopback address accept only this machine's single
        // connection from the SDK.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept() fails after 10 seconds instead of hanging if the SDK never connects.
            server.setSoTimeout(10000);
            // Must run before init, so the SDK's first connection goes to this socket.
            LbsManager.sharedInstance().setLink("127.0.0.1:" + server.getLocalPort());

            // The app key "app-key-1" is what the login frame carries in property 3, as asserted
            // below.
            Unicorn.init(RuntimeEnvironment.getApplication(), "app-key-1", new YSFOptions(), null, false);

            try (Socket link = server.accept()) {
                link.setSoTimeout(10000);
                // The first frame on a new link must be the login, with service 2 and command 2.
                Unpack login = readFrame(link.getInputStream());
                PacketHeader header = new PacketHeader();
                header.unmarshal(login);
                Property pres = new Property();
                pres.unmarshal(login);
                assertEquals(2, header.getServiceId());
                assertEquals(2, header.getCommandId());
                assertEquals("app-key-1", pres.get(3));

                // The reply reuses the login frame's header, with code 200 and an empty body.
                PacketHeader answer = header.duplicate();
                answer.setResCode((short) 200);
                OutputStream os = link.getOutputStream();
                writeFrame(os, answer, new Property());
                await(() -> SDKState.getStatus() == StatusCode.LOGINED);
                assertEquals(StatusCode.LOGINED, SDKState.getStatus());

                // The notice carries the app key in property 2, and in property 9 a JSON whose
                // sessionid 77 is what getSessionId must later return.
                Property notice = new Property();
                notice.put(2, "app-key-1");
                notice.put(9, "{\"cmd\":2,\"code\":200,\"exchange\":\"app-key-1\",\"sessionid\":77,\"stafftype\":1}");
                // The notice is a new header for service 101, command 3, because it answers no
                // frame the SDK sent.
                PacketHeader notify = new PacketHeader((byte) 101, (byte) 3);
                notify.setResCode((short) 200);
                writeFrame(os, notify, notice);
                await(() -> SessionManager.getInstance().getSessionId("app-key-1") == 77);
                assertEquals(77, SessionManager.getInstance().getSessionId("app-key-1"));

                IMMessage text = MessageBuilder.createTextMessage("app-key-1", SessionTypeEnum.Ysf, "你好");
                MessageService.sendMessage(text);
                Unpack talk;
                PacketHeader talkHeader = new PacketHeader();
                // Frames the SDK sends between login and the message are read and dropped until
                // one has service 7 or 101.
                do {
                    talk = readFrame(link.getInputStream());
                    talkHeader.unmarshal(talk);
                } while (talkHeader.getServiceId() != 7 && talkHeader.getServiceId() != 101);
                Property msg = new Property();
                msg.unmarshal(talk);
                // Property 9 of the message body holds the typed text.
                assertEquals("你好", msg.get(9));
                // The reply reuses the message frame's header, with code 200 and property 12 set
                // to "9001". The wait below then ends once the stored message's status turns to
                // success.
                PacketHeader sent = talkHeader.duplicate();
                sent.setResCode((short) 200);
                Property stored = new Property();
                stored.put(12, "9001");
                writeFrame(os, sent, stored);
                await(() -> MsgDBHelper.queryMessageByUuid(text.getUuid()).getStatus() == MsgStatusEnum.success);
                assertEquals(MsgStatusEnum.success, MsgDBHelper.queryMessageByUuid(text.getUuid()).getStatus());
            }
        }
    }
}
