package com.netease.yanxuan.module.roof;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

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
 * The home page's second floor, as a pull past the roof opens it: its release hint shows the roof's
 * text, its web page loads the link that the roof's web route carries, and home goes to the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoofActivityTest {

    @Test
    public void secondFloorLoadsTheRoofsPage() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RoofActivity.start(home, "http://localhost/index.png", "http://localhost/bg.png", "Spring sale",
                RoofActivity.H5_SCHEME_PREFIX + "http%3A%2F%2Flocalhost%2Froof%3Fa%3D1", 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RoofActivity.class.getName(), intent.getComponent().getClassName());
        RoofActivity roof = Robolectric.buildActivity(RoofActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) roof.findViewById(R.id.tv_hint)).getText().toString().contains("Spring sale"));
        assertEquals("http://localhost/roof?a=1", ((YXWebView) roof.findViewById(R.id.webview_roof)).h5Url);

        // home goes back to the main page's home tab
        roof.findViewById(R.id.ib_home).performClick();
        assertEquals(MainPageActivity.class.getName(),
                shadowOf(roof).getNextStartedActivity().getComponent().getClassName());
    }
}
