package com.netease.yanxuan.module.shoppingcart.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivityTest;
import com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity;

import org.junit.After;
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

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.permission.StoragePermission;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the cart opens, each as the cart's presenter opens it. Their loads go by WZP: each shows the answer of a
 * loopback server; the pick list, with no server, shows its error view when its first page fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {

    @After
    public void signOut() {
        Screens.signOut();
    }

    /** Ends the background work that a test's app started: none of it may run on into a later test. */
    @After
    public void stopBackgroundWork() throws InterruptedException {
        Screens.stopBackgroundWork();
    }

    @Test
    public void pickListShowsThePromotionAndTheGoodsItMayTake() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/pelbeVia/getItemPool.json", "{\"code\":\"200\",\"data\":{\"promTitle\":\"Any 2 for 99\",\"hasMore\":false,"
                    + "\"promLimitation\":\"Two per order\","
                    + "\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\"},{\"id\":8,\"name\":\"Glass kettle\"}]}}");
            MergeGoodListActivity page = Screens.open(cart -> MergeGoodListActivity.start(cart, 12, 1, 2, false));

            assertEquals("12", server.takeRequest("/xhr/pelbeVia/getItemPool.json").params.getString("promId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            assertNotNull(Screens.findText(window, "Two per order"));
            assertEquals("Any 2 for 99", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
            // the selector bar's price item opens the price range panel
            Screens.tap(Screens.findText(window, page.getString(R.string.rga_selector_price)));
            Screens.awaitText(window, "Price confirm");
            close(page);
        }
    }

    @Test
    public void pickListOpensForItsPromotionAndShowsItsErrorViewWhenItsFirstPageFails() {
        MergeGoodListActivity page = Screens.open(cart -> MergeGoodListActivity.start(cart, 12, 1, 2, false));
        assertEquals("12", page.getIntent().getStringExtra(MergeGoodListActivity.KEY_PROMOTION_ID));
        assertTrue(failed(page));
        close(page);
    }

    @Test
    public void freeShippingPickShowsTheGoodsOfItsPriceRangeAndTheCartsSubtotalInItsBar() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The pick's ranges, then the goods of its range's page.
            server.enqueue("/xhr/pelbeVia/getItemPool.json", "{\"code\":\"200\",\"data\":{\"promTitle\":\"Free shipping over 99\","
                    + "\"priceList\":[{\"rangeId\":6,\"priceRange\":\"Under 50\"}]}}");
            server.enqueue("/xhr/pelbeVia/getItemPool.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\"},{\"id\":8,\"name\":\"Glass kettle\"}]}}");
            // The bar: the pick asks for it, and so does its page as it resumes.
            String bar = "{\"code\":\"200\",\"data\":{\"subtotalPrice\":\"59\",\"promTip\":\"40 more for free shipping\"}}";
            server.enqueue("/xhr/pelbeVia/getItemPoolBar.json", bar).enqueue("/xhr/pelbeVia/getItemPoolBar.json", bar);
            FreeShipMergeGoodsActivity page = Screens.open(cart -> FreeShipMergeGoodsActivity.start(cart, 5, 6));

            assertEquals("5", server.takeRequest("/xhr/pelbeVia/getItemPool.json").params.getString("promId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertEquals("6", server.takeRequest("/xhr/pelbeVia/getItemPool.json").params.getString("priceRangeId"));
            assertNotNull(Screens.findText(window, "Glass kettle"));
            assertEquals("Free shipping over 99", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
            Screens.awaitText(window, "40 more for free shipping");
            assertTrue(page.findViewById(R.id.bottom_bar).isShown());
            page.findViewById(R.id.btn_merge_goods_back_cart).performClick();
            assertTrue(page.isFinishing());
            close(page);
        }
    }

    @Test
    public void shareListShowsTheCartGoodsSelectsThoseTheAnswerCheckedAndSharesTheSelection() throws Exception {
        // this test's poster is drawn and saved on the background executor; stopBackgroundWork ends it with the test
        Screens.startBackgroundWork();
        Screens.signIn();
        GlobalInfo.setHomePrivacyFlag(true);
        // the poster is saved to the pictures: the user has let the app write them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermission.PERMISSIONS);
        Robolectric.setupContentProvider(GoodsDetailActivityTest.Gallery.class, MediaStore.AUTHORITY);
        try (WzpServer server = WzpServer.start(); MockWebServer images = new MockWebServer()) {
            images.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
                }
            });
            server.enqueue("/xhr/user/customShare/queryCartList.json", "{\"code\":\"200\",\"data\":{\"result\":["
                    + "{\"type\":1,\"id\":7,\"canCheck\":true,\"checked\":true,\"showPic\":\"" + images.url("/7.png") + "\"},"
                    + "{\"type\":1,\"id\":8,\"canCheck\":false,\"checked\":true,\"invalidTip\":\"Sold out\"},"
                    + "{\"type\":1,\"id\":9,\"canCheck\":true,\"checked\":true,\"showPic\":\"" + images.url("/9.png") + "\"},"
                    + "{\"type\":1,\"id\":10,\"canCheck\":true,\"checked\":true,\"showPic\":\"" + images.url("/10.png") + "\"}]}}");
            ShareGoodListActivity page = Screens.open(cart -> ShareGoodListActivity.start(cart));

            assertNotNull(server.takeRequest("/xhr/user/customShare/queryCartList.json"));
            assertEquals(page.getString(R.string.select_share_good_list),
                    ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Sold out");
            // Only the goods that may be checked join the selection; the submit button counts them.
            RecyclerView goods = page.findViewById(R.id.rv_shoppingcart_share_list);
            assertEquals(4, goods.getAdapter().getItemCount());
            assertTrue(((CheckBox) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_icon)).isChecked());
            assertFalse(goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_icon).isShown());
            Button submit = page.findViewById(R.id.btn_submit);
            assertTrue(submit.isEnabled());
            assertEquals(page.getString(R.string.share_good_list, 3), submit.getText().toString());

            // Submitted, the selection comes back as a share link, which the share screen offers.
            server.enqueue("/xhr/user/customShare/submit.json", "{\"code\":\"200\",\"data\":{\"shareId\":3,"
                    + "\"shareUrl\":\"http://localhost/share/3\",\"mainTitle\":\"My picks\",\"qrCodeShareTitle\":\"Scan for my picks\","
                    + "\"shareUser\":{\"userName\":\"Ann\"}}}");
            submit.performClick();
            String body = server.takeRequest("/xhr/user/customShare/submit.json").body;
            assertEquals(7, JSON.parseObject(body).getJSONArray("itemList").getJSONObject(0).getLongValue("id"));
            Screens.await(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(FragmentShareActivity.class.getName(), started.getComponent().getClassName());
            // Its poster tool makes a picture of the three goods with the link's code and the user's name, and saves it to
            // the pictures; the panel then offers to share it.
            ActivityController<FragmentShareActivity> share = Robolectric.buildActivity(FragmentShareActivity.class, started).setup();
            ShadowLooper.idleMainLooper();
            Dialog panel = ((DialogFragment) share.get().getSupportFragmentManager().getFragments().get(0)).getDialog();
            panel.findViewById(R.id.osv_cover).performClick();
            Screens.await(() -> panel.findViewById(R.id.share_again_stub) == null);
            assertTrue(GoodsDetailActivityTest.Gallery.added.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Ann-"));
            share.pause().stop().destroy();
            close(page);
        }
    }

    @Test
    public void theCouponPanelOfACartThatNoCouponFitsSaysSo() throws Exception {
        Screens.signIn();
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/coupon/list/cartCouponPanel.json", "{\"code\":\"200\",\"data\":{\"couponList\":[]}}");
            // as the cart's coupon entry opens it; the app's frame-rate monitor asks for every next frame: frames come only
            // as the clock moves on
            ShadowChoreographer.setPaused(true);
            Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
            new ShoppingCartCouponDialog(cart).refreshData();

            assertNotNull(server.takeRequest("/xhr/coupon/list/cartCouponPanel.json"));
            Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShoppingCartCouponDialog);
            Screens.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.scf_coupon_none_for_cart));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Leaves the screen as the app does (pause, stop, destroy): its presenter leaves the event bus, so a later test's sign-out reloads nothing. */
    private static void close(Activity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }

    /** Idles until the page shows its error view: the failed WZP load answers from a worker thread. */
    private static boolean failed(BaseActivity<?> page) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (page.yxErrorView != null && page.yxErrorView.isShown()) {
                return true;
            }
        }
        return false;
    }
}
