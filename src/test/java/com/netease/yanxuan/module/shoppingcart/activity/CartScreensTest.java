package com.netease.yanxuan.module.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the cart opens, each as the cart's presenter opens it. Their loads go by WZP, which
 * has no local server here: each shows its layout, then its error view when the load fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {

    private FragmentActivity cart;

    @Before
    public void setUp() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        cart = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void pickListOpensForItsPromotionAndShowsItsErrorViewWhenItsFirstPageFails() {
        MergeGoodListActivity.start(cart, 12, 1, 2, false);

        MergeGoodListActivity page = open(MergeGoodListActivity.class);
        assertEquals("12", page.getIntent().getStringExtra(MergeGoodListActivity.KEY_PROMOTION_ID));
        assertTrue(failed(page));
    }

    @Test
    public void freeShippingPickShowsItsBottomBarAndItsBackButtonReturnsToTheCart() {
        FreeShipMergeGoodsActivity.start(cart, 5, 6);

        FreeShipMergeGoodsActivity page = open(FreeShipMergeGoodsActivity.class);
        assertTrue(page.findViewById(R.id.bottom_bar).isShown());
        assertTrue(failed(page));
        page.findViewById(R.id.btn_merge_goods_back_cart).performClick();
        assertTrue(page.isFinishing());
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent started = shadowOf(cart).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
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
