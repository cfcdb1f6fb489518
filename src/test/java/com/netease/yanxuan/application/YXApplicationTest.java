package com.netease.yanxuan.application;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabWidget;

import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.module.category.activity.NewHomeCategoryFragment;
import com.netease.yanxuan.module.community.ThirdTabFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.account.UserSession;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YXApplicationTest {

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    @Test
    public void startsFromItsApplicationAndReachesTheMainPageWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YXApplication);
        Activity activity = AppStart.launch(false);
        assertTrue(activity instanceof MainPageActivity);
        TabWidget tabs = AppStart.find(activity.getWindow().getDecorView(), TabWidget.class);
        assertEquals(5, tabs.getTabCount());

        // Home, category and cart open their pages; the community tab and the user page ask for
        // a login first while no one is signed in.
        String[] pages = {HomeFragment.class.getName(), NewHomeCategoryFragment.class.getName(),
                LoginActivity.class.getName(), ShoppingCartFragment2.class.getName(), LoginActivity.class.getName()};
        shadowOf(activity).clearNextStartedActivities();
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildTabViewAt(i).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i], next != null ? next.getComponent().getClassName() : AppStart.shownPage(activity));
        }

        // Signed in, those two open their own pages.
        UserSession.setLogin(true);
        tabs.getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ThirdTabFragment.class.getName(), AppStart.shownPage(activity));
        tabs.getChildTabViewAt(4).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(UserPageFragment.class.getName(), AppStart.shownPage(activity));
    }
}
