package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.goods.view.banner.BannerVideoController;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.floaticon.FloatIconManager;
import app.permission.StoragePermission;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import router.SchemeRouter;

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

    /** Ends the background work that a test's app started: none of it may run on into a later test. */
    @After
    public void stopBackgroundWork() throws InterruptedException {
        Screens.stopBackgroundWork();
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
                    + "{\"picUrl\":\"http://localhost/1.png\",\"operationBar\":{\"iconUrl\":\"http://localhost/op.png\",\"desc\":[{\"value\":\"Bought 500 times\"}]}},"
                    + "{\"picUrl\":\"http://localhost/2.png\",\"anchorType\":2003},{\"picUrl\":\"http://localhost/3.png\"}],\"showCommentTab\":true,"
                    // a video before the pictures
                    + "\"videoInfo\":{\"mp4VideoUrl\":\"http://localhost/sheet.mp4\"}},"
                    // the info sections that the item's answer fills
                    + "\"ceoRec\":{\"text\":\"Slept on it for a year\"},"
                    + "\"expertExperienceVO\":{\"title\":\"Expert's view\",\"content\":\"Cool all night\",\"frontUserName\":\"Ann\"},"
                    // the comment block binds its count and tags as the answer comes
                    + "\"commentCount\":\"120\",\"comments\":[{\"commentId\":5,\"itemId\":1001,\"frontUserName\":\"Ann\",\"content\":\"Crisp and cool\",\"mediaList\":[]}],"
                    + "\"goodCmtRatePrimary\":\"98%\","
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
                    + "\"adBanners\":[{\"picUrl\":\"http://localhost/ad.png\"}],\"redPacketFlag\":true}}");
            // The item is not on sale: the page offers similar goods.
            server.enqueue("/xhr/item/soldOutRecommendItemList.json", "{\"code\":\"200\",\"data\":{\"title\":\"Similar goods\","
                    + "\"itemList\":[{\"id\":11,\"name\":\"Cotton sheet\"}]}}");
            // the recommended goods' tabs below the info column (asked again as the column is composed afresh)
            String recommended = "{\"code\":\"200\",\"data\":{\"tabList\":[{\"type\":3,\"title\":\"Also bought\","
                    + "\"itemList\":[{\"id\":21,\"name\":\"Linen duvet\"}]}]}}";
            server.enqueue("/xhr/rcmd/itemDetail.json", recommended).enqueue("/xhr/rcmd/itemDetail.json", recommended);
            // pictures of recommended goods after the item's own
            server.enqueue("/xhr/rcmd/detailPic.json", "{\"code\":\"200\",\"data\":{\"desc\":\"More like this\",\"items\":[\"http://localhost/r1.png\"]}}");
            // the app's float icons (asked for as it starts, once its A/B config is in, and as the user signs in or out): a
            // red packet on the detail pages
            String icons = "{\"code\":\"200\",\"data\":{\"list\":[{\"type\":1,\"pageIds\":[2],\"expireTime\":"
                    + (System.currentTimeMillis() + 3_600_000) + ",\"data\":{\"price\":\"20\",\"condition\":\"Over 99\"}}]}}";
            server.enqueue("/xhr/common/floatIcons.json", icons).enqueue("/xhr/common/floatIcons.json", icons);
            // frames only as the clock moves on while the icons load (an earlier test's Compose animation asks for every next one)
            ShadowChoreographer.setPaused(true);
            FloatIconManager.getInstance().requestIcons();
            Screens.await(() -> FloatIconManager.getInstance().getCurrentIcon() != null);
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");

            assertEquals("1001", server.takeRequest(DETAIL).params.getString("itemId"));
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/3".equals(indicator.getText().toString()));
            assertTrue(page.findViewById(R.id.svc_container).isShown());
            View window = page.getWindow().getDecorView();
            // the video's page, with its controls, plays the item's video
            assertEquals("http://localhost/sheet.mp4", AppStart.find(window, BannerVideoController.class).getUrl());
            // the first picture's operation bar under it
            Screens.awaitText(window, "Bought 500 times");
            // the item takes red packets: the red packet floats over the page
            Screens.awaitText(window, "Over 99");
            assertNotNull(Screens.findText(window, "20"));
            // the comments row: the item's comment, and at its end the tip to swipe on for all of them
            Screens.await(() -> Screens.showsAllRows(page, "Crisp and cool"));
            RecyclerView comments = page.findViewById(R.id.comments_container);
            comments.scrollToPosition(1);
            Screens.showsAllRows(page, "Crisp and cool");  // lays the row out, swiped to its end
            assertTrue(comments.findViewById(R.id.header_arrow).isShown());
            // the comments' picture in the banner leads to the comments dialog
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[]}}");
            Screens.tap(Screens.findText(page.findViewById(R.id.pager_banner), page.getString(R.string.gda_commodity_see_all)));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            page.getSupportFragmentManager().executePendingTransactions();
            assertEquals("1001", server.takeRequest("/xhr/item/commentByTag.json").params.getString("itemId"));
            ((DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof GoodsCommentBrowseDialog).findFirst().get()).dismissAllowingStateLoss();
            // The item's info column shows a section for each part of the answer. Compose's main dispatcher keeps the
            // frame clock of the JVM's first Compose test (Robolectric gives each test a new Choreographer), so a later
            // test's recomposition waits for a frame that never comes: the column is composed afresh from the state
            // that the answer set.
            CommodityInfoView info = page.findViewById(R.id.view_good_info);
            info.disposeComposition();
            info.createComposition();
            Screens.awaitText(window, "Slept on it for a year");
            assertNotNull(Screens.findText(window, "Cool all night"));
            assertNotNull(Screens.findText(window, "Save 20 a month"));
            assertNotNull(Screens.findText(window, "First order gift"));
            assertNotNull(Screens.findText(window, "Full refund"));
            assertNotNull(Screens.findText(window, "Tested linen"));
            assertNotNull(Screens.findText(window, "Pro members save"));
            assertNotNull(Screens.findText(window, "Bought together"));
            // the goods bought together, in a row of up to three
            Screens.await(() -> Screens.showsAllRows(page, "Linen pillow"));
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
            Screens.tap(Screens.findText(window, "Tested linen"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View story = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(story.findViewById(R.id.webview_good_story).isShown());
            close(page);
            FloatIconManager.getInstance().onIconsLoaded(null);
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

            // An answer with no promotions at all goes straight on to the order's init, whose refusal shows.
            server.enqueue("/xhr/order/beforeinit.json", "{\"code\":\"200\"}");
            server.enqueue("/xhr/order/init.json", "{\"code\":\"645\",\"errorMsg\":\"Two a person\"}");
            page.findViewById(R.id.btn_add_commodity_to_cart).performClick();
            Screens.await(() -> Screens.toasted("Two a person"));
            String cart = JSON.parseObject(server.takeRequest("/xhr/order/init.json").body).getString("orderCart");
            assertEquals(11, JSON.parseObject(cart).getJSONArray("cartGroupList").getJSONObject(0)
                    .getJSONArray("cartItemList").getJSONObject(0).getLongValue("skuId"));
            close(page);
        }
    }

    // Once the spec panel chooses the sku, the page names its spec values, one a spec, though one value's id is part of another's.
    @Test
    public void theChosenSkuIsNamedByItsOwnSpecValues() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]},"
                    + "\"skuSpecList\":[{\"id\":1,\"name\":\"Colour\",\"skuSpecValueList\":[{\"id\":11,\"value\":\"White\",\"skuSpecId\":1},"
                    + "{\"id\":1,\"value\":\"Red\",\"skuSpecId\":1}]},{\"id\":2,\"name\":\"Size\",\"skuSpecValueList\":[{\"id\":2,\"value\":\"Large\",\"skuSpecId\":2}]}],"
                    + "\"skuMap\":{\"11;2\":{\"id\":11,\"valid\":true,\"sellVolume\":5}},\"pieceNumList\":[{}]}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));

            page.findViewById(R.id.btn_buy_commodity_now).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TextView chosen = page.findViewById(R.id.tv_commodity_format_amount);
            Screens.await(() -> chosen.getText().toString().contains("Large"));
            assertEquals("White; Large", chosen.getText().toString());
            close(page);
        }
    }

    // A tapped comment tag opens the comments under its own name, though a tag before it has no name to show.
    @Test
    public void aTappedCommentTagOpensTheCommentsUnderItsName() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]},"
                    + "\"comments\":[{\"commentId\":5,\"itemId\":1001,\"content\":\"Crisp and cool\",\"mediaList\":[]}],"
                    + "\"commentTags\":[{\"name\":\"\",\"styleType\":0},{\"name\":\"Cool to sleep on\",\"styleType\":0}]}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Cool to sleep on");
            server.enqueue("/xhr/item/commentByTag.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[]}}");
            Screens.tap(Screens.findText(window, "Cool to sleep on"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            page.getSupportFragmentManager().executePendingTransactions();
            assertEquals("Cool to sleep on", server.takeRequest("/xhr/item/commentByTag.json").params.getString("label"));
            close(page);
        }
    }

    // An endorsement with no page of its own, on an item with no story, opens nothing: back then leaves the page.
    @Test
    public void anEndorsementWithNoPageOpensNothingAndBackLeavesThePage() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"status\":2,"
                    + "\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\"}]},"
                    + "\"endorsementList\":[{\"title\":\"Tested linen\"}]}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));
            // the info column composed afresh (see the first test)
            CommodityInfoView info = page.findViewById(R.id.view_good_info);
            info.disposeComposition();
            info.createComposition();
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Tested linen");
            Screens.tap(Screens.findText(window, "Tested linen"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            page.onBackPressed();
            assertTrue(page.isFinishing());
            close(page);
        }
    }

    @Test
    public void theSharedItemOffersItsShareLotteryAndMakesACoverPosterOfItself() throws Exception {
        // this test's poster is drawn and saved on the background executor; stopBackgroundWork ends it with the test
        Screens.startBackgroundWork();
        Screens.signIn();
        GlobalInfo.setHomePrivacyFlag(true);
        // the poster is saved to the pictures: the user has let the app write them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermission.PERMISSIONS);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        try (WzpServer server = WzpServer.start(); MockWebServer images = new MockWebServer()) {
            images.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
                }
            });
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"nameVO\":{\"name\":\"Linen sheet\"},\"simpleDesc\":\"Cool in summer\","
                    + "\"shareUrl\":\"http://localhost/item?id=1001\",\"itemDetail\":{\"picInfoList\":[{\"picUrl\":\"" + images.url("/1.png") + "\"}]}}}");
            ShadowChoreographer.setPaused(true);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(host, "talnolor://commoditydetails?commodityid=1001");
            ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup();
            GoodsDetailActivity page = detail.get();
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));

            // The bar's share button opens the share panel over the page.
            page.findViewById(R.id.share_btn).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ActivityController<FragmentShareActivity> share = Robolectric.buildActivity(FragmentShareActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup();
            detail.pause();
            ShadowLooper.idleMainLooper();
            Dialog panel = ((DialogFragment) share.get().getSupportFragmentManager().getFragments().get(0)).getDialog();
            // Shared to WeChat, the item asks whether its share wins a draw: it does.
            server.enqueue("/xhr/item/lottery/checkShow.json", "{\"code\":\"200\",\"data\":{\"show\":true,\"message\":\"Shared: a draw awaits\"}}");
            panel.findViewById(R.id.osv_weixin_friend).performClick();
            assertEquals("1001", server.takeRequest("/xhr/item/lottery/checkShow.json").params.getString("itemId"));
            // The poster tool makes a picture of the item with its short link's code and saves it to the pictures; the
            // panel then offers to share it.
            server.enqueue("/xhr/item/getShortUrl.json", "{\"code\":\"200\",\"data\":{\"shortUrl\":\"http://localhost/s/1\"}}");
            panel.findViewById(R.id.osv_cover).performClick();
            assertTrue(JSON.parseObject(server.takeRequest("/xhr/item/getShortUrl.json").body).getString("originUrl")
                    .startsWith("http://localhost/item?id=1001"));
            Screens.await(() -> panel.findViewById(R.id.share_again_stub) == null);
            assertTrue(Gallery.added.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Linen sheet-"));
            assertTrue(new File(Gallery.added.getAsString(MediaStore.Images.Media.DATA)).length() > 0);
            share.pause().stop().destroy();
            // Back on the page, the draw is offered; taken, its result shows.
            detail.resume();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Dialog lottery = ShadowDialog.getLatestDialog();
            assertTrue(lottery instanceof ShareLotteryDialogFragment && lottery.isShowing());
            server.enqueue("/xhr/item/lottery/draw.json", "{\"code\":\"200\",\"data\":{\"resultDesc\":\"You won a towel\"}}");
            lottery.findViewById(R.id.btn_lottery).performClick();
            assertEquals("1001", server.takeRequest("/xhr/item/lottery/draw.json").params.getString("itemId"));
            Screens.await(() -> "You won a towel".equals(Screens.toastText()));
            Screens.hideWindowToast();
            detail.pause().stop().destroy();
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

    /** The device's pictures, as an app that targets SDK 29 adds to them (Robolectric's own refuses a row's file path). */
    public static class Gallery extends ContentProvider {
        public static ContentValues added;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            added = values;
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Leaves the page as the app does (pause, stop, destroy): its cart view leaves the event bus, so a later test's sign-out reloads nothing. */
    private static void close(Activity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }
}
