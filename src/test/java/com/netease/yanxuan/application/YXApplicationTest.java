package com.netease.yanxuan.application;

import android.app.Activity;
import android.widget.TabWidget;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.RealTabHost;
import com.netease.yanxuan.ShadowYxKeyUtil;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowYxKeyUtil.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class YXApplicationTest {

    @Test
    public void startsFromItsApplicationAndReachesTheMainPageWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YXApplication);
        Activity activity = AppStart.launch(false);
        assertTrue(activity instanceof MainPageActivity);
        TabWidget tabs = AppStart.find(activity.getWindow().getDecorView(), TabWidget.class);
        assertEquals(5, tabs.getTabCount());
    }
}
