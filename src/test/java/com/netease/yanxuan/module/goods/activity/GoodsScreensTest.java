/*
 * Robolectric tests that open each goods screen, feed its load from a WzpServer the test owns,
 * then check the request's parameters and the texts, titles and view states the screen shows. Most
 * tests call serve, which sets the privacy flag and wraps one answer in a code "200" envelope.
 * Answers enqueued later, or straight on WzpServer.start(), carry that envelope in their own
 * literal. Some tests build their data locally and start no server, so only the start arguments
 * drive the screen. The helpers at the end force a layout pass, build gift items, run the
 * lifecycle to destroy, poll for the error view and read the bar title.
 */
package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepVO;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.goods.custom.GoodCustomActivity;
import com.netease.yanxuan.module.goods.glasses.GlassedSpecPickerDialog;
import com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity;
import com.netease.yanxuan.module.goods.mini.GoodsMiniDetailVideoBannerController;
import com.netease.yanxuan.module.goods.mini.GoodsMiniDetailsActivity;
import com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ServicePurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.goods.detail.PurchaseParams;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The goods screens, each opened as the app's callers open it (their start methods or router
 * urls). Their loads go by WZP: each asks a loopback server and shows its answer; the mini detail,
 * with no server, shows its error view when its first page fails.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {

    /**
     * Runs after every test, including those that never call Screens.signIn, so each test starts
     * from the same signed-out state.
     */
    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void priceListAsksForItsTypeAndListsTheGoodsOfTheAnswerUnderItsTitle() throws Exception {
        // Try-with-resources closes the server when the test ends, even when an assertion fails.
        // Only the first item has a price block, so "59" can come only from it.
        try (WzpServer server = serve("/xhr/list/commonPriceList.json", "{\"title\":\"Under 99\",\"hasMore\":false,"
                + "\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\",\"finalPriceInfoVO\":{\"type\":0,\"priceInfo\":{\"basicPrice\":\"59\"}}},"
                + "{\"id\":8,\"name\":\"Glass kettle\"}]}")) {
            CommonPriceListActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://commonpricelist?type=1&desc=d"));

            // fastjson's getString turns any stored value into its string, so the checks compare
            // against "1" and "d" whatever JSON type the screen sent.
            JSONObject params = server.takeRequest("/xhr/list/commonPriceList.json").params;
            assertEquals("1", params.getString("type"));
            assertEquals("d", params.getString("desc"));
            View window = page.getWindow().getDecorView();
            // The answer arrives asynchronously, so the test waits for one name first. After that,
            // the other rows of the same answer are checked directly with findText.
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            assertNotNull(Screens.findText(window, "59"));
            // The bar title comes from the answer's title field, not from a string resource as on
            // the other screens.
            assertEquals("Under 99", title(page));
        }
    }

    @Test
    public void suitListShowsEachSuitsPriceAndGoodsWithItsAddToCartButton() throws Exception {
        try (WzpServer server = serve("/xhr/list/suit.json", "{\"suitList\":[{\"name\":\"Tea set\",\"source\":5,"
                + "\"retailPriceV2\":\"199\",\"couponPriceV2\":\"20\",\"suitItemList\":["
                + "{\"eachCount\":1,\"itemVO\":{\"id\":1,\"nameVO\":{\"name\":\"Teapot\"},\"price\":{\"basicPrice\":\"120\"},"
                + "\"skuMap\":{\"11\":{\"id\":11}}}},"
                + "{\"eachCount\":2,\"itemVO\":{\"id\":2,\"nameVO\":{\"name\":\"Tea cup\"},\"price\":{\"basicPrice\":\"40\"},"
                + "\"skuMap\":{\"21\":{\"id\":21}}}}]}]}")) {
            // The 3 passed to start is expected back as the request's itemId "3".
            SuitActivity page = Screens.open(host -> SuitActivity.start(host, 3));

            assertEquals("3", server.takeRequest("/xhr/list/suit.json").params.getString("itemId"));
            assertEquals(page.getString(R.string.gda_cb_more), title(page));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Teapot");
            assertNotNull(Screens.findText(window, "Tea cup"));
            // The suit's retailPriceV2 "199" and the first item's basicPrice "120" both go through
            // the same format resource. couponPriceV2 "20" is not checked.
            assertNotNull(Screens.findText(window, page.getString(R.string.gda_cb_suit_price_string_text, "199")));
            assertNotNull(Screens.findText(window, page.getString(R.string.gda_cb_suit_price_string_text, "120")));
            // isShown is true only when the button and every ancestor are visible and attached, so
            // a hidden bar would fail here.
            assertTrue(page.findViewById(R.id.cb_commodity_add_to_cart_btn).isShown());
        }
    }

    @Test
    public void lockedPreemptionDisablesTheCodeAndConfirmAndShowsTheTip() {
        // No server is started, so the states checked below rest only on the start arguments and
        // the signed-in session.
        Screens.signIn();
        PreemptionActivateActivity page = Screens.open(host -> PreemptionActivateActivity.start(host, 3, true, 1));

        assertEquals(page.getString(R.string.preemption), title(page));
        assertFalse(page.findViewById(R.id.edt_preemption_code).isEnabled());
        assertFalse(page.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_auth_failure_tip).getVisibility());
    }

    @Test
    public void sizeAssistantShowsATabPerSizeTableAndTheTablesSizes() throws Exception {
        // The size list uses serve's envelope. The detail answer on the next line is enqueued with
        // its envelope written out, because it goes straight to enqueue.
        try (WzpServer server = serve("/xhr/item/querySizeList.json", "{\"itemSizeTableList\":[{\"id\":11,\"name\":\"Shirts\"}]}")) {
            server.enqueue("/xhr/item/getSizeDetail.json", "{\"code\":\"200\",\"data\":{\"name\":\"Shirt sizes\","
                    + "\"itemSizeValueList\":[[\"Size\",\"Chest\"],[\"M\",\"96\"],[\"L\",\"100\"]]}}");
            CaldeNexActivity page = Screens.open(host -> CaldeNexActivity.startActivity(host, 3, 1));

            assertEquals("3", server.takeRequest("/xhr/item/querySizeList.json").params.getString("itemId"));
            assertEquals(page.getString(R.string.size_assistant), title(page));
            // The table's page asks for its sizes once the pager lays it out.
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Shirt sizes");
            // The itemSizeTableId "11" is the id from the size list answer, so this checks that
            // the first answer drives the second request.
            assertEquals("11", server.takeRequest("/xhr/item/getSizeDetail.json").params.getString("itemSizeTableId"));
            // The table's rows: its header and the sizes of each size.
            Screens.awaitText(window, "Chest");
            assertNotNull(Screens.findText(window, "M"));
            assertNotNull(Screens.findText(window, "96"));
            // This is the only test here that closes its page by hand. It does so inside the try,
            // while the server is still running.
            close(page);
        }
    }

    @Test
    public void servicePurchaseListsTheServicesOfTheAnswerWithTheirTotal() throws Exception {
        try (WzpServer server = serve("/xhr/extraService/buy.json", "{\"count\":2,\"totalPrice\":\"30.00\",\"extraServiceItem\":["
                + "{\"extraServiceItemId\":1,\"name\":\"Care plan\",\"extraServiceSkuVOs\":[{\"extraServiceSkuId\":3,\"name\":\"One year\"}]}]}")) {
            // The 3 passed to start is sent as orderCartItemId, not itemId.
            ServicePurchaseActivity page = Screens.open(host -> ServicePurchaseActivity.start(host, 3));

            assertEquals("3", server.takeRequest("/xhr/extraService/buy.json").params.getString("orderCartItemId"));
            assertEquals(page.getString(R.string.service_purchase_title), title(page));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Care plan");
            assertNotNull(Screens.findText(window, "One year"));
            // totalPrice "30.00" is expected as sent. The answer's count of 2 is not checked.
            assertNotNull(Screens.findText(window, "30.00"));
            assertTrue(page.findViewById(R.id.lv_bottom).isShown());
        }
    }

    @Test
    public void brandIndexShowsTheBrandAndListsItsGoods() throws Exception {
        try (WzpServer server = serve("/xhr/item/brandIndex.json", "{\"brandInfo\":{\"brandId\":2,\"title\":\"Linen House\"},"
                + "\"hasMore\":false,\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\"},{\"id\":8,\"name\":\"Glass kettle\"}]}")) {
            // Of the start arguments, only the second, 2L, is checked: it comes back as brandId
            // "2".
            BrandIndexActivity page = Screens.open(host -> BrandIndexActivity.start(host, 1L, 2L, "m", 0, -1));

            assertEquals("2", server.takeRequest("/xhr/item/brandIndex.json").params.getString("brandId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            // The title is checked after the list, and its value comes from brandInfo.title in the
            // same answer.
            assertEquals("Linen House", title(page));
        }
    }

    /** The values of one of the prescription's specs (each spec offers its list). */
    private static final String GLASS_VALUES = "[{\"value\":0,\"name\":\"0\"},{\"value\":100,\"name\":\"100\"}]";

    @Test
    public void glassesCustomShowsTheLensesOfItsAnswerAndAsksForThoseThatSuitAPickedSpec() throws Exception {
        // Signs in before the server starts, so the screen opens with a session in place.
        Screens.signIn();
        // All seven spec lists share GLASS_VALUES, each with the values 0 and 100. The single
        // feature offers one refractivity, whose sku 9 costs "259".
        try (WzpServer server = serve("/xhr/glass/init.json", "{\"price\":\"199\",\"glassFeatureList\":[{\"name\":\"Anti blue\",\"value\":1,"
                + "\"refractivityList\":[{\"value\":2,\"name\":\"1.60\",\"skuInfo\":{\"id\":9,\"price\":{\"basicPrice\":\"259\"}}}]}],"
                + "\"sphLeftList\":" + GLASS_VALUES + ",\"sphRightList\":" + GLASS_VALUES + ",\"cylLeftList\":" + GLASS_VALUES
                + ",\"cylRightList\":" + GLASS_VALUES + ",\"axisLeftList\":" + GLASS_VALUES + ",\"axisRightList\":" + GLASS_VALUES
                + ",\"pdList\":" + GLASS_VALUES + "}")) {
            // The first argument, 1, is expected as the init request's itemId "1".
            GlassesCustomActivity page = Screens.open(host -> GlassesCustomActivity.startActivity(host, 1, 1, "s", null, "t"));

            assertEquals("1", server.takeRequest("/xhr/glass/init.json").params.getString("itemId"));
            assertEquals(page.getString(R.string.glasses_info), title(page));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Anti blue");
            assertNotNull(Screens.findText(window, "1.60"));
            // The one lens that may be chosen is checked: its price shows and the next step is open.
            assertNotNull(Screens.findText(window, page.getString(R.string.gda_commodity_price_float_format_prefix, "259")));
            // The next step is enabled only once a lens is selected, which agrees with the price
            // shown at 187.
            assertTrue(page.findViewById(R.id.btn_next_step).isEnabled());
            assertTrue(page.findViewById(R.id.glp_spec_list).isShown());

            // A spec picked from its list asks for the lenses that suit the prescription, and they show.
            server.enqueue("/xhr/glass/refresh.json", "{\"code\":\"200\",\"data\":{\"glassFeatureList\":[{\"name\":\"Anti blue\",\"value\":1,"
                    + "\"refractivityList\":[{\"value\":3,\"name\":\"1.67\",\"skuInfo\":{\"id\":10}}]}]}}");
            // The click opens the picker as a fragment. executePendingTransactions then commits it
            // at once, so getFragments() on the next line already holds it.
            page.findViewById(R.id.gsv_left_sph).performClick();
            page.getSupportFragmentManager().executePendingTransactions();
            // get(0) relies on the picker being the only fragment in the activity's manager at
            // this point.
            View picker = ((GlassedSpecPickerDialog) page.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
            // "100" is the second entry of GLASS_VALUES, so the wait ends only once the dialog's
            // list is bound.
            Screens.awaitText(picker, "100");
            // the value's row
            ((View) Screens.findText(picker, "100").getParent()).performClick();
            // The picked row's name "100" is sent as sphLeft, and the refresh answer was enqueued
            // before the click.
            assertEquals("100", server.takeRequest("/xhr/glass/refresh.json").params.getString("sphLeft"));
            // "1.67" appears only in the refresh answer, so seeing it proves the lens list was
            // replaced.
            Screens.awaitText(window, "1.67");
        }
    }

    @Test
    public void couponSheetListsTheCouponsAndRedPacketsThatFitTheGoods() throws Exception {
        Screens.signIn();
        try (WzpServer server = serve("/xhr/coupon/itemFitListV2.json", "{\"finalPriceCoupons\":[{\"id\":4,\"name\":\"10 off 99\","
                + "\"cash\":10,\"activationCode\":\"c4\"}],\"finalPriceRedPackets\":[{\"id\":6,\"name\":\"Red packet 8\",\"tag\":\"Red packet\"}],"
                + "\"otherCoupons\":[{\"id\":5,\"name\":\"5 off 49\",\"cash\":5}]}")) {
            GetCouponActivity page = Screens.open(host -> GetCouponActivity.start(host, 1, 2, 0));

            JSONObject params = server.takeRequest("/xhr/coupon/itemFitListV2.json").params;
            assertEquals("1", params.getString("itemId"));
            assertEquals("2", params.getString("skuId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "10 off 99");
            // the sheet fades in
            Screens.await(() -> page.findViewById(R.id.ll_root_get_coupon).getAlpha() == 1);
            // The other two lists are checked only after the fade ends, once the sheet is fully
            // shown.
            assertNotNull(Screens.findText(window, "Red packet 8"));
            assertNotNull(Screens.findText(window, "5 off 49"));
        }
    }

    @Test
    public void giftPickListsTheStepAndItsGiftsAndCountsTheCheckedOnes() {
        // The promotion is built in memory and passed to the screen directly, so no server or
        // privacy flag is needed.
        EnterablePromotionVO promotion = new EnterablePromotionVO();
        promotion.promType = 1;
        promotion.allowCount = 2;
        GiftStepVO step = new GiftStepVO();
        step.title = "Buy 2, pick 2";
        step.satisfy = true;
        step.giftItemList = Arrays.asList(gift(1, true), gift(2, false));
        GiftStepVO next = new GiftStepVO();
        next.satisfy = true;
        next.giftItemList = Arrays.asList(gift(3, false));
        promotion.giftStepList = Arrays.asList(step, next);
        MultiLevelFullGiftListsActivity page = Screens.open(host -> MultiLevelFullGiftListsActivity.startForResult(host, null, promotion, null, null, null, null));

        // The step's title row and its two gifts, a separator, then the next step's gift; two may be picked and one is checked.
        RecyclerView list = page.findViewById(R.id.rcv_full_gift_list);
        // 5 counts the title row, the two gifts, the separator and the next step's gift. The count
        // is read from the adapter before any layout.
        assertEquals(5, list.getAdapter().getItemCount());
        // Frames are paused, so without this pass findViewHolderForAdapterPosition returns null
        // for every position.
        layOut(page);
        // Position 3 is the separator between the two steps.
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isShown());
        // The format arguments are allowCount 2 and the one checked gift, gift 1 (gift 2 starts
        // unchecked).
        assertEquals(page.getString(R.string.scf_goods_full_gift_select_amount, 2, 1),
                ((TextView) page.findViewById(R.id.tv_select_guide)).getText().toString());
    }

    @Test
    public void giftPickWithOneAllowedMovesTheCheckToTheTappedGift() {
        EnterablePromotionVO promotion = new EnterablePromotionVO();
        promotion.promType = 1;
        promotion.allowCount = 1;
        GiftStepVO step = new GiftStepVO();
        step.satisfy = true;
        step.giftItemList = Arrays.asList(gift(1, true), gift(2, false));
        // The step has no title, and the test treats positions 0 and 1 as the step's two gifts.
        promotion.giftStepList = Arrays.asList(step);
        MultiLevelFullGiftListsActivity page = Screens.open(host -> MultiLevelFullGiftListsActivity.startForResult(host, null, promotion, null, null, null, null));
        RecyclerView list = page.findViewById(R.id.rcv_full_gift_list);
        layOut(page);

        // Taps the second, unchecked gift while the first is checked and only one gift is allowed.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commodity_select_cb_container).performClick();
        // A second layout pass rebinds the rows, so the checkboxes read below show the state after
        // the tap.
        layOut(page);
        assertFalse(checkBox(list, 0).isChecked());
        assertTrue(checkBox(list, 1).isChecked());
        // Both counts stay at 1: the check moved from gift 1 to gift 2 rather than adding a
        // second.
        assertEquals(page.getString(R.string.scf_goods_full_gift_select_amount, 1, 1),
                ((TextView) page.findViewById(R.id.tv_select_guide)).getText().toString());
    }

    @Test
    public void miniDetailRoutedByItsUrlShowsItsListThenTheErrorViewWhenItsFirstPageFails() {
        // Neither a server nor the privacy flag is set here, so the first page's load can only
        // fail.
        GoodsMiniDetailsActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://minicommoditydetails?sourceitemid=5"));

        assertTrue(page.findViewById(R.id.recycler_view).isShown());
        // failed polls for up to 20 seconds, so this assertion fails rather than hangs.
        assertTrue(failed(page));
    }

    @Test
    public void miniDetailListsTheGoodsOfItsAnswer() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        // Uses WzpServer.start directly instead of serve, because the answer on the next line
        // carries its own envelope.
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/item/miniDetail.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemIds\":\"7\","
                    + "\"itemList\":[{\"id\":7,\"nameVO\":{\"name\":\"Steel kettle\"},\"itemDetail\":{"
                    // its banner: its video, then its picture
                    + "\"videoInfo\":{\"mp4VideoUrl\":\"http://localhost/kettle.mp4\"},\"picInfoList\":[{\"picUrl\":\"http://localhost/7.png\"}]}}]}}");
            GoodsMiniDetailsActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://minicommoditydetails?sourceitemid=5"));

            // This request is read from its body parsed as JSON, not from params. The route's
            // sourceitemid=5 comes back as sourceItemId "5".
            assertEquals("5", JSON.parseObject(server.takeRequest("/xhr/item/miniDetail.json").body).getString("sourceItemId"));
            // Each poll lays the page out again, because frames are paused and rows bind only
            // during a layout pass.
            Screens.await(() -> {
                layOut(page);
                return Screens.findText(page.getWindow().getDecorView(), "Steel kettle") != null;
            });
            // Finding this controller in the tree shows the banner was built from the item's
            // videoInfo.
            assertNotNull(AppStart.find(page.getWindow().getDecorView(), GoodsMiniDetailVideoBannerController.class));
        }
    }

    @Test
    public void customLetteringLoadsTheGoodsLetteringPageForTheChosenSkuAndCount() {
        GoodsDetailModel model = new GoodsDetailModel();
        model.id = 5;
        model.customLetteringSchemeUrl = "http://localhost/lettering?from=detail";
        // The same sku is the model's only skuMap entry, keyed "7", and the one passed as chosen.
        SkuVO sku = new SkuVO(7, 0, true);
        model.skuMap = Collections.singletonMap("7", sku);
        Screens.signIn();
        // The count 2 given to PurchaseParams is expected in the loaded url's count parameter.
        GoodCustomActivity page = Screens.open(host -> GoodCustomActivity.startActivity(host, new PurchaseParams(sku, 2, model, "red")));

        YXWebView web = page.findViewById(R.id.webview);
        assertTrue(web.isShown());
        // Reads the url the web view was asked to load and parses it, so the path and each query
        // value can be checked apart.
        Uri loaded = Uri.parse(web.h5Url);
        assertEquals("/lettering", loaded.getPath());
        assertEquals("detail", loaded.getQueryParameter("from"));
        // skuId, itemId and count are added to the url's own query, next to from.
        assertEquals("7", loaded.getQueryParameter("skuId"));
        assertEquals("5", loaded.getQueryParameter("itemId"));
        assertEquals("2", loaded.getQueryParameter("count"));
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no bound holder, so callers run layOut
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.commodity_select_cb);
    }

    /** Frames are paused: one layout pass binds the rows. */
    private static void layOut(Activity page) {
        // Measures the whole window at exactly 1080 by 1920, then lays it out at that size from
        // the top-left corner.
        View window = page.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
    }

    /**
     * Sets only id, checked and an empty specList on each gift. The class is written out in full
     * at every use instead of imported.
     */
    private static com.netease.yanxuan.httptask.shoppingcart.CartItemVO gift(long id, boolean checked) {
        com.netease.yanxuan.httptask.shoppingcart.CartItemVO item = new com.netease.yanxuan.httptask.shoppingcart.CartItemVO();
        item.id = id;
        item.checked = checked;
        item.specList = new ArrayList<>();
        return item;
    }

    /** Leaves the screen as the app does (pause, stop, destroy): its presenter leaves the event bus, so a later test's sign-out reloads nothing. */
    private static void close(Activity page) {
        // The three calls follow Android's lifecycle order, ending in destroy as a finishing
        // screen would.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }

    /** A loopback WZP server (the user has taken the privacy policy: the app sends requests) with one answer for url. */
    private static WzpServer serve(String url, String data) throws Exception {
        // The flag is set before the server starts, so every test that uses serve lets the app
        // send requests.
        GlobalInfo.setHomePrivacyFlag(true);
        // Places the given JSON as the data field next to code "200". The started server is
        // returned for the caller's try to close.
        return WzpServer.start().enqueue(url, "{\"code\":\"200\",\"data\":" + data + "}");
    }

    /** Idles until the page shows its error view: the failed WZP load answers from a worker thread. */
    private static boolean failed(BaseActivity<?> page) {
        // The limit is 20 seconds of wall-clock time. Each pass runs the main looper's tasks that
        // come due over 100 milliseconds.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The null check is needed because the error view may not exist until a load has
            // failed.
            if (page.yxErrorView != null && page.yxErrorView.isShown()) {
                return true;
            }
        }
        // Returned after the deadline passes, so the caller's assertTrue reports the missing error
        // view.
        return false;
    }

    private static String title(Activity page) {
        // Every screen checked here keeps its bar title in the view nav_title, and the cast
        // assumes it is a TextView.
        return ((TextView) page.findViewById(R.id.nav_title)).getText().toString();
    }
}
