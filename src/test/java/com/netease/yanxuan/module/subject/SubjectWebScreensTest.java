package com.netease.yanxuan.module.subject;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screens of topics and of coupons not yet taken, opened as their callers open them with a page
 * address: each shows its web view in its refreshing list and loads that page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectWebScreensTest {

    private Activity caller;

    @Before
    public void setUp() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void assertLoads(Class<? extends Activity> expected, String url) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YXWebView web = page.findViewById(R.id.webview);
        assertTrue(web.isShown());
        assertTrue(web.h5Url, web.h5Url.startsWith(url));
    }

    @Test
    public void topicPageLoadsItsAddress() {
        SubjectActivity.start(caller, "http://localhost/topic/12");
        assertLoads(SubjectActivity.class, "http://localhost/topic/12");
    }

    @Test
    public void couponsNotTakenLoadTheirAddress() {
        UngetCouponActivity.start(caller, "http://localhost/coupons");
        assertLoads(UngetCouponActivity.class, "http://localhost/coupons");
    }
}
