package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second category screen, opened by its router URL with a first-level category: its search entrance
 * takes the navigation bar's centre, its tabs pager shows, and the mask at the tabs' right end opens the
 * category tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCategory2ActivityTest {

    @Test
    public void searchInTheBarTabsAndTheMaskOpensTheCategoryTab() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, NewCategory2Activity.ROUTER_URL + "?categoryL1Id=1005000");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(NewCategory2Activity.class.getName(), intent.getComponent().getClassName());
        NewCategory2Activity page = Robolectric.buildActivity(NewCategory2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(page.getNavigationBarContainer().findViewById(R.id.new2_category_layout).isShown());
        assertTrue(page.findViewById(R.id.new2CategoryVp).isShown());
        page.findViewById(R.id.new2RightMask).performClick();
        assertEquals(MainPageActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
