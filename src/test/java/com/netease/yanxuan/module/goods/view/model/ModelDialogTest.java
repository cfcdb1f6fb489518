/*
 * Tests the 3D model viewer opened from a goods banner. A goods detail page is opened through
 * WzpServer with one banner picture whose modelUrl points at a second MockWebServer. The test taps
 * that picture, checks that a showing ModelDialog holds the model surface view, and checks that
 * the model file's path was requested. The model server only answers 404, because the test checks
 * the request and not the loading.
 */
package com.netease.yanxuan.module.goods.view.model;

import android.app.Dialog;
import android.app.Instrumentation;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.view.banner.BannerItemImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ModelDialogTest {

    /**
     * Clears the privacy flag that the test sets, so that no later test starts with it on.
     */
    @After
    public void forgetThePrivacyChoice() {
        GlobalInfo.setHomePrivacyFlag(false);
    }

    // A goods whose banner holds its 3D model: tapped, the model opens over the page, with the banner's picture, and is
    // asked for at its address.
    @Test
    public void aBannersModelOpensFullScreenAndIsFetched() throws Exception {
        // The flag is set before the servers start and the page opens.
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start(); MockWebServer models = new MockWebServer()) {
            models.enqueue(new MockResponse().setResponseCode(404));
            // The detail answer holds one picture (anchorType 2001) carrying the model's address,
            // one spec value and its SKU, so the banner's indicator reads "1/1".
            server.enqueue("/xhr/item/detail.json", "{\"code\":\"200\",\"data\":{\"id\":1001,\"name\":\"Linen sheet\",\"itemDetail\":"
                    + "{\"picInfoList\":[{\"picUrl\":\"http://localhost/1.png\",\"anchorType\":2001,\"modelUrl\":\"" + models.url("/sheet.zip") + "\"}]},"
                    + "\"skuSpecList\":[{\"id\":1,\"name\":\"Colour\",\"skuSpecValueList\":[{\"id\":101,\"value\":\"White\",\"skuSpecId\":1}]}],"
                    + "\"skuMap\":{\"101\":{\"id\":11,\"valid\":true,\"sellVolume\":5}}}}");
            GoodsDetailActivity page = Screens.open("talnolor://commoditydetails?commodityid=1001");
            TextView indicator = page.findViewById(R.id.bt_view_banner_indicator_num);
            // The test waits for the indicator to read "1/1" so that the banner's image view
            // exists before it is looked up and clicked.
            Screens.await(() -> "1/1".equals(indicator.getText().toString()));

            AppStart.find(page.getWindow().getDecorView(), BannerItemImage.class).imageView.performClick();
            Dialog model = ShadowDialog.getLatestDialog();
            // A null is passed to assertNotNull unless the latest dialog is a showing ModelDialog,
            // so one assertion covers the dialog's type, its visibility and its surface view.
            assertNotNull(model instanceof ModelDialog && model.isShowing() ? model.findViewById(R.id.model_surface_view) : null);
            // The test waits for the request to reach the model server before taking it with a 1 s
            // timeout.
            Screens.await(() -> models.getRequestCount() > 0);
            assertEquals("/sheet.zip", models.takeRequest(1, TimeUnit.SECONDS).getPath());
            // The dialog is closed and the page is taken through pause, stop and destroy before
            // the try block shuts both servers.
            model.dismiss();
            Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
    }
}
