package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartCouponDialog;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;
import com.netease.yanxuan.module.shoppingcart.view.CartBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.shoppingcart.model.CartLineItem;
import app.shoppingcart.model.ShoppingCartPreGetCouponDialog;
import kotlin.sequences.SequencesKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsToShoppingCartActivityTest {

    private static final String CARTS = "/xhr/front/trade/cart/getCarts";

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @Test
    public void theCartPageShowsTheGoodsOfTheCartItAskedForAndItsCouponPanel() throws Exception {
        Screens.signIn();
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(CARTS, "{\"code\":\"200\",\"data\":{\"globalInfoVO\":{\"countCornerMark\":2,\"showActualPrice\":\"198\"},"
                    // the banner below the list offers goods that complete a coupon: five of them, then a row to change them
                    + "\"cartBottomBannerVO\":{\"pelbeViaLeadInfo\":{\"type\":4,\"content\":[{\"value\":\"Add one for 10 off\"}],"
                    + "\"couponAndOnItem\":{\"code\":\"Q1\",\"itemList\":[" + towels(6) + "]},"
                    + "\"spmcTip\":{\"title\":\"Pro saves\",\"content\":\"Join to save more\",\"saveList\":[{\"title\":\"Free shipping\",\"detail\":\"Save 10\"}]}}},"
                    + "\"cartItemGroupList\":[{\"groupTitle\":\"Goods\",\"groupTip\":\"\","
                    + "\"promotionGroupList\":[{\"promType\":0,\"cartItemList\":[{\"id\":5,\"itemName\":\"Linen sheet\",\"cnt\":2,"
                    // the line's bought services and its promotion tips
                    + "\"extraServiceInfo\":{\"status\":2,\"serviceDetails\":[{\"desc\":\"Gift wrap\"}]},"
                    + "\"tipsList\":[\"Buy 3 save 10\"],"
                    + "\"bottomTips\":[]}]}]}]}}");
            GoodsToShoppingCartActivity page = Screens.open("talnolor://shoppingcart_page");

            assertNotNull(server.takeRequest(CARTS));
            ShoppingCartViewModel model = new ViewModelProvider(page.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_shopping_cart)).get(ShoppingCartViewModel.class);
            Screens.await(() -> model.getCart() != null);
            assertNull(model.getError());
            CartLineItem item = SequencesKt.single(model.getCart().getCartItems());
            assertEquals("Linen sheet", item.getName());
            assertEquals(2, item.getQuantity());
            // the cart's list shows the line with its services and tips (views inside its Compose row)
            Screens.await(() -> Screens.showsAllRows(page, "Gift wrap"));
            assertTrue(Screens.showsAllRows(page, "Buy 3 save 10"));
            assertTrue(Screens.showsAllRows(page, "Add one for 10 off"));
            RecyclerView towels = AppStart.find(page.getWindow().getDecorView(), CartBannerView.class).findViewById(R.id.rvFreeTry);
            assertEquals(6, towels.getAdapter().getItemCount());
            assertTrue(((TextView) towels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quick_merge_good_name)).getText().toString().startsWith("Towel "));
            // scrolled to its end, the row offers to change the goods
            towels.scrollToPosition(5);
            towels.measure(View.MeasureSpec.makeMeasureSpec(towels.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(towels.getHeight(), View.MeasureSpec.EXACTLY));
            towels.layout(towels.getLeft(), towels.getTop(), towels.getRight(), towels.getBottom());
            assertNotNull(towels.findViewHolderForAdapterPosition(5));
            // the banner's pro tip lists what a pro member saves
            AppStart.find(page.getWindow().getDecorView(), CartBannerView.class).vipIconTips.performClick();
            View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Screens.showsAllRows(tip, "Free shipping"));
            assertTrue(Screens.showsAllRows(tip, "*Join to save more"));
            ShadowDialog.getLatestDialog().dismiss();
            // the bar's more button offers to edit or share the cart
            page.findViewById(R.id.action_more).performClick();
            View more = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(Screens.showsAllRows(more, page.getString(R.string.scf_edit)));
            assertTrue(Screens.showsAllRows(more, page.getString(R.string.share_screen_shot_btn_text)));
            shadowOf(page.getApplication()).getLatestPopupWindow().dismiss();

            // Pulled again, the cart is empty, and its banner offers a coupon to take before the sale: taken, the
            // coupon is shown with its validity.
            server.enqueue(CARTS, "{\"code\":\"200\",\"data\":{\"globalInfoVO\":{\"showActualPrice\":\"0\"},"
                    + "\"cartBottomBannerVO\":{\"pelbeViaLeadInfo\":{\"type\":3,\"content\":[{\"value\":\"Take 20 off before the sale\"}],"
                    + "\"button\":{\"jumpType\":1},\"couponAndOnItem\":{\"activationCode\":\"A1\"}}},\"cartItemGroupList\":[]}}");
            model.refreshCart(true);
            Screens.await(() -> Screens.showsAllRows(page, "Take 20 off before the sale"));
            server.enqueue("/xhr/coupon/obtain.json", "{\"code\":\"200\",\"data\":{\"result\":1,"
                    + "\"couponList\":[{\"code\":\"P1\",\"name\":\"20 off the sale\"}],\"calendarRemindVO\":{\"title\":\"Sale\"}}}");
            AppStart.find(page.getWindow().getDecorView(), CartBannerView.class).yellowBanner.performClick();
            Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShoppingCartPreGetCouponDialog);
            assertEquals("A1", server.takeRequest("/xhr/coupon/obtain.json").params.getString("activationCode"));
            View taken = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Screens.await(() -> Screens.showsAllRows(taken, "20 off the sale"));
            // the sheet rises into place
            Screens.await(() -> taken.findViewById(R.id.rv_container).getTranslationY() == 0);

            // the bar's coupon entry opens the panel of the coupons that fit the cart, and a shared coupon's banner
            server.enqueue("/xhr/coupon/list/cartCouponPanel.json", "{\"code\":\"200\",\"data\":{"
                    + "\"couponList\":[{\"userCartCouponInfo\":{\"code\":\"C1\",\"name\":\"10 off linen\",\"timeDesc\":\"Until May\","
                    + "\"cartCouponItems\":[{\"cartItem\":{\"id\":5,\"showActualPrice\":\"99\",\"cnt\":2},\"cartItemGroup\":{}}]}}],"
                    + "\"picUrl\":\"http://localhost/share.png\",\"schemeUrl\":\"talnolor://share\"}}");
            page.findViewById(R.id.tv_get_coupon).performClick();
            Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShoppingCartCouponDialog);
            ShoppingCartCouponDialog coupons = (ShoppingCartCouponDialog) ShadowDialog.getLatestDialog();
            View panel = coupons.getWindow().getDecorView();
            Screens.await(() -> Screens.showsAllRows(panel, "10 off linen"));
            Screens.await(() -> panel.findViewById(R.id.rv_container).getTranslationY() == 0);
            assertTrue(Screens.showsAllRows(panel, "Until May"));
            RecyclerView rows = coupons.findViewById(R.id.rcv_shoppingcart_list);
            assertEquals(2, rows.getAdapter().getItemCount());
            assertNotNull(rows.findViewHolderForAdapterPosition(1));
            // the coupon, expanded, shows the cart's goods it fits
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_expand).performClick();
            assertTrue(Screens.showsAllRows(panel, "99\u00d72"));
            close(page);
        }
    }

    private static String towels(int count) {
        StringBuilder towels = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            towels.append(i > 1 ? "," : "").append("{\"id\":").append(30 + i).append(",\"name\":\"Towel ").append(i).append("\"}");
        }
        return towels.toString();
    }

    /** Leaves the page as the app does (pause, stop, destroy): its cart leaves the event bus, so the sign-out after the test reloads nothing. */
    private static void close(Activity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void theCartPageOpensByItsUrlLoadsTheCartAndKeepsTheLoadError() {
        GoodsToShoppingCartActivity page = Screens.open("talnolor://shoppingcart_page");

        Fragment cart = page.getSupportFragmentManager().findFragmentById(R.id.fragment_shopping_cart);
        assertTrue(cart instanceof ShoppingCartFragment2);
        // Shown, the cart asks for its content; the WZP load fails (no local server) from a worker thread.
        ShoppingCartViewModel model = new ViewModelProvider(cart).get(ShoppingCartViewModel.class);
        long deadline = System.currentTimeMillis() + 20_000;
        while (model.getError() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull(model.getCart());
        assertNotNull(model.getError());
    }
}
