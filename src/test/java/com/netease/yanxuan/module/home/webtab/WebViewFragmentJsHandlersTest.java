package com.netease.yanxuan.module.home.webtab;

import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.collector.cache.EventCache;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.community.ThirdTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;

import app.jsbridge.JsBridge;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The main page's web tab (the third tab's WebViewFragment, signed in): commands its page sends to the tab's bridge.
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentJsHandlersTest {
    private WebViewFragment tab;
    private JsBridge page;

    @Before
    public void openTab() throws Exception {
        Screens.signIn();
        FragmentActivity main = (FragmentActivity) AppStart.launch(false);
        AppStart.find(main.getWindow().getDecorView(), TabWidget.class).getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        for (Fragment third : main.getSupportFragmentManager().getFragments()) {
            if (third instanceof ThirdTabFragment) {
                for (Fragment web : third.getChildFragmentManager().getFragments()) {
                    tab = (WebViewFragment) web;
                }
            }
        }
        // the tab's list binds its web view with the next layout
        Screens.await(() -> tab.getWebView() != null);
        page = (JsBridge) shadowOf(tab.getWebView()).getJavascriptInterface("NEJsbridge2");
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    private void send(int id, String method, String params) {
        PageCalls.send(page, id, method, params);
    }

    // StatisticRecordHandler (the tab's): the page's event is kept by the app's tracker for upload
    @Test
    public void statisticRecordEventKeepsThePagesEventForUpload() throws Exception {
        send(1, "YXStatisticRecordEvent", "{\"event_name\":\"click_supermc_banner\",\"page_name\":\"supermc\"}");
        Field cache = EventTracker.class.getDeclaredField("cache");
        cache.setAccessible(true);
        EventCache events = (EventCache) cache.get(EventTracker.getInstance());
        Screens.await(() -> {
            synchronized (EventTracker.class) {
                for (YXSEvent event : events.cachedEvents.values()) {
                    if ("click_supermc_banner".equals(event.getEventName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // CaptureEventJsHandler and SetRefreshFinishedJsHandler (the tab's): while the page holds the touch a pull does
    // not refresh the tab; released at the top, a pull refreshes, and the page's refresh-finished ends it at once
    @Test
    public void thePageHoldsOffPullToRefreshWhileItCapturesAndEndsARefreshWhenItIsDone() {
        // the page has told its scroll state once (at the top)
        send(2, "setRefreshViewShow", "{}");

        send(3, "nejCaptureEvent", "{\"request\":true}");
        tab.recyclerView.startRefresh();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(tab.refreshHandler.isRefreshing);

        send(4, "nejCaptureEvent", "{\"request\":false}");
        tab.recyclerView.startRefresh();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(tab.refreshHandler.isRefreshing);

        send(5, "setRefreshFinished", "{}");
        assertFalse(tab.refreshHandler.isRefreshing);
    }
}
