package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.netease.yanxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YsfConsultListDialogActivityTest {

    // Customer service's routes ask for a signed-in user.
    @Before
    public void signIn() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    private static <T extends Activity> T open(Class<T> screen, String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    // Customer service asks the user to pick what to consult about: goods of an order, or any of four lists.
    @Test
    public void typeTwoOffersFourListsAndAnyOtherTypeOneListWithoutTabs() {
        TabLayout four = open(YsfConsultListDialogActivity.class, YsfConsultListDialogActivity.ROUTER_URL + "?type_id=2")
                .findViewById(R.id.tab_consult);
        assertEquals(View.VISIBLE, four.getVisibility());
        assertEquals(4, four.getTabCount());

        TabLayout one = open(YsfConsultListDialogActivity.class, YsfConsultListDialogActivity.ROUTER_URL)
                .findViewById(R.id.tab_consult);
        assertEquals(View.GONE, one.getVisibility());
    }
}
