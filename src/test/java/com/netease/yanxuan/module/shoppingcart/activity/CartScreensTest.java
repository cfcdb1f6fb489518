package com.netease.yanxuan.module.shoppingcart.activity;

import android.view.View;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity;
import com.netease.yanxuan.module.shoppingcart.share.ShoppingCartShareGoodListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The screens the cart opens, each as the cart's presenter opens it. Their loads go by WZP: the pick list shows the goods
 * of a loopback server's answer; the others, with no server, show their layout, then their error view when the load fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void pickListShowsThePromotionAndTheGoodsItMayTake() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/pelbeVia/getItemPool.json", "{\"code\":\"200\",\"data\":{\"promTitle\":\"Any 2 for 99\",\"hasMore\":false,"
                    + "\"itemList\":[{\"id\":7,\"name\":\"Steel kettle\"},{\"id\":8,\"name\":\"Glass kettle\"}]}}");
            MergeGoodListActivity page = Screens.open(cart -> MergeGoodListActivity.start(cart, 12, 1, 2, false));

            assertEquals("12", server.takeRequest("/xhr/pelbeVia/getItemPool.json").params.getString("promId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            assertEquals("Any 2 for 99", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        }
    }

    @Test
    public void pickListOpensForItsPromotionAndShowsItsErrorViewWhenItsFirstPageFails() {
        MergeGoodListActivity page = Screens.open(cart -> MergeGoodListActivity.start(cart, 12, 1, 2, false));
        assertEquals("12", page.getIntent().getStringExtra(MergeGoodListActivity.KEY_PROMOTION_ID));
        assertTrue(failed(page));
    }

    @Test
    public void freeShippingPickShowsItsBottomBarAndItsBackButtonReturnsToTheCart() {
        FreeShipMergeGoodsActivity page = Screens.open(cart -> FreeShipMergeGoodsActivity.start(cart, 5, 6));
        assertTrue(page.findViewById(R.id.bottom_bar).isShown());
        assertTrue(failed(page));
        page.findViewById(R.id.btn_merge_goods_back_cart).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareListShowsTheCartGoodsPageAndItsErrorViewWhenTheGoodsCannotLoad() {
        Screens.signIn();
        ShareGoodListActivity page = Screens.open(cart -> ShareGoodListActivity.start(cart));
        assertEquals(page.getString(R.string.select_share_good_list),
                ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        ShoppingCartShareGoodListFragment goods = (ShoppingCartShareGoodListFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(goods.getView().findViewById(R.id.rv_shoppingcart_share_list).isShown());
        long deadline = System.currentTimeMillis() + 20_000;
        while ((goods.errorView == null || !goods.errorView.isShown()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(goods.errorView.isShown());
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
