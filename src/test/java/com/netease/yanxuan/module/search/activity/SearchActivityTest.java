package com.netease.yanxuan.module.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page's router URL: a search with no source (or source 2) opens the animated page, a key
 * in the URL shows that key's results at once (the goods that the search by WZP finds), and without one the search
 * helper shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static final String QUERY = "/xhr/search/v5/query.json";

    private static SearchActivity open(String url, Class<? extends SearchActivity> expected) throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        SearchActivity page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    @Test
    public void aKeyShowsItsResultsAndNoKeyTheSearchHelper() throws Exception {
        assertEquals(SearchActivity.ROUTER_URL + "?type=" + SearchActivity.CONTENT_RESULT,
                open("talnolor://search?key=kettle", SearchAnimatableActivity.class).getPageUrl());
        assertEquals(SearchActivity.ROUTER_URL + "?type=" + SearchActivity.CONTENT_HISTORY,
                open("talnolor://search?source=3", SearchActivity.class).getPageUrl());
    }

    @Test
    public void aKeySearchesForItAndListsTheGoodsFound() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(QUERY, "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"directCardList\":["
                    + "{\"type\":1,\"itemCard\":{\"id\":7,\"name\":\"Steel kettle\"}},"
                    + "{\"type\":1,\"itemCard\":{\"id\":8,\"name\":\"Glass kettle\"}}],"
                    + "\"rcmdList\":[{\"id\":9,\"name\":\"Tea tray\"}],"
                    + "\"topicList\":[{\"topicId\":3,\"title\":\"Kettle care\",\"picList\":[\"http://127.0.0.1/k.png\"]}]}}");
            SearchActivity page = open("talnolor://search?key=kettle", SearchAnimatableActivity.class);

            assertEquals("kettle", JSON.parseObject(server.takeRequest(QUERY).body).getString("keyword"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Steel kettle");
            assertNotNull(Screens.findText(window, "Glass kettle"));
            // the last page ends with the goods the server recommends and the topics found
            Screens.awaitText(window, "Tea tray");
            Screens.awaitText(window, "Kettle care");
        }
    }
}
