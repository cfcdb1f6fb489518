package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepVO;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.goods.custom.GoodCustomActivity;
import com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity;
import com.netease.yanxuan.module.goods.mini.GoodsMiniDetailsActivity;
import com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ServicePurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.goods.detail.PurchaseParams;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The goods screens, each opened as the app's callers open it (their start methods or router
 * urls). Their loads go by WZP: the mini detail lists the goods of a loopback server's answer;
 * the others, with no server, show their layout, then their error view when the load fails.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void priceListLoadsItsTypeAndShowsTheErrorViewWhenTheLoadFails() {
        CommonPriceListActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://commonpricelist?type=1&desc=d"));

        assertNotNullAdapter(page.findViewById(R.id.rv_common_price_list));
        assertTrue(failed(page));
    }

    @Test
    public void suitListShowsItsTitleAndAddToCartButtonThenTheErrorView() {
        SuitActivity page = Screens.open(host -> SuitActivity.start(host, 3));

        assertEquals("3", page.getIntent().getStringExtra("itemid"));
        assertEquals(page.getString(R.string.gda_cb_more), title(page));
        assertTrue(page.findViewById(R.id.cb_commodity_add_to_cart_btn).isShown());
        assertTrue(failed(page));
    }

    @Test
    public void lockedPreemptionDisablesTheCodeAndConfirmAndShowsTheTip() {
        Screens.signIn();
        PreemptionActivateActivity page = Screens.open(host -> PreemptionActivateActivity.start(host, 3, true, 1));

        assertEquals(page.getString(R.string.preemption), title(page));
        assertFalse(page.findViewById(R.id.edt_preemption_code).isEnabled());
        assertFalse(page.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_auth_failure_tip).getVisibility());
    }

    @Test
    public void sizeAssistantShowsItsTitleThenTheErrorView() {
        CaldeNexActivity page = Screens.open(host -> CaldeNexActivity.startActivity(host, 3, 1));

        assertEquals(page.getString(R.string.size_assistant), title(page));
        assertTrue(failed(page));
    }

    @Test
    public void servicePurchaseShowsItsPanelAndOrderButtonThenTheErrorView() {
        ServicePurchaseActivity page = Screens.open(host -> ServicePurchaseActivity.start(host, 3));

        assertEquals(page.getString(R.string.service_purchase_title), title(page));
        assertTrue(page.findViewById(R.id.gsp_service_list).isShown());
        assertTrue(failed(page));
    }

    @Test
    public void brandIndexShowsItsTitleThenTheErrorView() {
        BrandIndexActivity page = Screens.open(host -> BrandIndexActivity.start(host, 1L, 2L, "m", 0, -1));

        assertEquals("品牌", title(page));
        assertTrue(failed(page));
    }

    @Test
    public void glassesCustomShowsTheSpecPanelsThenTheErrorView() {
        Screens.signIn();
        GlassesCustomActivity page = Screens.open(host -> GlassesCustomActivity.startActivity(host, 1, 1, "s", null, "t"));

        assertEquals(page.getString(R.string.glasses_info), title(page));
        assertTrue(page.findViewById(R.id.glp_spec_list).isShown());
        assertTrue(page.findViewById(R.id.glp_feature_panel).isShown());
        assertTrue(failed(page));
    }

    @Test
    public void couponSheetShowsTheErrorViewInItsContainerWhenTheCouponsCannotLoad() {
        Screens.signIn();
        GetCouponActivity page = Screens.open(host -> GetCouponActivity.start(host, 1, 2, 0));

        assertTrue(failed(page));
    }

    @Test
    public void giftPickListsTheStepAndItsGiftsAndCountsTheCheckedOnes() {
        EnterablePromotionVO promotion = new EnterablePromotionVO();
        promotion.promType = 1;
        promotion.allowCount = 2;
        GiftStepVO step = new GiftStepVO();
        step.title = "Buy 2, pick 2";
        step.satisfy = true;
        step.giftItemList = Arrays.asList(gift(1, true), gift(2, false));
        promotion.giftStepList = Arrays.asList(step);
        MultiLevelFullGiftListsActivity page = Screens.open(host -> MultiLevelFullGiftListsActivity.startForResult(host, null, promotion, null, null, null, null));

        // The step's title row, then its two gifts; two may be picked and one is checked.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rcv_full_gift_list)).getAdapter().getItemCount());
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
        promotion.giftStepList = Arrays.asList(step);
        MultiLevelFullGiftListsActivity page = Screens.open(host -> MultiLevelFullGiftListsActivity.startForResult(host, null, promotion, null, null, null, null));
        RecyclerView list = page.findViewById(R.id.rcv_full_gift_list);
        layOut(page);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commodity_select_cb_container).performClick();
        layOut(page);
        assertFalse(checkBox(list, 0).isChecked());
        assertTrue(checkBox(list, 1).isChecked());
        assertEquals(page.getString(R.string.scf_goods_full_gift_select_amount, 1, 1),
                ((TextView) page.findViewById(R.id.tv_select_guide)).getText().toString());
    }

    @Test
    public void miniDetailRoutedByItsUrlShowsItsListThenTheErrorViewWhenItsFirstPageFails() {
        GoodsMiniDetailsActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://minicommoditydetails?sourceitemid=5"));

        assertTrue(page.findViewById(R.id.recycler_view).isShown());
        assertTrue(failed(page));
    }

    @Test
    public void miniDetailListsTheGoodsOfItsAnswer() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/item/miniDetail.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemIds\":\"7\","
                    + "\"itemList\":[{\"id\":7,\"nameVO\":{\"name\":\"Steel kettle\"}}]}}");
            GoodsMiniDetailsActivity page = Screens.open(host -> SchemeRouter.open(host, "talnolor://minicommoditydetails?sourceitemid=5"));

            assertEquals("5", JSON.parseObject(server.takeRequest("/xhr/item/miniDetail.json").body).getString("sourceItemId"));
            Screens.await(() -> {
                layOut(page);
                return Screens.findText(page.getWindow().getDecorView(), "Steel kettle") != null;
            });
        }
    }

    @Test
    public void customLetteringLoadsTheGoodsLetteringPageForTheChosenSkuAndCount() {
        GoodsDetailModel model = new GoodsDetailModel();
        model.id = 5;
        model.customLetteringSchemeUrl = "http://localhost/lettering?from=detail";
        SkuVO sku = new SkuVO(7, 0, true);
        model.skuMap = Collections.singletonMap("7", sku);
        Screens.signIn();
        GoodCustomActivity page = Screens.open(host -> GoodCustomActivity.startActivity(host, new PurchaseParams(sku, 2, model, "red")));

        YXWebView web = page.findViewById(R.id.webview);
        assertTrue(web.isShown());
        Uri loaded = Uri.parse(web.h5Url);
        assertEquals("/lettering", loaded.getPath());
        assertEquals("detail", loaded.getQueryParameter("from"));
        assertEquals("7", loaded.getQueryParameter("skuId"));
        assertEquals("5", loaded.getQueryParameter("itemId"));
        assertEquals("2", loaded.getQueryParameter("count"));
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.commodity_select_cb);
    }

    /** Frames are paused: one layout pass binds the rows. */
    private static void layOut(Activity page) {
        View window = page.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
    }

    private static com.netease.yanxuan.httptask.shoppingcart.CartItemVO gift(long id, boolean checked) {
        com.netease.yanxuan.httptask.shoppingcart.CartItemVO item = new com.netease.yanxuan.httptask.shoppingcart.CartItemVO();
        item.id = id;
        item.checked = checked;
        item.specList = new ArrayList<>();
        return item;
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

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.nav_title)).getText().toString();
    }

    private static void assertNotNullAdapter(View list) {
        assertTrue(((com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView) list).getRecyclerView().getAdapter() != null);
    }
}
