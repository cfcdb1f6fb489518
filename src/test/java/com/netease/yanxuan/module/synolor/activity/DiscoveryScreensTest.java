package com.netease.yanxuan.module.synolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.explore.activity.ExploreMainActivity;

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
 * The discovery screens: the topic list of one tag, the explore page and the discovery home screen. With
 * no server their lists fail to load and show the error view that reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest {

    private Activity caller;

    @Before
    public void setUp() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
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

    private static YXErrorView errorView(View root) {
        if (root instanceof YXErrorView) {
            return (YXErrorView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                YXErrorView found = errorView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void topicTagListShowsItsTitleAndTheFailedLoad() {
        DiscoveryCategoryActivity page = open(route("talnolor://subsubjecttable?topictagid=3&title=Kitchen"),
                DiscoveryCategoryActivity.class);
        assertEquals("Kitchen", ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        assertTrue(page.findViewById(R.id.sp_topic_category_rv).isShown());
        assertTrue(errorView(page.getWindow().getDecorView()).isShown());
    }

    @Test
    public void explorePageShowsItsTitleAndList() {
        ExploreMainActivity page = open(route(ExploreMainActivity.ROUTER_URL), ExploreMainActivity.class);
        assertEquals(page.getString(R.string.mainpage_tab_discovery),
                ((TextView) page.findViewById(R.id.nav_title)).getText().toString());
        assertTrue(page.findViewById(R.id.rv_explore_items).isShown());
    }

    @Test
    public void discoveryHomeHostsItsPageWithABackTitle() {
        DiscoveryActivity page = open(new Intent(caller, DiscoveryActivity.class), DiscoveryActivity.class);
        assertNotNull(page.findViewById(R.id.discovery_top_layout));
        View back = page.findViewById(R.id.discovery_back);
        assertTrue(back.isShown());
        assertTrue(errorView(page.findViewById(R.id.discovery_container)).isShown());
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
