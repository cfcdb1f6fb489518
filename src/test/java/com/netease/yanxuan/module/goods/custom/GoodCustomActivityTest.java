package com.netease.yanxuan.module.goods.custom;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.httptask.goods.SkuVO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.FutureTask;

import app.goods.detail.PurchaseParams;
import app.jsbridge.JsBridge;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The goods' custom lettering page (a web screen the goods detail opens for a SKU): its page's own commands.
@RunWith(RobolectricTestRunner.class)
public class GoodCustomActivityTest {
    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
        Screens.signIn();
    }

    @After
    public void closeServer() {
        server.close();
        GlobalInfo.setHomePrivacyFlag(false);
        Screens.signOut();
    }

    // NejOrderInitHandler: the page's lettering goes with the chosen SKU and count to the server's buy-now check; with
    // no promotion to pick, the order is initialised at once with that SKU
    @Test
    public void orderInitChecksTheBuyNowPromotionsWithThePagesLetteringThenInitialisesTheOrder() throws Exception {
        GoodsDetailModel model = new GoodsDetailModel();
        model.id = 5;
        model.customLetteringSchemeUrl = "http://localhost/lettering?from=detail";
        SkuVO sku = new SkuVO(7, 0, true);
        model.skuMap = Collections.singletonMap("7", sku);
        server.enqueue("/xhr/order/beforeinit.json", "{\"code\":\"200\",\"data\":{\"promList\":[]}}");
        GoodCustomActivity page = Screens.open(host -> GoodCustomActivity.startActivity(host, new PurchaseParams(sku, 2, model, "red")));
        YXWebView web = page.findViewById(R.id.webview);

        PageCalls.send((JsBridge) shadowOf(web).getJavascriptInterface("NEJsbridge2"), 1, "nejOrderInit",
                "{\"customInfo\":\"Happy birthday\"}");

        WzpServer.Request check = server.takeRequest("/xhr/order/beforeinit.json");
        assertEquals("7", check.params.getString("skuId"));
        assertEquals("2", check.params.getString("count"));
        assertTrue(check.params.getString("customInfo"), check.params.getString("customInfo").contains("Happy birthday"));
        // the order's initialisation follows the check's answer on the main thread
        FutureTask<WzpServer.Request> init = new FutureTask<>(() -> server.takeRequest("/xhr/order/init.json"));
        new Thread(init).start();
        Screens.await(init::isDone);
        JSONObject item = new JSONObject(new JSONObject(init.get().body).getString("orderCart"))
                .getJSONArray("cartGroupList").getJSONObject(0).getJSONArray("cartItemList").getJSONObject(0);
        assertEquals(7, item.getInt("skuId"));
        assertEquals(2, item.getInt("count"));
    }
}
