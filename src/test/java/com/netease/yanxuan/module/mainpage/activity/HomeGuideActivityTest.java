package com.netease.yanxuan.module.mainpage.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.prefs.PreferenceHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideActivityTest {

    // The app's frame-rate monitor asks for every next frame while an activity is resumed.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static ImageView page(HomeGuideActivity guide) {
        return (ImageView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The home guide (the manifest's HomeGuideActivity) shows three pages one tap apart, marks
     * itself shown on the first tap and closes on the tap on its third page.
     */
    @Test
    public void threeTapsWalkThroughTheGuideAndCloseIt() {
        HomeGuideActivity guide = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        ImageView image = page(guide);
        Drawable first = image.getDrawable();
        assertFalse(PreferenceHelper.getBoolean("guide_state", "key_home_guide", false));

        image.performClick();
        Drawable second = image.getDrawable();
        assertNotSame(first, second);
        assertTrue(PreferenceHelper.getBoolean("guide_state", "key_home_guide", false));
        image.performClick();
        assertNotSame(second, image.getDrawable());
        assertFalse(guide.isFinishing());

        image.performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * Back does not leave the guide.
     */
    @Test
    public void backDoesNotLeaveTheGuide() {
        HomeGuideActivity guide = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
    }
}
