/*
 * Drives the video editor's range bar with synthetic touches and checks the selected times and
 * listener calls. setUp builds a bar over a 0 to 15000 ms clip and lays it out 1010 wide, so each
 * test's down, move and up x values map onto times.
 */
package com.netease.yanxuan.module.image.video.edittool;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    /**
     * Dragging to WIDTH reaches the bar's right end, and WIDTH / 2 its middle, which the
     * right-thumb test expects at 7500 of 15000 ms.
     */
    private static final int WIDTH = 1010;

    private RangeSeekBar bar;
    /**
     * One entry per listener call: min, max, the MotionEvent action, and 1 when the min thumb
     * moved; thumbs holds that call's thumb at the same index.
     */
    private final List<long[]> changes = new ArrayList<>();
    private final List<RangeSeekBar.Thumb> thumbs = new ArrayList<>();

    @Before
    public void setUp() {
        // as the video editor sets it up for a 15 s clip: a cut is at least 3 s long
        bar = new RangeSeekBar(RuntimeEnvironment.getApplication(), 0L, 15000L);
        bar.setMinCutTime(3000L);
        bar.setNotifyWhileDragging(true);
        bar.setOnRangeSeekBarChangeListener((b, min, max, action, isMin, thumb) -> {
            changes.add(new long[]{min, max, action, isMin ? 1 : 0});
            thumbs.add(thumb);
        });
        // Measure and layout must come before any touch: without a width the bar has no pixels to
        // turn an x into a time.
        bar.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, WIDTH, 100);
    }

    /**
     * Touches at height 50, the middle of the 100-tall bar; the result says whether the bar took
     * the event.
     */
    private boolean touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        boolean handled = bar.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void theLeftThumbStopsAMinimumCutBeforeTheRightOne() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 0));
        touch(MotionEvent.ACTION_MOVE, WIDTH);
        touch(MotionEvent.ACTION_UP, WIDTH);

        // The finger reached the right end, but the min thumb stops at 15000 - 3000 = 12000,
        // keeping the 3 s minimum cut.
        assertEquals(12000L, bar.getSelectedMinValue());
        assertEquals(15000L, bar.getSelectedMaxValue());
        // down, move and up each reach the listener, which seeks the player to the dragged thumb
        assertEquals(3, changes.size());
        long[] up = changes.get(2);
        assertEquals(12000L, up[0]);
        assertEquals(MotionEvent.ACTION_UP, up[2]);
        assertEquals(1L, up[3]);
        assertEquals(RangeSeekBar.Thumb.MIN, thumbs.get(2));
    }

    @Test
    public void theRightThumbFollowsTheFingerWithinTheClip() {
        touch(MotionEvent.ACTION_DOWN, WIDTH);
        touch(MotionEvent.ACTION_MOVE, WIDTH / 2f);

        assertEquals(0L, bar.getSelectedMinValue());
        assertEquals(7500L, bar.getSelectedMaxValue());
        long[] move = changes.get(1);
        assertEquals(MotionEvent.ACTION_MOVE, move[2]);
        assertEquals(0L, move[3]);
        assertEquals(RangeSeekBar.Thumb.MAX, thumbs.get(1));
    }

    @Test
    public void aTouchAwayFromBothThumbsLeavesTheRangeAlone() {
        // The middle of the bar is on neither thumb, so the down is refused and the following move
        // changes nothing.
        assertFalse(touch(MotionEvent.ACTION_DOWN, WIDTH / 2f));
        touch(MotionEvent.ACTION_MOVE, WIDTH / 4f);

        assertTrue(changes.isEmpty());
        assertEquals(0L, bar.getSelectedMinValue());
        assertEquals(15000L, bar.getSelectedMaxValue());
    }
}
