package com.netease.yanxuan.module.goods.activity;

import android.view.View;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private static final String DETAIL = "/xhr/item/detail.json";

    @Test
    public void theDetailPageAsksForItsItemAndShowsItsPictures() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(DETAIL, "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"itemDetail\":{\"picInfoList\":["
                    + "{\"picUrl\":\"http://localhost/1.png\"},{\"picUrl\":\"http://localhost/2.png\"},{\"picUrl\":\"http://localhost/3.png\"}]}}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");

            assertEquals("1001", server.takeRequest(DETAIL).params.getString("itemId"));
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            Screens.await(() -> "1/3".equals(indicator.getText().toString()));
            assertTrue(page.findViewById(R.id.svc_container).isShown());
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
    }
}
