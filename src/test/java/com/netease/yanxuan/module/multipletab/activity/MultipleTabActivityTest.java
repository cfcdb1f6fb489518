/*
 * Routes to the multiple-tab page through SchemeRouter with a JSON tab config in the query, then
 * builds the page from the Intent the router started. It checks that four configured tabs become
 * three and that the tab the config selects is chosen in both the tab strip and the pager.
 */
package com.netease.yanxuan.module.multipletab.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultipleTabActivityTest {

    private static final String TAB = "{\"type\":1,\"tabName\":\"%s\",\"url\":\"https://m.example.com/%s\"}";

    @Test
    public void theRoutedPageShowsAtMostThreeOfItsTabsWithTheChosenOneSelected() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // Four tabs, one more than the page shows, with selectedIndexTab 1, so the expected
        // selection is the second tab, at index 1.
        String config = "{\"topTabConfig\":{\"selectedIndexTab\":1},\"topTabs\":["
                + String.format(TAB, "New", "a") + "," + String.format(TAB, "Hot", "b") + ","
                + String.format(TAB, "Gifts", "c") + "," + String.format(TAB, "Sale", "d") + "]}";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // The config is URI-encoded so its quotes, braces and commas survive as one multiple_tab
        // query value.
        SchemeRouter.route(from, MultipleTabActivity.ROUTER_URL + "?multiple_tab=" + Uri.encode(config));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Building from the recorded Intent hands the page exactly the query the router produced.
        MultipleTabActivity page = Robolectric.buildActivity(MultipleTabActivity.class, intent).setup().get();
        // the tab strip selects its first tab once it has been laid out, on a later frame
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The tab strip is read through the presenter's binding field, so this test relies on
        // those fields staying reachable from this package.
        TabLayout tabs = page.presenter.mTabLayoutBinding.topTab;
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, page.binding.multipleTabViewpager.getCurrentItem());
    }
}
