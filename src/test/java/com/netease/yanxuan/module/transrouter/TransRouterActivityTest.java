/*
 * Checks one side effect of opening TransRouterActivity: with the light-member back type preset to
 * active, creating the activity leaves it non-active and finishing.
 */
package com.netease.yanxuan.module.transrouter;

import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderType;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransRouterActivityTest {

    @Test
    public void sendsTheLightMemberOrderBackToTheMemberPageAndCloses() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // A static field; presetting it to active gives the assertion below a change to detect.
        EasyMemOrderType.EASY_MEM_BACK_TYPE = EasyMemOrderType.BACK_TYPE_ACTIVE;

        // setup() drives create, start and resume, so their effects are in place before the
        // checks.
        TransRouterActivity page = Robolectric.buildActivity(TransRouterActivity.class).setup().get();

        assertEquals(EasyMemOrderType.BACK_TYPE_NON_ACTIVE, EasyMemOrderType.EASY_MEM_BACK_TYPE);
        assertTrue(page.isFinishing());
    }
}
