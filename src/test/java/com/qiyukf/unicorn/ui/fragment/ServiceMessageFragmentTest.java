/*
 * Tests the customer-service chat screen over the SDK's own socket link to a loopback
 * ServerSocket, whose address reaches the SDK through the qiyu.link.server system property.
 * listen() opens the socket before each test. openChat() starts YxYsfActivity, accepts the SDK's
 * connection, answers its login and waits for LOGINED. read() and write() exchange frames made of
 * a varint length, a PacketHeader and a Property body. receive() pushes staff messages, and row(),
 * shownFrom() and texts() lay out list rows and collect their text for the assertions. close()
 * logs out, stops sessions and closes both sockets, so the next test's chat logs in again from the
 * start.
 */
package com.qiyukf.unicorn.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.chat.message.YsfManager;

import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.ui.evaluate.EvaluationDialog;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.SerialIdGenerator;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.session.MsgDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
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
    /**
     * A fresh loopback listener for each test; openChat accepts the SDK's connection on it.
     */
    private ServerSocket server;
    /**
     * Stays null in a test that never opens the chat, which is why close() checks it.
     */
    private Socket link;

    @Before
    public void listen() throws IOException {
        // With frames paused, frames come only when idleUntil moves the clock forward by 16 ms.
        ShadowChoreographer.setPaused(true);
        // As at the app's start: the chat's opening starts the SDK, which then logs in over its link.
        YsfManager.initialized = false;
        // Port 0 picks a free port, so tests never clash over a fixed one.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // openChat's accept() fails after 10 seconds if the SDK does not connect.
        server.setSoTimeout(10000);
        // Must be set before openChat starts the SDK, which reads the address then.
        System.setProperty("qiyu.link.server", "127.0.0.1:" + server.getLocalPort());
    }

    @After
    public void close() throws IOException {
        // Logout and stopping the sessions come before the sockets close, so the SDK does not keep
        // using a link that is about to drop.
        PushClient.sharedInstance().logout();
        SessionManager.getInstance().stop();
        // Cleared again so the next test's openChat starts the SDK anew.
        YsfManager.initialized = false;
        System.clearProperty("qiyu.link.server");
        if (link != null) {
            link.close();
        }
        server.close();
    }

    /** The server stores a sent message, so that it is no longer pending when a later test logs in. */
    private void acknowledge(Object[] talk) throws IOException {
        // Property 11 of the sent message is echoed back, so the SDK can match the stored copy to
        // its pending message.
        Property stored = new Property();
        stored.put(11, ((Property) talk[1]).get(11));
        // Each stored or received message takes the next serverId, so ids never repeat within a
        // test.
        stored.put(12, serverId++);
        stored.put(7, System.currentTimeMillis());
        // The reply goes on service 7, command 1 with the request's serial id, the same service,
        // command and serial as the sent frame.
        write(7, 1, ((PacketHeader) talk[0]).getSerialId(), stored);
    }

    /** The next frame of this service and command from the link (others pass by): its header, then its body. */
    private Object[] read(int service, int command) throws IOException {
        // Frames of other services or commands are discarded. The loop has no bound of its own:
        // the link's 10-second read timeout ends it with an exception if the frame never comes.
        for (; ; ) {
            Object[] frame = read();
            PacketHeader header = (PacketHeader) frame[0];
            if (header.getServiceId() == service && header.getCommandId() == command) {
                return frame;
            }
        }
    }

    /**
     * Reads the varint length: each byte gives its low 7 bits at the next multiple of 7, and a
     * clear top bit ends the varint. For example, 0xAC 0x02 gives 0x2C + (0x02 << 7) = 44 + 256 =
     * 300.
     */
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
        // readFully waits for the whole body. DataInputStream does not buffer, so nothing after
        // the frame is taken from the link.
        byte[] frame = new byte[length];
        new DataInputStream(in).readFully(frame);
        // The header is unmarshalled before the body, in the order the bytes arrive.
        Unpack unpack = new Unpack(ByteBuffer.wrap(frame));
        PacketHeader header = new PacketHeader();
        header.unmarshal(unpack);
        Property body = new Property();
        body.unmarshal(unpack);
        return new Object[]{header, body};
    }

    /**
     * Every frame written carries code 200. The serial id is the request's when the frame answers
     * one, and 0 for a push.
     */
    private void write(int service, int command, short serial, Property body) throws IOException {
        PacketHeader header = new PacketHeader((byte) service, (byte) command);
        header.setSerialId(serial);
        header.setResCode((short) 200);
        // PackagePacker turns the header and the marshalled body into the bytes written to the
        // socket, length prefix included.
        ByteBuffer frame = new PackagePacker().pack(new Request.Raw(header, new Pack().putMarshallable(body).getBuffer())).getBuffer();
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        link.getOutputStream().write(bytes);
        link.getOutputStream().flush();
    }

    /**
     * Runs up to 500 rounds. Each round moves the main looper 16 ms and sleeps 10 ms of real time
     * for the SDK's other threads, so a wait can last about 8 simulated and 5 real seconds. It
     * then asserts the condition, so a timeout fails right here.
     */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            // A frame's time passes too: the chat's layout passes hold the main thread's other tasks until it comes.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // The sleep gives the SDK's threads real time, during which the socket reply can be
            // read and handled.
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    /**
     * Collects the text of every TextView below the view, depth first, one per line. A view that
     * is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition makes a plain View end with an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Set by openChat; tests reach the fragment and its views through it.
     */
    private YxYsfActivity chat;
    /**
     * Taken from property 3 of the login; used as the session a staff message comes from, and
     * checked as property 1 of a sent message.
     */
    private String shop;
    /**
     * Taken from property 19 of the login; receive() puts it in property 1 so each staff message
     * is addressed to this device.
     */
    private String device;
    /**
     * Starts at 9002, because the first test stores its own sent message as 9001 before any staff
     * message uses this counter.
     */
    private long serverId = 9002;

    /** The chat as the app's entries open it, once the SDK has logged this device in over its link: its message list. */
    private ListView openChat() throws Exception {
        // The activity is started from the application context, so the started intent is read from
        // the application's shadow and then built with setup().
        YxYsfActivity.startYsf(RuntimeEnvironment.getApplication(), null, "客服", 0, "");
        chat = Robolectric.buildActivity(YxYsfActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Blocks until the SDK, started by the chat's opening, connects. This can take up to the
        // 10-second timeout.
        link = server.accept();
        link.setSoTimeout(10000);
        // Service 2, command 2 is the login frame; frames sent before it are dropped.
        Object[] login = read(2, 2);
        shop = ((Property) login[1]).get(3);
        device = ((Property) login[1]).get(19);
        // Answers the login with its own serial id and an empty body, then waits until the SDK
        // reports LOGINED.
        write(2, 2, ((PacketHeader) login[0]).getSerialId(), new Property());
        idleUntil(() -> SDKState.getStatus() == StatusCode.LOGINED);
        // The message list is taken to be the first child of the fragment's root view, so a change
        // to that layout breaks this cast.
        return (ListView) ((ViewGroup) chat.mServiceFragment.getView()).getChildAt(0);
    }

    /** A message of the staff to this device: its type (0 text, 5 notice, 6 file, 100 the service's own), text and attachment. */
    private void receive(int type, String text, String attach) throws IOException {
        // Fills the message properties in order: 1 is this device, 2 is the shop, 7 the time, 8
        // the type, 9 the text and 10 the attachment, which is set only when one is given.
        Property message = new Property();
        message.put(0, 0);
        message.put(1, device);
        message.put(2, shop);
        message.put(7, System.currentTimeMillis());
        message.put(8, type);
        message.put(9, text);
        if (attach != null) {
            message.put(10, attach);
        }
        // The uuid is read before the increment, so it matches the id. For example, with serverId
        // 9002 the message gets uuid "staff-9002" and id 9002, and serverId becomes 9003.
        message.put(11, "staff-" + serverId);
        message.put(12, serverId++);
        // Serial 0, because the message is a push rather than an answer to any frame the SDK sent.
        write(7, 2, (short) 0, message);
    }

    /** A row of the list, laid out in the screen's height. */
    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, whatever the list has on screen or
        // recycled.
        View row = list.getAdapter().getView(position, null, list);
        // The row is 1080 px wide exactly and at most 1920 px tall, then laid out at its measured
        // height, so its texts come from a real layout.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return row;
    }

    /** The texts of the rows from the given one on. */
    private static String shownFrom(ListView list, int first) {
        StringBuilder shown = new StringBuilder();
        // All rows from first to the adapter's end are included, so everything added after a count
        // taken earlier is seen.
        for (int i = first; i < list.getAdapter().getCount(); i++) {
            shown.append(texts(row(list, i)));
        }
        return shown.toString();
    }

    @Test
    public void aTypedMessageReachesTheServerAndTheServersAnswersShowInTheList() throws Exception {
        ListView list = openChat();

        // The user types a question and sends it (below what the chat holds from before).
        View page = chat.mServiceFragment.getView();
        // Rows the chat already holds from earlier tests are counted, so only the rows after them
        // are checked.
        int before = list.getAdapter().getCount();
        ((EditText) page.findViewById(R.id.editTextMessage)).setText("快递到哪了？");
        Screens.tap(Screens.findText(page, "Send"));

        // Service 7, command 1 carries the user's message; property 9 is the text and property 1
        // the shop.
        Object[] talk = read(7, 1);
        Property sent = (Property) talk[1];
        assertEquals("快递到哪了？", sent.get(9));
        assertEquals(shop, sent.get(1));

        // The server stores it, and the staff answers: a text, a file and a notice.
        Property stored = new Property();
        // The same reply acknowledge() builds, but with the fixed id 9001.
        stored.put(11, sent.get(11));
        stored.put(12, 9001L);
        stored.put(7, System.currentTimeMillis());
        write(7, 1, ((PacketHeader) talk[0]).getSerialId(), stored);
        receive(0, "您的包裹已到达杭州", null);
        receive(6, "", "{\"name\":\"发票.pdf\",\"size\":2048,\"url\":\"http://127.0.0.1:1/f.pdf\"}");
        receive(5, "客服小严为您服务", "{}");

        // Four new rows are expected: the sent question and the three staff messages.
        idleUntil(() -> list.getAdapter().getCount() == before + 4);
        String shown = shownFrom(list, before);
        assertTrue(shown, shown.contains("快递到哪了？"));
        assertTrue(shown, shown.contains("您的包裹已到达杭州"));
        assertTrue(shown, shown.contains("发票.pdf"));
        assertTrue(shown, shown.contains("客服小严为您服务"));
    }

    // Past the short range of serial numbers (over 32 thousand requests in one run), a typed message still goes out.
    @Test
    public void aMessageStillGoesOutAfterTheSerialNumbersRunPastTheShortRange() throws Exception {
        openChat();
        // The next request's serial goes past Short.MAX_VALUE (32767), the top of a short. The
        // test passes when the message frame still arrives, with its text intact.
        SerialIdGenerator.mSerialId.set(Short.MAX_VALUE);
        View page = chat.mServiceFragment.getView();
        ((EditText) page.findViewById(R.id.editTextMessage)).setText("还在吗？");
        Screens.tap(Screens.findText(page, "Send"));
        Object[] talk = read(7, 1);
        assertEquals("还在吗？", ((Property) talk[1]).get(9));
        acknowledge(talk);
    }

    // Messages that come without a uuid (property 11) are each their own: both show.
    @Test
    public void twoMessagesWithoutUuidBothShow() throws Exception {
        // Both messages below leave out property 11 but get distinct ids in property 12.
        ListView list = openChat();
        int before = list.getAdapter().getCount();
        for (String text : new String[]{"第一条", "第二条"}) {
            Property message = new Property();
            message.put(0, 0);
            message.put(1, device);
            message.put(2, shop);
            message.put(7, System.currentTimeMillis());
            message.put(8, 0);
            message.put(9, text);
            message.put(12, serverId++);
            write(7, 2, (short) 0, message);
        }
        // Exactly two new rows are expected: the second message must not replace the first.
        idleUntil(() -> list.getAdapter().getCount() == before + 2);
        String shown = shownFrom(list, before);
        assertTrue(shown, shown.contains("第一条") && shown.contains("第二条"));
    }

    // Back to the chat (its view made anew, as from the back stack): what it holds shows once.
    @Test
    public void theHistoryShowsOnceWhenTheChatsViewIsMadeAgain() throws Exception {
        ListView list = openChat();
        View page = chat.mServiceFragment.getView();
        ((EditText) page.findViewById(R.id.editTextMessage)).setText("这件还有货吗？");
        Screens.tap(Screens.findText(page, "Send"));
        // The message is acknowledged first, so it is stored rather than pending when the view is
        // rebuilt.
        acknowledge(read(7, 1));
        idleUntil(() -> shownFrom(list, 0).contains("这件还有货吗？"));
        // Detaching and then attaching destroys and recreates the fragment's view. commitNow runs
        // each step before the next line.
        chat.getSupportFragmentManager().beginTransaction().detach(chat.mServiceFragment).commitNow();
        chat.getSupportFragmentManager().beginTransaction().attach(chat.mServiceFragment).commitNow();
        // The list is read again from the new view, because the old ListView belonged to the view
        // that was just destroyed.
        String shown = shownFrom((ListView) ((ViewGroup) chat.mServiceFragment.getView()).getChildAt(0), 0);
        assertTrue(shown, shown.contains("这件还有货吗？"));
        // The first and last index of the text are equal only when it appears exactly once among
        // the rows.
        assertEquals(shown, shown.indexOf("这件还有货吗？"), shown.lastIndexOf("这件还有货吗？"));
    }

    // The evaluation sheet sends no level that the user has not picked, whatever remark is typed; a picked one goes.
    @Test
    public void theEvaluationSendsOnlyALevelTheUserPicked() throws Exception {
        openChat();
        // The dialog is built directly for the shop, so no server message is needed to open it.
        EvaluationDialog dialog = new EvaluationDialog(chat, shop);
        ArrayList<Integer> sent = new ArrayList<>();
        // Only the chosen level is recorded; any submit that reaches the listener adds one entry.
        dialog.setOnEvaluationDialogListener((star, tags, remark) -> sent.add(star));
        dialog.show();
        View sheet = dialog.getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.ysf_evaluation_dialog_et_remark)).setText("很快");
        sheet.findViewById(R.id.ysf_btn_submit).performClick();
        // A remark alone must not submit.
        assertTrue(sent.isEmpty());

        ((ViewGroup) sheet.findViewById(R.id.ysf_evaluation_dialog_radio_group)).getChildAt(0).performClick();
        sheet.findViewById(R.id.ysf_btn_submit).performClick();
        // After the first level is picked, one submit reaches the listener exactly once.
        assertEquals(1, sent.size());
    }

    // The input bar's + opens the panel of actions; its picture asks for the album's pictures (the user has allowed
    // the storage), and the picked one goes out as a picture message.
    @Test
    public void thePlusShowsThePictureActionWhichPicksPicturesToSend() throws Exception {
        openChat();
        View page = chat.mServiceFragment.getView();
        // The panel opens through the main looper, so the wait below lets it show "Picture".
        Screens.tap(Screens.findText(page, "+"));
        idleUntil(() -> Screens.findText(page, "Picture") != null && Screens.findText(page, "Picture").isShown());

        // The storage permissions are granted only now, after the panel is open and before
        // "Picture" is tapped.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(Screens.findText(page, "Picture"));
        // The tap must start a pick for a result that asks for content of any image type.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // An 8×8 PNG in the cache directory serves as the picked file.
        File picture = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick's result is delivered with the file's URI, as the album would return it.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Ends when the one message the query returns for the shop's session is an image.
        idleUntil(() -> MsgDBHelper.queryMessageList(shop, SessionTypeEnum.Ysf, 1).get(0).getMsgType() == MsgTypeEnum.image);
    }

    /** A bot's answer (command 203) in template form ("11"): the template's JSON. */
    private static String bot(JSONObject template) throws Exception {
        // Wraps a template in a command 203, type "11" message. The template goes in as a JSON
        // string, not a nested object: bot(new JSONObject().put("id","x")) gives a template field
        // whose value is the text {"id":"x"}.
        return new JSONObject().put("cmd", 203).put("type", "11").put("template", template.toString()).toString();
    }

    /**
     * Returns a one-key object that callers extend with further put calls.
     */
    private static JSONObject label(String key, String value) throws Exception {
        return new JSONObject().put(key, value);
    }

    // The service's own messages: the bot's templates, the robot's answer, the self-service and common cards and the
    // button to a human; each shows in its own cell.
    @Test
    public void theServicesOwnMessagesShowInTheirCells() throws Exception {
        // Thirteen messages follow: nine bot templates and commands 60, 800, 802 and 801. Each
        // adds one row.
        ListView list = openChat();
        int before = list.getAdapter().getCount();

        receive(100, "", bot(new JSONObject().put("id", "static_union").put("unions", new JSONArray()
                .put(new JSONObject().put("type", "text").put("detail", label("label", "您好，请选择")))
                .put(new JSONObject().put("type", "link").put("detail", label("label", "查订单").put("type", "block")))
                .put(new JSONObject().put("type", "image").put("detail", label("url", "http://127.0.0.1:1/i.png"))))));
        receive(100, "", bot(new JSONObject().put("id", "order_status").put("title", "已发货").put("label", "订单状态")
                .put("list", new JSONArray().put(label("valid_operation", "催发货").put("type", "block")))));
        receive(100, "", bot(new JSONObject().put("id", "order_detail").put("label", "订单详情").put("orderNo", "NO123")
                .put("status", "待收货").put("address", "杭州").put("user_name", "小严").put("date", new JSONArray().put("2024-01-01"))));
        receive(100, "", bot(new JSONObject().put("id", "order_logistic").put("title", label("label", "物流信息"))
                .put("label", "包裹").put("action", label("p_name", "查看更多").put("target", "t3"))
                .put("list", new JSONArray().put(label("logistic", "已到达杭州").put("timestamp", "10:00")))));
        receive(100, "", bot(new JSONObject().put("id", "action_list").put("label", "您可以")
                .put("list", new JSONArray().put(label("p_name", "退货").put("type", "block")))));
        receive(100, "", bot(new JSONObject().put("id", "active_page").put("content", "新人礼包").put("img", "http://127.0.0.1:1/a.png")
                .put("action", label("label", "去看看").put("url", "http://127.0.0.1:1/"))));
        receive(100, "", bot(new JSONObject().put("id", "card_layout").put("label", "为您找到")
                .put("list", new JSONArray().put(new JSONObject().put("list", new JSONArray().put(new JSONArray()
                        .put(label("value", "毛巾").put("type", "text").put("align", "left"))
                        .put(label("value", "http://127.0.0.1:1/c.png").put("type", "image").put("align", "left"))))))
                .put("action", label("label", "查看全部").put("type", "float").put("title", "全部商品"))));
        receive(100, "", bot(new JSONObject().put("id", "order_list").put("label", "您的订单")
                .put("list", new JSONArray().put(label("s_name", "严选").put("s_status", "已发货")
                        .put("goods", new JSONArray().put(label("p_name", "拖鞋").put("p_price", "19.9").put("p_count", "1")))))
                .put("action", label("label", "更多订单"))));
        receive(100, "", bot(new JSONObject().put("id", "mix_reply").put("label", "猜您想问")
                .put("list", new JSONArray().put(label("label", "退货").put("type", "block")
                        .put("params", "type=flow&flowNameDesc=怎么退货")))));
        // Command 60 is not a template: its question list comes straight in the JSON.
        receive(100, "", new JSONObject().put("cmd", 60).put("sessionid", 1).put("answer_label", "您是想问")
                .put("answer_list", new JSONArray().put(label("question", "多久发货")).put(label("question", "怎么开发票"))).toString());
        // card_list is sent as a string of JSON, made by toString() inside the outer object.
        receive(100, "", new JSONObject().put("cmd", 800).put("card_list", new JSONArray()
                .put(label("text", "查物流").put("backgroundColor", "#fff0e6")).toString()).toString());
        // cardInfo is also a string of JSON, holding the name, the images and the progress
        // entries.
        receive(100, "", new JSONObject().put("cmd", 802).put("cardInfo", new JSONObject().put("name", "售后进度")
                .put("images", new JSONArray().put(label("name", "毛巾").put("price", "29.9")))
                .put("progress", new JSONArray().put(label("desc", "退款成功"))).toString()).toString());
        // Command 801 carries no text, so it adds a row but no expected string.
        receive(100, "", new JSONObject().put("cmd", 801).put("type", 1).toString());

        idleUntil(() -> list.getAdapter().getCount() == before + 13);
        String shown = shownFrom(list, before);
        // "怎么退货" comes from the flowNameDesc in the mix_reply item's params, not from a label, so
        // showing it means the params string was read.
        for (String text : new String[]{"您好，请选择", "查订单", "订单状态", "催发货", "订单详情", "NO123", "物流信息", "已到达杭州",
                "您可以", "退货", "新人礼包", "去看看", "为您找到", "毛巾", "您的订单", "严选", "拖鞋", "猜您想问", "怎么退货",
                "您是想问", "怎么开发票", "查物流", "售后进度", "退款成功"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // The card's "all" opens its whole list over the chat.
        Screens.findText(row(list, before + 6), "查看全部").performClick();
        // The latest popup is expected to be the card's full list, which carries the action's
        // title.
        PopupWindow all = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(all.getContentView()), texts(all.getContentView()).contains("全部商品"));
    }

    // A down vote on the robot's reply asks the service for the reasons, and shows them to pick from.
    @Test
    public void aDownVoteOnTheRobotsReplyOffersTheServicesReasons() throws Exception {
        // The flag is set before any request, so the chat's feedback call goes to the WzpServer
        // below.
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer wzp = WzpServer.start()) {
            // The feedback answer holds one element of type 6 whose content is a string of JSON
            // listing two reasons.
            wzp.enqueue("/xhr/kefu/confidant/chat/feedback.json", new JSONObject().put("code", "200").put("data",
                    new JSONObject().put("kfContent", new JSONArray().put(new JSONObject().put("elementList", new JSONArray()
                            .put(new JSONObject().put("type", 6).put("content", new JSONArray()
                                    .put(label("reasonDesc", "答非所问")).put(label("reasonDesc", "看不懂")).toString()))))))
                    .toString());
            ListView list = openChat();
            // The robot takes the session (staff type 1).
            Property assigned = new Property();
            // The assignment notice on service 101, command 3 gives the shop's session to staff
            // type 1. The row is added only after getStaffType reports it.
            assigned.put(2, shop);
            assigned.put(9, new JSONObject().put("cmd", 2).put("code", 200).put("exchange", shop).put("sessionid", 77)
                    .put("stafftype", 1).toString());
            write(101, 3, (short) 0, assigned);
            idleUntil(() -> SessionManager.getInstance().getStaffType(shop) == 1);
            int before = list.getAdapter().getCount();
            // A mix_reply template with only a label gives one new row, and its down-vote button
            // is clicked.
            receive(100, "", bot(new JSONObject().put("id", "mix_reply").put("label", "猜您想问")));
            idleUntil(() -> list.getAdapter().getCount() == before + 1);

            row(list, before).findViewById(R.id.thump_bottom).performClick();
            // The down vote must reach the server with feedbackResult 2 in the request body.
            assertTrue(wzp.takeRequest("/xhr/kefu/confidant/chat/feedback.json").body.contains("\"feedbackResult\":2"));
            // The reasons dialog appears only after the answer arrives. Its texts must then
            // include both reasons from the answer.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("看不懂"));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("答非所问"));
        }
    }

    // The user picks a whole order to ask about from the selector; an order with no packages has no card to send.
    @Test
    public void anOrderPickedWithoutPackagesSendsNoCard() throws Exception {
        ListView list = openChat();
        int before = list.getAdapter().getCount();
        // The picked order has an empty, non-null package list.
        OrderSelectModel picked = new OrderSelectModel();
        picked.order = new OrderSelectorVO();
        picked.order.packageList = new ArrayList<>();
        // The result is passed directly to the activity with request code 101 and the model under
        // "selector_select".
        chat.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("selector_select", picked));
        ShadowLooper.idleMainLooper();
        // The count must not change: no card row was added for an order without packages.
        assertEquals(before, list.getAdapter().getCount());
    }
}
