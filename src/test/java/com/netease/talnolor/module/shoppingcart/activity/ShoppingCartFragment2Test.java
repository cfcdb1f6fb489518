package com.netease.talnolor.module.shoppingcart.activity;

import android.app.Instrumentation;

import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragment2Test {

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @Test
    public void theFloatIconIsRebuiltOnceAfterItsDataArrivesNotOnEveryShow() {
        GoodsToShoppingCartActivity page = Screens.open("talnolor://shoppingcart_page");
        ShoppingCartFragment2 cart = (ShoppingCartFragment2) page.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_shopping_cart);
        ShoppingCartViewModel model = new ViewModelProvider(cart).get(ShoppingCartViewModel.class);
        // new float icon data arrives while the cart is open
        model.setFloatingIconVisible(true);

        // shown again, as a tab switch shows it, the cart rebuilds the float view and takes the data as handled
        page.getSupportFragmentManager().beginTransaction().hide(cart).commitNow();
        page.getSupportFragmentManager().beginTransaction().show(cart).commitNow();
        assertFalse(model.getFloatingIconVisible());
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        instrumentation.callActivityOnDestroy(page);
    }
}
