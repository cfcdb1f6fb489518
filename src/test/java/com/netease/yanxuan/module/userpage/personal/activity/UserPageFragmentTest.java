package com.netease.yanxuan.module.userpage.personal.activity;

import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPageFragmentTest {

    // The app keeps its preferences in memory beyond one test: the next test starts signed out.
    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    @Test
    public void aSignedInUsersMineTabShowsTheUserPage() throws Exception {
        UserSession.setLogin(true);
        FragmentActivity main = (FragmentActivity) AppStart.launch(false);
        TabWidget tabs = AppStart.find(main.getWindow().getDecorView(), TabWidget.class);

        tabs.getChildTabViewAt(4).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        UserPageFragment userPage = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserPageFragment) {
                userPage = (UserPageFragment) fragment;
            }
        }
        assertNotNull(userPage);
        assertTrue(userPage.isVisible());
        assertTrue(userPage.refreshRecyclerView.getAdapter().getItemCount() > 0);
    }
}
