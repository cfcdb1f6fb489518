package com.qiyukf.unicorn.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.chat.message.YsfManager;

import com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;
import com.qiyukf.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat (ServiceMessageFragment in YxYsfActivity) over the SDK's own link to a local stand-in
 * of the customer-service server, which the run names in qiyu.link.server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMessageFragmentTest {
    private ServerSocket server;
    private Socket link;

    @Before
    public void listen() throws IOException {
        ShadowChoreographer.setPaused(true);
        // As at the app's start: the chat's opening starts the SDK, which then logs in over its link.
        YsfManager.initialized = false;
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        System.setProperty("qiyu.link.server", "127.0.0.1:" + server.getLocalPort());
    }

    @After
    public void close() throws IOException {
        PushClient.sharedInstance().logout();
        YsfManager.initialized = false;
        System.clearProperty("qiyu.link.server");
        if (link != null) {
            link.close();
        }
        server.close();
    }

    /** The next frame of this service and command from the link (others pass by): its header, then its body. */
    private Object[] read(int service, int command) throws IOException {
        for (; ; ) {
            Object[] frame = read();
            PacketHeader header = (PacketHeader) frame[0];
            if (header.getServiceId() == service && header.getCommandId() == command) {
                return frame;
            }
        }
    }

    private Object[] read() throws IOException {
        InputStream in = link.getInputStream();
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            length |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        byte[] frame = new byte[length];
        new DataInputStream(in).readFully(frame);
        Unpack unpack = new Unpack(ByteBuffer.wrap(frame));
        PacketHeader header = new PacketHeader();
        header.unmarshal(unpack);
        Property body = new Property();
        body.unmarshal(unpack);
        return new Object[]{header, body};
    }

    private void write(int service, int command, short serial, Property body) throws IOException {
        PacketHeader header = new PacketHeader((byte) service, (byte) command);
        header.setSerialId(serial);
        header.setResCode((short) 200);
        ByteBuffer frame = new PackagePacker().pack(new Request.Raw(header, new Pack().putMarshallable(body).getBuffer())).getBuffer();
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        link.getOutputStream().write(bytes);
        link.getOutputStream().flush();
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            // A frame's time passes too: the chat's layout passes hold the main thread's other tasks until it comes.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aTypedMessageReachesTheServerAndTheServersAnswerShowsInTheList() throws Exception {
        // As the app's entries open the customer service.
        YxYsfActivity.startYsf(RuntimeEnvironment.getApplication(), null, "客服", 0, "");
        YxYsfActivity chat = Robolectric.buildActivity(YxYsfActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // The SDK logs this device in over its link.
        link = server.accept();
        link.setSoTimeout(10000);
        Object[] login = read(2, 2);
        String shop = ((Property) login[1]).get(3);
        String device = ((Property) login[1]).get(19);
        write(2, 2, ((PacketHeader) login[0]).getSerialId(), new Property());
        idleUntil(() -> SDKState.getStatus() == StatusCode.LOGINED);

        // The user types a question and sends it (below what the chat holds from before).
        View page = chat.mServiceFragment.getView();
        ListView list = (ListView) ((ViewGroup) page).getChildAt(0);
        int before = list.getAdapter().getCount();
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) page).getChildAt(1)).getChildAt(0);
        Button send = (Button) ((ViewGroup) ((ViewGroup) page).getChildAt(1)).getChildAt(1);
        input.setText("快递到哪了？");
        send.performClick();

        Object[] talk = read(7, 1);
        Property sent = (Property) talk[1];
        assertEquals("快递到哪了？", sent.get(9));
        assertEquals(shop, sent.get(1));

        // The server stores it, and the staff answers.
        Property stored = new Property();
        stored.put(11, sent.get(11));
        stored.put(12, 9001L);
        stored.put(7, System.currentTimeMillis());
        write(7, 1, ((PacketHeader) talk[0]).getSerialId(), stored);
        Property answer = new Property();
        answer.put(0, 0);
        answer.put(1, device);
        answer.put(2, shop);
        answer.put(7, System.currentTimeMillis());
        answer.put(8, 0);
        answer.put(9, "您的包裹已到达杭州");
        answer.put(11, "staff-1");
        answer.put(12, 9002L);
        write(7, 2, (short) 0, answer);

        idleUntil(() -> list.getAdapter().getCount() == before + 2);
        String shown = texts(list.getAdapter().getView(before, null, list)) + texts(list.getAdapter().getView(before + 1, null, list));
        assertTrue(shown, shown.contains("快递到哪了？"));
        assertTrue(shown, shown.contains("您的包裹已到达杭州"));
    }
}
