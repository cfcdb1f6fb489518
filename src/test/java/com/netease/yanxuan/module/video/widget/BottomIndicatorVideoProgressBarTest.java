/*
 * Checks that updateProgressKeepMax moves the played and buffered values but keeps the maximum
 * that updateProgressAndMax set.
 */
package com.netease.yanxuan.module.video.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The video player's bottom bar: the played part and, behind it, the buffered part. */
@RunWith(RobolectricTestRunner.class)
public class BottomIndicatorVideoProgressBarTest {

    @Test
    public void theBarShowsTheBufferedPartBehindThePlayedPart() {
        BottomIndicatorVideoProgressBar bar = new BottomIndicatorVideoProgressBar(RuntimeEnvironment.getApplication());
        bar.updateProgressAndMax(30, 60, 100);
        // Played goes from 30 to 40 and buffered from 60 to 80, while the maximum stays at 100.
        bar.updateProgressKeepMax(40, 80);

        assertEquals(100, bar.getMax());
        assertEquals(40, bar.getProgress());
        assertEquals(80, bar.getSecondaryProgress());
    }
}
