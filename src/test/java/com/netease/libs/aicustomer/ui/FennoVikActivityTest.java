/*
 * Drives the chat screen against a local WzpServer, which answers each request path with queued
 * JSON. It then searches the window's view tree for the texts that the answers should put on
 * screen. The helper open queues the reply to the chat-open request before building the activity,
 * so the reply is waiting whenever the activity asks for it. Tests then send, vote or pick, and
 * wait for the resulting views with await and awaitText, since replies come back off the main
 * thread. Frames are paused before every test, and each server-backed test sets the home privacy
 * flag before opening the chat.
 */
package com.netease.libs.aicustomer.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogActivity;
import com.netease.libs.aicustomer.ui.view.ImgsElemView;
import com.netease.yanxuan.AppStart;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.WzpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart customer-service chat (FennoVikActivity), opened by the intent its route gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class FennoVikActivityTest {

    /**
     * Runs before each test, before any activity is built, so layout and drawing advance only
     * through the tests' own waits.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Depth-first search of the view tree. A branch is dropped as soon as a view is not VISIBLE,
     * so text under a hidden parent counts as not shown. A TextView matches only when its whole
     * text equals the string: a view reading "Ask me anything!" does not match "Ask me anything".
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check is part of the loop condition, so a plain View with no children
        // falls straight through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutTheServiceTheChatOffersToTryAgain() {
        // No WzpServer is started here, so the request the chat makes cannot be answered, and the
        // test expects the network-broken text instead of content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FennoVikActivity.class)
                .setData(Uri.parse("talnolor://fennovik?entranceType=1&busId=B1"));
        FennoVikActivity chat = Robolectric.buildActivity(FennoVikActivity.class, intent).setup().get();
        // the failed request comes back from the request queue's thread
        await(() -> shows(chat.getWindow().getDecorView(), chat.getString(R.string.ai_network_broken)));

        assertTrue(shows(chat.getWindow().getDecorView(), chat.getString(R.string.ai_network_broken)));
    }

    /**
     * Builds one entry of a message's elementList: a numeric type plus its content turned into a
     * string. An array or object is therefore sent as JSON text inside a string field. For
     * example, element(1, [{"value":"Hi"}]) gives {"type":1,"content":"[{\"value\":\"Hi\"}]"}.
     */
    private static JSONObject element(int type, Object content) throws Exception {
        return new JSONObject().put("type", type).put("content", content.toString());
    }

    /** The chat opened as its route opens it, once the service has answered with this first content. */
    private static FennoVikActivity open(WzpServer server, JSONArray contentList) throws Exception {
        // The reply wraps a session id, the greeting as enterDesc and the given contentList in
        // code "200". It is queued first because the activity may ask for it as soon as it is
        // built.
        server.enqueue("/xhr/kefu/confidant/chat/open.json", new JSONObject().put("code", "200").put("data",
                new JSONObject().put("chatSessionId", "S1").put("enterDesc", "Ask me anything")
                        .put("contentList", contentList)).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FennoVikActivity.class)
                .setData(Uri.parse("talnolor://fennovik?entranceType=1&busId=B1"));
        // The route's query supplies entranceType 1 and busId B1; the first test checks that B1
        // reaches the request.
        return Robolectric.buildActivity(FennoVikActivity.class, intent).setup().get();
    }

    // The service opens the chat: its greeting under the time, then its first messages: its answer (text, flow
    // nodes, pictures, questions, with the vote offered) and the user's after-sale card; the answer's related flows
    // show above the input.
    @Test
    public void theOpenedChatShowsTheServicesWelcomeAnswerAndTheUsersCard() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // msgPerson 2 is used for the service's answer and 1 for the user's card. The element
            // types 1, 2, 5 and 4 follow the order the comment above lists: text, flow nodes,
            // pictures, questions.
            JSONObject answer = new JSONObject().put("msgId", "m1").put("msgPerson", 2).put("feedbackOption", 1)
                    .put("relatedFlowList", new JSONArray().put(new JSONObject().put("flowNameDesc", "换货").put("flowNodeId", "N2")))
                    .put("elementList", new JSONArray()
                            .put(element(1, new JSONArray().put(new JSONObject().put("value", "How can I help?"))))
                            .put(element(2, new JSONArray().put(new JSONObject().put("flowNameDesc", "退货退款").put("flowNodeId", "N1"))))
                            .put(element(5, new JSONArray().put(new JSONObject().put("mediaType", 1).put("picUrl", "http://127.0.0.1:1/a.png"))))
                            .put(element(4, new JSONArray().put(new JSONObject().put("faqDesc", "多久发货？")))));
            // Element type 7 with entranceType 2 carries an after-sale record; the next test uses
            // entranceType 1 with orderInfo instead.
            JSONObject card = new JSONObject().put("msgId", "m2").put("msgPerson", 1).put("elementList", new JSONArray()
                    .put(element(7, new JSONObject().put("entranceType", 2).put("aftersaleInfo", new JSONObject()
                            .put("applyId", "A7").put("applyTypeDesc", "退货").put("statusDesc", "审核中")))));
            FennoVikActivity chat = open(server, new JSONArray().put(answer).put(card));
            View window = chat.getWindow().getDecorView();

            // Waiting for the first answer text is the sync point. The other texts are checked
            // right after it shows, without further waits.
            awaitText(window, "How can I help?");
            assertTrue(shows(window, "Ask me anything"));
            assertTrue(shows(window, "退货退款"));
            assertTrue(shows(window, "多久发货？"));
            assertNotNull(AppStart.find(window, ImgsElemView.class));
            assertTrue(shows(window, "A7"));
            assertTrue(shows(window, "审核中"));
            assertTrue(shows(window, "换货"));
            // The open request must carry the busId taken from the route's query.
            assertEquals("B1", server.takeRequest("/xhr/kefu/confidant/chat/open.json").params.getString("busId"));
        }
    }

    // A user's order card sent without packages still shows its order number.
    @Test
    public void anOrderCardWithoutPackagesShowsItsOrderNumber() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            JSONObject card = new JSONObject().put("msgId", "m2").put("msgPerson", 1).put("elementList", new JSONArray()
                    .put(element(7, new JSONObject().put("entranceType", 1).put("orderInfo", new JSONObject()
                            .put("id", 11).put("no", "O-1001").put("packageList", new JSONArray())))));
            FennoVikActivity chat = open(server, new JSONArray().put(card));

            awaitText(chat.getWindow().getDecorView(), "O-1001");
        }
    }

    // What the service does not take is marked in the list: the typed message offers to resend it, a vote on an
    // answer adds the network error under it.
    @Test
    public void aMessageOrVoteTheServiceDoesNotTakeIsMarkedFailed() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The answer gets feedbackOption 1, like the first test's answer that offers the vote,
            // so a vote button is there to press later.
            FennoVikActivity chat = open(server, new JSONArray().put(new JSONObject().put("msgId", "m1").put("msgPerson", 2)
                    .put("feedbackOption", 1).put("elementList", new JSONArray()
                            .put(element(1, new JSONArray().put(new JSONObject().put("value", "How can I help?")))))));
            View window = chat.getWindow().getDecorView();
            awaitText(window, "How can I help?");

            ((EditText) chat.findViewById(R.id.edit_text)).setText("Where is my parcel?");
            // No reply is queued for common.json, the path the typed text is sent to, so the test
            // expects the message to be marked failed.
            chat.findViewById(R.id.btn_send).performClick();
            assertTrue(server.takeRequest("/xhr/kefu/confidant/chat/common.json").body.contains("Where is my parcel?"));
            // The sent text must be in the request body before the failure mark is awaited.
            awaitText(window, chat.getString(R.string.ai_send_failed));

            // Looked up across the whole window, so the first thump_top found is taken; with a
            // single answer on screen that is the one under it.
            window.findViewById(R.id.thump_top).performClick();
            awaitText(window, chat.getString(R.string.ai_network_error));
        }
    }

    // An answer that asks the user to pick an order opens the selector with the service's orders; closed without a
    // pick, the chat shows the question again with the offer to search on.
    @Test
    public void aSelectorClosedWithoutAPickOffersToSearchAgain() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Two packages with their names and states; the panel must list both.
            JSONObject order = new JSONObject().put("id", 11).put("no", "O-1001").put("packageList", new JSONArray()
                    .put(new JSONObject().put("name", "毛巾").put("statusDesc", "已发货"))
                    .put(new JSONObject().put("name", "拖鞋").put("statusDesc", "待发货")));
            // selectorInfo with selectorType 1 is what the test relies on to make the chat start
            // the order selector for a result by itself.
            FennoVikActivity chat = open(server, new JSONArray().put(new JSONObject().put("msgId", "m1").put("msgPerson", 2)
                    .put("selectorInfo", new JSONObject().put("selectorType", 1).put("titleDesc", "请选择订单")
                            .put("orderList", new JSONArray().put(order)))
                    .put("elementList", new JSONArray()
                            .put(element(1, new JSONArray().put(new JSONObject().put("value", "Which order?")))))));
            // the answer comes back from the request queue's thread
            await(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
            // Robolectric records started activities without launching them, so the selector is
            // built by hand from the recorded intent.
            ShadowActivity.IntentForResult selector = shadowOf(chat).getNextStartedActivityForResult();
            ActivityController<AIConsultListDialogActivity> controller = Robolectric.buildActivity(
                    AIConsultListDialogActivity.class, selector.intent).setup();
            AIConsultListDialogActivity panel = controller.get();
            View panelWindow = panel.getWindow().getDecorView();
            awaitText(panelWindow, "毛巾");
            assertTrue(shows(panelWindow, "拖鞋"));
            assertTrue(shows(panelWindow, "请选择订单"));

            // Cancelling closes the panel without a pick. Its result code and data, whatever they
            // are, are then handed back to the chat as the system would on return.
            panel.findViewById(R.id.iv_consult_order_cancel).performClick();
            await(panel::isFinishing);
            shadowOf(chat).receiveResult(selector.intent, shadowOf(panel).getResultCode(), shadowOf(panel).getResultIntent());
            // The panel is destroyed only after its result has been read from its shadow.
            controller.destroy();
            View window = chat.getWindow().getDecorView();
            // After the empty return, the chat must show the choose-again offer and still show the
            // question.
            awaitText(window, chat.getString(R.string.ai_rechoose));
            assertTrue(shows(window, "Which order?"));
        }
    }
}
