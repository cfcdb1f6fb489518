package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;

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
 * The discovery screening room's picture preview: it opens on the tapped picture, "see and look"
 * opens that picture's goods, and a preview without the tiles' places closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryNewScreeningPreviewActivityTest {

    private static final String ITEMS = "[{\"itemId\":101,\"itemUrl\":\"https://img.example/a.jpg\"},"
            + "{\"itemId\":102,\"itemUrl\":\"https://img.example/b.jpg\"}]";
    private static final String PLACES = "[{\"location\":{\"width\":100,\"height\":100,\"locationX\":0,\"locationY\":0}},"
            + "{\"location\":{\"width\":100,\"height\":100,\"locationX\":100,\"locationY\":0}}]";

    private static DiscoveryNewScreeningPreviewActivity open(String places) {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        DiscoveryNewScreeningPreviewActivity.start(room, ITEMS, 1, "", places, 2, "7", null);
        Intent intent = shadowOf(room).getNextStartedActivity();
        return Robolectric.buildActivity(DiscoveryNewScreeningPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void seeAndLookOpensTheShownGoodsAndNoPlacesCloses() {
        DiscoveryNewScreeningPreviewActivity page = open(PLACES);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.see_and_look).performClick();
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals("102", goods.getStringExtra("commodityid"));

        assertTrue(open("[]").isFinishing());
    }
}
