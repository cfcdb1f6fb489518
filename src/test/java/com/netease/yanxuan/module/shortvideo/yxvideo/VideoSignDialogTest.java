/*
 * Shows the short-video sign-in dialog in a bare Robolectric activity, with a card of two days in
 * styles 1 and 2 and a button of action type 2. It then checks each day's layout variant, title
 * and colour through the dialog's binding. Last, it clicks the button and checks which of the two
 * counting callbacks ran.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignDayListVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/**
 * The short-video sign-in card: each day shows in its own style, and the button does what the card
 * says it does (type 2: subscribe, not sign in).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSignDialogTest {

    /**
     * Sets only the style and title; every other field keeps its default, so the first day has no
     * title colour.
     */
    private static SignDayListVO day(int style, String title) {
        SignDayListVO vo = new SignDayListVO();
        vo.style = style;
        vo.titleText = title;
        return vo;
    }

    @Test
    public void daysShowInTheirStyleAndTheButtonSubscribes() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume, so the dialog can be shown
        // on its fragment manager.
        FragmentActivity video = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignQueryVO card = new SignQueryVO();
        SignDayListVO second = day(2, "Day 2");
        // Color.RED is 0xFFFF0000, so the check on day 2 expects this hex string read as fully
        // opaque red.
        second.titleTextColor = "#FF0000";
        card.signDayList = Arrays.asList(day(1, "Day 1"), second);
        card.actionBtnText = "Remind me";
        card.actionBtnActionType = 2;
        AtomicInteger signs = new AtomicInteger();
        AtomicInteger subscribes = new AtomicInteger();
        // Kotlin function types seen from Java must return Unit.INSTANCE. The second lambda counts
        // sign-ins, the third counts subscribes and the fourth does nothing.
        VideoSignDialog sign = VideoSignDialog.Companion.newInstance(card,
                () -> { signs.incrementAndGet(); return Unit.INSTANCE; },
                () -> { subscribes.incrementAndGet(); return Unit.INSTANCE; },
                () -> Unit.INSTANCE);
        // showNow commits at once, so the binding's views exist for the checks that follow.
        sign.showNow(video.getSupportFragmentManager(), "sign");

        assertEquals(View.VISIBLE, sign.binding.day1.style1.getVisibility());
        assertEquals(View.GONE, sign.binding.day1.style2.getVisibility());
        assertEquals("Day 1", sign.binding.day1.top.getText().toString());
        assertEquals(View.VISIBLE, sign.binding.day2.style2.getVisibility());
        assertEquals(Color.RED, sign.binding.day2.top.getCurrentTextColor());

        assertEquals("Remind me", sign.binding.bottomBtn.getText().toString());
        // performClick runs the listener on this thread, so the counters can be read right away.
        sign.binding.bottomBtn.performClick();
        assertEquals(1, subscribes.get());
        assertEquals(0, signs.get());
    }
}
