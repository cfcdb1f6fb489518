package com.netease.yanxuan.privacycheck;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.netease.yanxuan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TouristHomeActivityTest {

    // Declining the privacy terms at the splash opens the tourist home: it shows the tourist
    // goods page, and the cart tab asks to leave tourist mode first.
    @Test
    public void touristHomeShowsTheGoodsPageAndTheCartTabAsksToLeaveTouristMode() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        TouristHomeActivity home = Robolectric.buildActivity(TouristHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TouristHomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) instanceof TouristHomeFragment);

        home.findViewById(R.id.layout_cart_tab).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitTouristModeEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
