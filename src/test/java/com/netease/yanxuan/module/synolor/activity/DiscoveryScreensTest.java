package com.netease.yanxuan.module.synolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.explore.activity.ExploreMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery screens: the topic list of one tag, the explore page and the discovery home screen, each showing
 * what the server (WZP) answers to its request: the tag's topics, the recommended topics, the discovery tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest {

    private Activity caller;
    private WzpServer server;

    @Before
    public void setUp() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return page;
    }

    private Intent route(String url) {
        SchemeRouter.route(caller, url);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void topicTagListShowsItsTitleAndTheAnswersTopics() throws Exception {
        server.enqueue("/xhr/topic/getListByAll.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"list\":["
                + "{\"topicId\":1,\"title\":\"Tea at home\",\"subtitle\":\"Five cups\"},"
                + "{\"topicId\":2,\"type\":1,\"title\":\"Behind the pots\",\"avatar\":\"http://127.0.0.1/a.png\"}]}}");
        DiscoveryCategoryActivity page = open(route("talnolor://subsubjecttable?topictagid=3&title=Kitchen"),
                DiscoveryCategoryActivity.class);
        assertEquals("Kitchen", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("3", server.takeRequest("/xhr/topic/getListByAll.json").params.getString("topicType"));
        Screens.awaitText(page.getWindow().getDecorView(), "Tea at home");
        // a topic of the makers' kind has its own card
        Screens.awaitText(page.getWindow().getDecorView(), "Behind the pots");
        assertTrue(page.findViewById(R.id.sp_topic_category_rv).isShown());
    }

    @Test
    public void explorePageShowsItsTitleAndTheRecommendedTopics() {
        server.enqueue("/xhr/find/getNav.json", "{\"code\":\"200\",\"data\":{\"rowNum\":1,\"navList\":["
                + "{\"id\":1,\"title\":\"Looks\"},{\"id\":2,\"title\":\"Lives\"},{\"id\":3,\"title\":\"Notes\"},"
                + "{\"id\":4,\"title\":\"Topics\"}]}}");
        server.enqueue("/xhr/find/recManual.json", "{\"code\":\"200\",\"data\":[{"
                + "\"findBanner\":{\"title\":\"Spring\",\"picUrl\":\"http://127.0.0.1/s.png\"},\"topics\":["
                + "{\"topicId\":\"1\",\"title\":\"Tea at home\",\"nickname\":\"anna\"},"
                + "{\"topicId\":\"2\",\"title\":\"Looks of tea\",\"subtitle\":\"Two looks\",\"hasLookCollects\":true,"
                + "\"lookList\":[{\"nickname\":\"ben\",\"content\":\"Green\"}]}]}]}");
        server.enqueue("/xhr/find/recAuto.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[]}}");
        ExploreMainActivity page = open(route(ExploreMainActivity.ROUTER_URL), ExploreMainActivity.class);
        assertEquals(page.getString(R.string.mainpage_tab_discovery),
                ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        // its navigation row, the banner and the topics, one of them a collection of looks
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Tea at home");
        assertNotNull(Screens.findText(window, "Topics"));
        assertNotNull(Screens.findText(window, "Looks of tea"));
        assertTrue(page.findViewById(R.id.rv_explore_items).isShown());
    }

    @Test
    public void discoveryHomeHostsItsTabsWithABackTitle() throws Exception {
        server.enqueue("/xhr/find/getTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":["
                + "{\"tabId\":1,\"tabName\":\"Picks\"},{\"tabId\":2,\"tabName\":\"Looks\"}]}}");
        server.enqueue("/xhr/find/getTabData.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":["
                + "{\"style\":0,\"topicId\":\"1\",\"title\":\"Our home\",\"nickname\":\"anna\"},"
                + "{\"style\":1,\"topicId\":\"2\",\"title\":\"Our picks\",\"nickname\":\"ben\"},"
                + "{\"style\":2,\"topicId\":\"3\",\"title\":\"Masters\",\"nickname\":\"cai\"}]}}");
        DiscoveryActivity page = open(new Intent(caller, DiscoveryActivity.class), DiscoveryActivity.class);
        assertNotNull(page.findViewById(R.id.discovery_top_layout));
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Picks");
        assertNotNull(Screens.findText(window, "Looks"));
        // the first tab's page lists the topics of that tab
        assertEquals("1", server.takeRequest("/xhr/find/getTabData.json").params.getString("tabId"));
        Screens.awaitText(window, "Our home");
        View back = page.findViewById(R.id.discovery_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
