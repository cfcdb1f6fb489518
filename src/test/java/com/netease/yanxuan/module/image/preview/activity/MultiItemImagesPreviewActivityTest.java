package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen preview of several images, as a caller starts it: it opens at the image asked for and counts it
 * among the images.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiItemImagesPreviewActivityTest {

    @Test
    public void previewOpensAtTheImageAskedForAndCountsIt() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MultiItemImagesPreviewActivity.start(caller, 1, new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/a.png", "http://127.0.0.1/b.png")), null, false, null));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // the preview sets its pages up once its window has the focus
        MultiItemImagesPreviewActivity preview = Robolectric.buildActivity(MultiItemImagesPreviewActivity.class, intent)
                .setup().get();
        assertFalse(preview.isFinishing());
        preview.onWindowFocusChanged(true);

        assertEquals(1, preview.getCurrentPosition());
        Screens.awaitText(preview.getWindow().getDecorView(), preview.getString(R.string.mpa_indicator_number, 2, 2));
    }
}
