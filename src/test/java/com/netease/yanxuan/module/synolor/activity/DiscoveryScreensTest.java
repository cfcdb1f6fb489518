package com.netease.yanxuan.module.synolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.explore.activity.ExploreMainActivity;
import com.netease.yanxuan.module.video.widget.DiscoveryPreviewVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery screens: the topic list of one tag, the explore page and the discovery home screen, each showing
 * what the server (WZP) answers to its request: the tag's topics, the recommended topics, the discovery tabs (a
 * normal tab's topics, the recommend tab's recommended topics).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest {

    /** Enough topics picked by hand to fill more than the screen. */
    private static final String MORE_TOPICS = IntStream.range(3, 12).mapToObj(i ->
            ",{\"topicId\":\"" + i + "\",\"title\":\"Topic " + i + "\",\"nickname\":\"anna\"}").collect(Collectors.joining());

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

    /** STBehindYXViewHolder: a makers' topic without an avatar is still listed. */
    @Test
    public void topicTagListShowsAMakersTopicWithoutAnAvatar() throws Exception {
        server.enqueue("/xhr/topic/getListByAll.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"list\":["
                + "{\"topicId\":2,\"type\":1,\"title\":\"Behind the pots\"}]}}");
        DiscoveryCategoryActivity page = open(route("talnolor://subsubjecttable?topictagid=3&title=Kitchen"),
                DiscoveryCategoryActivity.class);
        Screens.awaitText(page.getWindow().getDecorView(), "Behind the pots");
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
    public void explorePageListsTheRecommendedTopicsAfterAnEmptyEntry() {
        server.enqueue("/xhr/find/recManual.json", "{\"code\":\"200\",\"data\":[{\"topics\":["
                + "{\"topicId\":\"1\",\"title\":\"Tea at home\",\"nickname\":\"anna\"}]}]}");
        server.enqueue("/xhr/find/recAuto.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[null,"
                + "{\"topics\":[{\"topicId\":\"2\",\"title\":\"Pots we like\",\"nickname\":\"ben\"}]}]}}");
        ExploreMainActivity page = open(route(ExploreMainActivity.ROUTER_URL), ExploreMainActivity.class);
        Screens.awaitText(page.getWindow().getDecorView(), "Pots we like");
    }

    @Test
    public void discoveryHomeHostsItsTabsWithABackTitle() throws Exception {
        server.enqueue("/xhr/find/getTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":["
                + "{\"tabId\":1,\"tabName\":\"Picks\"},{\"tabId\":2,\"tabName\":\"Looks\"}]}}");
        String topics = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":["
                + "{\"style\":0,\"topicId\":\"1\",\"title\":\"Our home\",\"nickname\":\"anna\",\"hasVideo\":true,"
                + "\"videoUrl\":\"http://127.0.0.1/v.mp4\"},"
                + "{\"style\":1,\"topicId\":\"2\",\"title\":\"Our picks\",\"nickname\":\"ben\"},"
                + "{\"style\":2,\"topicId\":\"3\",\"title\":\"Masters\",\"nickname\":\"cai\"},"
                + "{\"style\":3,\"topicId\":\"4\",\"title\":\"Screening room\",\"itemList\":[{\"id\":41,\"name\":\"Lamp\"}]},"
                + "{\"style\":4,\"topicId\":\"5\",\"title\":\"Look book\",\"lookList\":[" + String.join(",",
                Collections.nCopies(5, "{\"picUrl\":\"http://127.0.0.1/l.png\"}")) + "]}]}}";
        // each tab's page asks for its topics at once (the pager keeps the next page ready)
        server.enqueue("/xhr/find/getTabData.json", topics);
        server.enqueue("/xhr/find/getTabData.json", topics);
        DiscoveryActivity page = open(new Intent(caller, DiscoveryActivity.class), DiscoveryActivity.class);
        assertNotNull(page.findViewById(R.id.discovery_top_layout));
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Picks");
        assertNotNull(Screens.findText(window, "Looks"));
        // the first tab's page lists the topics of that tab
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(Arrays.asList(
                server.takeRequest("/xhr/find/getTabData.json").params.getString("tabId"),
                server.takeRequest("/xhr/find/getTabData.json").params.getString("tabId"))));
        Screens.awaitText(window, "Our home");
        // its topic with a video: the preview player in place of the picture
        assertNotNull(AppStart.find(window, DiscoveryPreviewVideoPlayer.class));
        // the screening room's goods and a look collection of five looks
        Screens.awaitText(window, "Screening room");
        Screens.awaitText(window, "Look book");
        View back = page.findViewById(R.id.discovery_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void discoveryRecommendTabListsTheRecommendedTopics() throws Exception {
        server.enqueue("/xhr/find/getTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":["
                + "{\"tabId\":1,\"tabName\":\"For you\",\"tabType\":3},{\"tabId\":2,\"tabName\":\"Looks\"}]}}");
        // the topics picked by hand under their banner (the first one a video), then a page the server adds: a topic
        // and a look with its comment
        server.enqueue("/xhr/find/recManual.json", "{\"code\":\"200\",\"data\":[{"
                + "\"findBanner\":{\"title\":\"Spring\",\"picUrl\":\"http://127.0.0.1/s.png\"},\"topics\":["
                + "{\"topicId\":\"1\",\"title\":\"Tea at home\",\"nickname\":\"anna\",\"hasVideo\":true,"
                + "\"videoUrl\":\"http://127.0.0.1/v.mp4\"}" + MORE_TOPICS + "]}]}");
        server.enqueue("/xhr/find/recAuto.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"result\":[{"
                + "\"topics\":[{\"topicId\":\"2\",\"title\":\"Pots we like\",\"nickname\":\"ben\"}],"
                + "\"look\":{\"nickname\":\"cai\",\"content\":\"Green tea look\",\"readCount\":\"12 read\",\"lookPics\":["
                + "{\"picUrl\":\"http://127.0.0.1/l.png\",\"imgWidth\":750,\"imgHeight\":750,\"findTagVOList\":[]},"
                + "{\"hasVideo\":true,\"videoUrl\":\"http://127.0.0.1/l.mp4\",\"picUrl\":\"http://127.0.0.1/m.png\",\"imgWidth\":750,"
                + "\"imgHeight\":750,\"findTagVOList\":[]}]}}]}}");
        DiscoveryActivity page = open(new Intent(caller, DiscoveryActivity.class), DiscoveryActivity.class);
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "For you");
        Screens.awaitText(window, "Tea at home");
        // scrolled to the end of the list, the tab asks for the server's page
        RecyclerView list = ((HTRefreshRecyclerView) page.findViewById(R.id.sp_topic_rv)).getRecyclerView();
        list.scrollBy(0, 100000);
        assertEquals(1, JSON.parseObject(server.takeRequest("/xhr/find/recAuto.json").body).getIntValue("page"));
        Screens.await(() -> Screens.showsAllRows(window, "Pots we like"));
        assertTrue(Screens.showsAllRows(window, "Green tea look"));
        // the list's end row on screen: a second later the tab asks for its bottom panel, which slides in over the list
        server.enqueue("/xhr/supernatant/indexButton.json", "{\"code\":\"200\",\"data\":{\"type\":0,"
                + "\"desc\":\"Share a look, win a cup\",\"buttonContent\":\"Go\"}}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", server.takeRequest("/xhr/supernatant/indexButton.json").params.getString("position"));
        Screens.awaitText(window, "Share a look, win a cup");
    }
}
