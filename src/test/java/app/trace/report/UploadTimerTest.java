package app.trace.report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** The APM upload tick that ApmAgent starts and stops. */
@RunWith(RobolectricTestRunner.class)
public class UploadTimerTest {

    @Test
    public void cancelDropsTheQueuedTick() {
        UploadTimer timer = new UploadTimer();
        timer.setIntervalSeconds(30);
        timer.cancel();
        // A tick left queued would re-arm beside the next schedule(), giving two upload chains.
        assertFalse(timer.hasMessages(101));
    }
}
