package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.yanxuan.R;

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
        // started without SKU tags, its dot indicator counts the images
        BannerIndicatorLayout dots = preview.findViewById(R.id.comma_indicator);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, dots.getChildCount());
    }
}
