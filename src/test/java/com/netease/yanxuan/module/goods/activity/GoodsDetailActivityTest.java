package com.netease.yanxuan.module.goods.activity;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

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
    }
}
