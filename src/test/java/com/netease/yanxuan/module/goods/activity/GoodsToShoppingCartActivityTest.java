package com.netease.yanxuan.module.goods.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.shoppingcart.model.CartLineItem;
import kotlin.sequences.SequencesKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsToShoppingCartActivityTest {

    private static final String CARTS = "/xhr/front/trade/cart/getCarts";

    @Test
    public void theCartPageShowsTheGoodsOfTheCartItAskedFor() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(CARTS, "{\"code\":\"200\",\"data\":{\"globalInfoVO\":{\"countCornerMark\":2},\"cartBottomBannerVO\":{},"
                    + "\"cartItemGroupList\":[{\"groupTitle\":\"Goods\",\"groupTip\":\"\","
                    + "\"promotionGroupList\":[{\"promType\":0,\"cartItemList\":[{\"id\":5,\"itemName\":\"Linen sheet\",\"cnt\":2,"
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
        }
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
