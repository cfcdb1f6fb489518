package com.netease.yanxuan.module.search.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page's router URL: a search with no source (or source 2) opens the animated page, a key
 * in the URL shows that key's results at once, and without one the search helper shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
}
