package com.netease.yanxuan.privacycheck;

import android.content.Intent;

import com.netease.hearttouch.hthttp.BaseUrlProvider;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.netease.yanxuan.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TouristHomeActivityTest {

    // Declining the privacy terms at the splash opens the tourist home: it shows the tourist
    // goods page with the guest recommendations of the app's API host, and the cart tab asks to
    // leave tourist mode first.
    @Test
    public void touristHomeShowsTheGuestGoodsAndTheCartTabAsksToLeaveTouristMode() throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        String apiHost = BaseUrlProvider.baseUrl;
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"hasMore\":false,\"indexRcmdDataList\":["
                + "{\"type\":\"container-twoColumn\",\"id\":\"rcmd\",\"items\":[{\"type\":\"SkuCell\",\"id\":\"s1\","
                + "\"yxData\":{\"itemCard\":{\"id\":\"7\",\"name\":\"Steel kettle\"}}}]}]}}"));
        server.start();
        try {
            // the page's presenter takes the host once, as it first loads: before the page first opens
            BaseUrlProvider.baseUrl = server.url("").toString().replaceAll("/$", "");
            TouristHomeActivity home = Robolectric.buildActivity(TouristHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), TouristHomeActivity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) instanceof TouristHomeFragment);

            RecordedRequest rcmd = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/api/tac/execute/guest/rcmd.json", rcmd.getPath());
            assertTrue(rcmd.getBody().readUtf8().replaceAll("\\s", "").contains("\"pageNo\":\"1\",\"tabId\":\"1\""));
            Screens.awaitText(home.getWindow().getDecorView(), "Steel kettle");

            home.findViewById(R.id.layout_cart_tab).performClick();

            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ExitTouristModeEntryActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            BaseUrlProvider.baseUrl = apiHost;
            server.shutdown();
        }
    }
}
