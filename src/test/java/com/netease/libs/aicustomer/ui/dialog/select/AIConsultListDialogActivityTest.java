/*
 * Opens the chat's selector panel in two ways and checks the title and rows it shows.
 * openStandalone queues the selector.json reply and has a bare Activity call startForResult. It
 * then builds the panel from the intent that was started, waits for a given row text, and checks
 * that the request named the selector type. The after-sale test instead puts the content into the
 * intent's data under info_data, so no server takes part. The field panel keeps whichever
 * controller a test built, so that the After method can destroy it.
 */
package com.netease.libs.aicustomer.ui.dialog.select;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.libs.aicustomer.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.WzpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.showsAllRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's selector panel (AIConsultListDialogActivity), opened as an answer's selector opens it
 * (startForResult with the answer's content): the list comes from the answer itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AIConsultListDialogActivityTest {

    /**
     * Stays null when a test fails before building a panel; closePanel checks for that.
     */
    private ActivityController<AIConsultListDialogActivity> panel;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    // Destroyed, the panel may open again (it refuses a second start while one is shown).
    @After
    public void closePanel() {
        if (panel != null) {
            panel.destroy();
        }
    }

    /**
     * The panel as the chat's "choose again" opens it: it asks the service for the list of its selector type, and
     * shows it once the panel has slid in (until the given text shows).
     */
    private AIConsultListDialogActivity openStandalone(WzpServer server, int selectorType, JSONObject selectorInfo,
                                                       String shown) throws Exception {
        // selectorType is written into the caller's own selectorInfo object, so the reply's type
        // always matches the type the panel is started with.
        server.enqueue("/xhr/kefu/confidant/chat/selector.json", new JSONObject().put("code", "200").put("data",
                new JSONObject().put("msgId", "m3").put("selectorInfo", selectorInfo.put("selectorType", selectorType)))
                .toString());
        // A bare Activity is enough to start the panel from; its shadow records the intent that
        // startForResult sends.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        AIConsultListDialogActivity.startForResult(chat, selectorType, "F1", "N1", "商品", 102);
        panel = Robolectric.buildActivity(AIConsultListDialogActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        awaitText(panel.get().getWindow().getDecorView(), shown);
        // The selector type must arrive as a string under the key seletorType, spelled as the
        // request sends it.
        assertEquals(Integer.toString(selectorType),
                server.takeRequest("/xhr/kefu/confidant/chat/selector.json").params.getString("seletorType"));
        return panel.get();
    }

    /**
     * One row of goods. Order time, item id 5 and count 1 are fixed, and the same value is used as
     * actual and retail price, so only the name and the price vary between tests.
     */
    private static JSONObject goods(String name, String price) throws Exception {
        return new JSONObject().put("orderTime", 1700000000000L).put("orderSku", new JSONObject()
                .put("itemId", 5).put("name", name).put("count", 1).put("showActualPrice", price).put("showRetailPrice", price));
    }

    @Test
    public void theGoodsTheUserBoughtAreListed() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Selector type 5 with the bought-goods title; the panel is ready once "毛巾" shows.
            AIConsultListDialogActivity panel = openStandalone(server, 5, new JSONObject().put("titleDesc", "买过的商品")
                    .put("itemList", new JSONArray().put(goods("毛巾", "29.9"))), "毛巾");

            assertEquals("买过的商品", ((TextView) panel.findViewById(R.id.tv_consult_order_title)).getText().toString());
        }
    }

    @Test
    public void theGoodsTheUserViewedAreListed() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // Same flow as the test above with selector type 4 and the viewed-goods title.
            AIConsultListDialogActivity panel = openStandalone(server, 4, new JSONObject().put("titleDesc", "看过的商品")
                    .put("itemList", new JSONArray().put(goods("拖鞋", "19.9"))), "拖鞋");

            assertEquals("看过的商品", ((TextView) panel.findViewById(R.id.tv_consult_order_title)).getText().toString());
        }
    }

    @Test
    public void theAnswersAfterSaleRecordsAreListedUnderItsTitle() throws Exception {
        JSONObject content = new JSONObject().put("selectorInfo", new JSONObject()
                .put("selectorType", 3).put("titleDesc", "请选择售后单")
                .put("aftersaleList", new JSONArray()
                        .put(new JSONObject().put("applyId", "A1").put("name", "毛巾").put("statusDesc", "审核中"))
                        .put(new JSONObject().put("applyId", "A2").put("name", "拖鞋").put("statusDesc", "已退款")
                                .put("picUrlList", new JSONArray().put("http://localhost/1.png").put("http://localhost/2.png")))));
        Uri url = new Uri.Builder().scheme("talnolor").authority("ai_consultlist")
                .appendQueryParameter("info_data", content.toString()).build();
        panel = Robolectric.buildActivity(AIConsultListDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIConsultListDialogActivity.class).setData(url)).setup();
        // Advances the main looper's clock by one second and runs what falls due, giving the panel
        // time to bind its list without any server wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("请选择售后单", ((TextView) panel.get().findViewById(R.id.tv_consult_order_title)).getText().toString());
        // A decoration before and after each record.
        HTRefreshRecyclerView list = panel.get().findViewById(R.id.rv_order_consult_list_choose);
        // Two records and three decorations, with the one between the records serving both, give 5
        // rows rather than 6.
        assertEquals(5, list.getAdapter().getItemCount());
        // a record of several goods shows their pictures in a row, with its state
        assertTrue(showsAllRows(panel.get(), "已退款"));
        assertTrue(panel.get().findViewById(R.id.sdv_sku_img1).isShown());
    }
}
