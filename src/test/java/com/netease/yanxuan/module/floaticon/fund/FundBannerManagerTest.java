package com.netease.yanxuan.module.floaticon.fund;

import android.view.View;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The search results' fund banner: when the server's config names the results page for a stay, ten seconds on the
 * results ask the server for the page's floating window, and its offer shows as a banner at the page's foot.
 */
@RunWith(RobolectricTestRunner.class)
public class FundBannerManagerTest {

    @Test
    public void staysOnTheResultsShowTheReachAnswersOffer() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/common/checkConfig.json", "{\"code\":\"200\",\"data\":{\"reachConfig\":{\"pages\":["
                    + "{\"page\":\"talnolor://searchresult\",\"action\":[\"stay\"]}]}}}");
            // as the app's start loads its config (the manager is process-wide: no earlier test's config stands)
            FundBannerManager.INSTANCE.setTriggerPointConfig(null);
            ConfigManager.getInstance().load(false);
            Screens.await(() -> FundBannerManager.INSTANCE.getTriggerPointConfig() != null);

            server.enqueue("/xhr/search/v5/query.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"directCardList\":["
                    + "{\"type\":1,\"itemCard\":{\"id\":7,\"name\":\"Steel kettle\"}}]}}");
            server.enqueue("/xhr/reach/queryReachInfo", "{\"code\":\"200\",\"data\":{\"floatingWindow\":{\"type\":3,"
                    + "\"schemeUrl\":\"talnolor://homepage\",\"assetInfo\":{\"assetType\":1,\"title\":\"Tea fund\","
                    + "\"subTitle\":\"for kettles\",\"price\":\"20\",\"miniTitle\":\"Fund\",\"validEndTime\":"
                    + (System.currentTimeMillis() + 2 * 86_400_000L) + "}}}}");
            SearchActivity page = Screens.open("talnolor://search?key=kettle");
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");

            // ten seconds on the results: the stay's delay runs on the coroutines' own timer (the lifecycle's pausing
            // dispatcher has none), in real time
            Thread.sleep(10_000);
            // the answer's offer, valid for two more days, floats at the foot of the results
            Screens.awaitText(window, "Tea fund for kettles");
            // its folded float stays hidden while the banner shows
            assertNull(Screens.findText(window, "Fund"));
            assertEquals("talnolor://searchresult", server.takeRequest("/xhr/reach/queryReachInfo").params.getString("page"));
        } finally {
            // later tests' search pages start with no stay configured
            FundBannerManager.INSTANCE.setTriggerPointConfig(null);
        }
    }
}
