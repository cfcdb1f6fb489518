package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private static final String DETAIL = "/xhr/item/detail.json";

    @After
    public void signOut() {
        Screens.signOut();
    }

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @Test
    public void theDetailPageAsksForItsItemAndShowsItsPicturesInfoSectionsAndSimilarGoodsWhenNotOnSale() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"itemDetail\":{\"picInfoList\":["
                    + "{\"picUrl\":\"http://localhost/1.png\"},{\"picUrl\":\"http://localhost/2.png\"},{\"picUrl\":\"http://localhost/3.png\"}]},"
                    // the info sections that the item's answer fills
                    + "\"ceoRec\":{\"text\":\"Slept on it for a year\"},"
                    // the comment block binds its count and tags as the answer comes
                    + "\"commentCount\":\"120\",\"goodCmtRatePrimary\":\"98%\","
                    + "\"commentTags\":[{\"name\":\"Soft\",\"strCount\":\"80\",\"styleType\":0},{\"name\":\"Cool to sleep on\",\"styleType\":1}],"
                    + "\"monthlySavingCard\":{\"title\":\"Saving card\",\"desc\":\"Save 20 a month\",\"btnTitle\":\"Get it\"},"
                    + "\"subsidyBanner\":{\"title\":\"First order gift\",\"content\":\"5 off your first linen\"},"
                    + "\"fullRefundPolicy\":{\"titles\":[\"Full refund\"]},"
                    + "\"endorsementList\":[{\"title\":\"Tested linen\",\"subtitle\":\"By the lab\",\"url\":\"http://localhost/lab.html\"}],"
                    + "\"spmcBanner\":{\"spmcDesc\":\"Pro members save\",\"spmcPrice\":\"38\",\"btnDesc\":\"Join\"},"
                    + "\"combinationAddCart\":{\"title\":\"Bought together\",\"totalPrice\":\"Add both\",\"itemList\":[{\"id\":9,\"name\":\"Linen pillow\"}]},"
                    + "\"layawayList\":[{\"name\":\"Quarterly linen\",\"phaseNum\":3,\"retailPrice\":\"156.9\",\"favorPrice\":\"Save 72\"}],"
                    + "\"brandInfo\":{\"title\":\"Linen House\",\"desc\":\"Linen since 1990\"},"
                    + "\"moutaiPromotion\":{\"desc1\":\"Limited release\",\"price\":\"1499\"},"
                    + "\"purchaseMethodVO\":{\"style\":2,\"purchaseMethods\":[{\"purchaseType\":2,\"desc\":\"Pay a deposit\",\"selected\":true},"
                    + "{\"purchaseType\":3,\"desc\":\"Pay in full\"}]},"
                    + "\"adBanners\":[{\"picUrl\":\"http://localhost/ad.png\"}]}}");
            // The item is not on sale: the page offers similar goods.
            server.enqueue("/xhr/item/soldOutRecommendItemList.json", "{\"code\":\"200\",\"data\":{\"title\":\"Similar goods\","
                    + "\"itemList\":[{\"id\":11,\"name\":\"Cotton sheet\"}]}}");
            // the recommended goods' tabs below the info column (asked again as the column is composed afresh)
            String recommended = "{\"code\":\"200\",\"data\":{\"tabList\":[{\"type\":3,\"title\":\"Also bought\","
                    + "\"itemList\":[{\"id\":21,\"name\":\"Linen duvet\"}]}]}}";
            server.enqueue("/xhr/rcmd/itemDetail.json", recommended).enqueue("/xhr/rcmd/itemDetail.json", recommended);
            // pictures of recommended goods after the item's own
            server.enqueue("/xhr/rcmd/detailPic.json", "{\"code\":\"200\",\"data\":{\"desc\":\"More like this\",\"items\":[\"http://localhost/r1.png\"]}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");

            assertEquals("1001", server.takeRequest(DETAIL).params.getString("itemId"));
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/3".equals(indicator.getText().toString()));
            assertTrue(page.findViewById(R.id.svc_container).isShown());
            View window = page.getWindow().getDecorView();
            // The item's info column shows a section for each part of the answer. Compose's main dispatcher keeps the
            // frame clock of the JVM's first Compose test (Robolectric gives each test a new Choreographer), so a later
            // test's recomposition waits for a frame that never comes: the column is composed afresh from the state
            // that the answer set.
            CommodityInfoView info = page.findViewById(R.id.view_good_info);
            info.disposeComposition();
            info.createComposition();
            Screens.awaitText(window, "Slept on it for a year");
            assertNotNull(Screens.findText(window, "Save 20 a month"));
            assertNotNull(Screens.findText(window, "First order gift"));
            assertNotNull(Screens.findText(window, "Full refund"));
            assertNotNull(Screens.findText(window, "Tested linen"));
            assertNotNull(Screens.findText(window, "Pro members save"));
            assertNotNull(Screens.findText(window, "Bought together"));
            assertNotNull(Screens.findText(window, "Quarterly linen"));
            assertNotNull(Screens.findText(window, "Linen House"));
            assertNotNull(Screens.findText(window, "Limited release"));
            assertNotNull(Screens.findText(window, "Pay a deposit"));
            assertNotNull(Screens.findText(window, "Pay in full"));
            assertTrue(page.findViewById(R.id.adv_auto_scroll_banner).isShown());
            // below the column: its first tab's goods
            Screens.await(() -> Screens.showsAllRows(page, "Linen duvet"));
            assertTrue(Screens.showsAllRows(page, "Also bought"));
            assertEquals("1001", server.takeRequest("/xhr/rcmd/itemDetail.json").params.getString("itemId"));
            // swiped to its end, the banner offers the recommended goods
            ViewPager pictures = page.findViewById(R.id.pager_banner);
            pictures.setCurrentItem(pictures.getAdapter().getCount() - 1, false);
            Screens.awaitText(window, "More like this");

            assertEquals(1001, JSON.parseObject(server.takeRequest("/xhr/item/soldOutRecommendItemList.json").body).getLongValue("sourceItemId"));
            Screens.await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null);
            View similar = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            Screens.awaitText(similar, "Cotton sheet");
            assertNotNull(Screens.findText(similar, "Similar goods"));
            // a tapped endorsement opens its story in the panel over the page
            View endorsement = Screens.findText(window, "Tested linen");
            while (!endorsement.hasOnClickListeners()) {
                endorsement = (View) endorsement.getParent();
            }
            endorsement.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View story = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(story.findViewById(R.id.webview_good_story).isShown());
            close(page);
        }
    }

    @Test
    public void theChosenSkuGoesToTheCartOrIsBoughtNowWithTheGiftsItMayTake() throws Exception {
        Screens.signIn();
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]},"
                    + "\"skuSpecList\":[{\"id\":1,\"name\":\"Colour\",\"skuSpecValueList\":[{\"id\":101,\"value\":\"White\",\"skuSpecId\":1}]}],"
                    + "\"skuMap\":{\"101\":{\"id\":11,\"valid\":true,\"sellVolume\":5}},\"pieceNumList\":[{}]}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));

            // The bar's button opens the spec panel over the page, its only colour chosen; tapped again, the sku goes to
            // the cart, and the page offers goods that others added with it.
            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View spec = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            assertNotNull(Screens.findText(spec, "White"));
            server.enqueue("/xhr/front/trade/cart/add", "{\"code\":\"200\",\"data\":{\"countCornerMark\":\"3\"}}");
            server.enqueue("/xhr/item/addCartRecommendItemList.json", "{\"code\":\"200\",\"data\":{\"benefitSpot\":\"Often bought together\","
                    + "\"itemList\":[{\"id\":21,\"name\":\"Linen duvet\"}]}}");
            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            Screens.await(() -> shadowOf(page.getApplication()).getLatestPopupWindow().getContentView() != spec);
            assertEquals(11, JSON.parseObject(server.takeRequest("/xhr/front/trade/cart/add").body).getLongValue("skuId"));
            View added = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            Screens.await(() -> Screens.showsAllRows(added, "Linen duvet"));
            assertTrue(Screens.showsAllRows(added, "Often bought together"));

            // Bought now, the sku's promotions are asked for; two gifts to choose between are offered in a dialog.
            server.enqueue("/xhr/order/beforeinit.json", "{\"code\":\"200\",\"data\":{\"promList\":["
                    + "{\"promId\":3,\"promName\":\"Gift over 99\",\"promType\":1},{\"promId\":4,\"promName\":\"Gift over 199\",\"promType\":1}]}}");
            page.findViewById(R.id.btn_add_commodity_to_cart).performClick();
            assertEquals("11", server.takeRequest("/xhr/order/beforeinit.json").params.getString("skuId"));
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && Screens.showsAllRows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gift over 99"));
            assertTrue(Screens.showsAllRows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gift over 199"));
            ShadowDialog.getLatestDialog().dismiss();
            close(page);
        }
    }

    @Test
    public void theDetailPageOpensByItsUrlAndHidesItsContentBehindTheErrorViewWhenTheItemCannotLoad() {
        GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");

        // The page stands: its goods info and its cart and buy buttons.
        assertTrue(page.findViewById(R.id.view_good_info).isShown());
        assertTrue(page.findViewById(R.id.view_goods_detail_cart).isShown());
        // The item's WZP load fails (no local server) and answers from a worker thread.
        View content = page.findViewById(R.id.svc_container);
        long deadline = System.currentTimeMillis() + 20_000;
        while (content.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertTrue(page.yxErrorView.isShown());
        close(page);
    }

    /** Leaves the page as the app does (pause, stop, destroy): its cart view leaves the event bus, so a later test's sign-out reloads nothing. */
    private static void close(Activity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }
}
