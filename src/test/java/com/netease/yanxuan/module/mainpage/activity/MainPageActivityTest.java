package com.netease.yanxuan.module.mainpage.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.adentry.ThirdPlatformButton;
import com.netease.yanxuan.module.adentry.ThirdPlatformEntryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page opened by another app's link (an ad of a video platform): the link's back url puts the button back to
 * that app, with the platform's icon, on the app's screens; a tap opens the back url and takes the button away.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    @Test
    public void aLinkFromAnotherAppShowsTheButtonBackToIt() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            ShadowChoreographer.setPaused(true);
            Intent link = new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)
                    .setData(Uri.parse("talnolor://homepage?backurl=" + Uri.encode("snssdk1128://detail?id=7")));
            MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, link).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            ThirdPlatformButton back = AppStart.find(main.getWindow().getDecorView(), ThirdPlatformButton.class);
            assertNotNull(back);
            assertEquals(View.VISIBLE, back.findViewById(R.id.iv_platform_icon).getVisibility());
            back.performClick();
            assertEquals("snssdk1128://detail?id=7", shadowOf(main).getNextStartedActivity().getDataString());
            assertNull(AppStart.find(main.getWindow().getDecorView(), ThirdPlatformButton.class));
        } finally {
            ThirdPlatformEntryManager.getInstance().handleUri(null);
        }
    }

    // A link to another site's page opens it through the locate page, which gets the whole address, query included.
    @Test
    public void aLinkToAnotherSitesPageHandsTheLocatePageItsWholeAddress() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            ShadowChoreographer.setPaused(true);
            Intent link = new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)
                    .setData(Uri.parse("talnolor://yxwebview?url=" + Uri.encode("https://other.example/p?a=1&b=2")));
            MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, link).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            String opened = shadowOf(main).getNextStartedActivity().getStringExtra("url");
            assertEquals("https://other.example/p?a=1&b=2", Uri.parse(opened).getQueryParameter("targetUrl"));
        }
    }
}
