package com.netease.yanxuan.privacycheck;

import android.app.Activity;
import android.content.Intent;


import com.netease.hearttouch.hthttp.BaseUrlProvider;
import com.netease.yanxuan.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TouristModeCommodityActivityTest {

    private final String apiHost = BaseUrlProvider.baseUrl;

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    @After
    public void restoreApiHost() {
        BaseUrlProvider.baseUrl = apiHost;
    }

    @Test
    public void theRoutedCommodityIsFetchedByItsIdAndItsNameShown() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"nameVO\":{\"name\":\"Linen shirt\"}}}"));
        server.start();
        // The app's API host, which the tourist pages' service is built on.
        BaseUrlProvider.baseUrl = server.url("/").toString();
        Activity page = Screens.open("talnolor://touristmodecommoditydetails?commodityid=7");
        // the answer comes back on OkHttp's thread; the page shows it once the main looper runs its resumption
        Screens.await(() -> Screens.findText(page.getWindow().getDecorView(), "Linen shirt") != null);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/xhr/item/detail.json?itemId=7", request.getPath());
        assertFalse(page.isFinishing());
        server.shutdown();
    }

    @Test
    public void aPageWithoutCommodityIdClosesWithoutAsking() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouristModeCommodityActivity.class);

        Activity page = Robolectric.buildActivity(TouristModeCommodityActivity.class, intent).setup().get();

        assertTrue(page.isFinishing());
    }
}
