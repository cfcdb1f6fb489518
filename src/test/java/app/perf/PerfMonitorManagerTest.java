/*
 * Sets up PerfMonitorManager with only the time monitor enabled and a LaunchRecorder listener,
 * then drives two activities through their lifecycle to check launch timing. The first activity
 * reports the time between create and resume, the second reports its own launch, and the cold
 * launch is counted once. The other listener callbacks stay empty because only launch timing is
 * asserted.
 */
package app.perf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.perf.block.BlockInfo;
import app.perf.resource.ResourceEvent;
import app.perf.time.TimeMonitor;

import static org.junit.Assert.assertEquals;

// The monitors run in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PerfMonitorManagerTest {

    /**
     * Records only what the test asserts on: each activity launch's duration and the number of
     * cold-launch reports.
     */
    static class LaunchRecorder implements MonitorListener {
        final List<Long> launchTimes = new ArrayList<>();
        int coldLaunches;

        @Override
        public void onActivityLaunch(Activity activity, long duration, boolean finishNow) {
            launchTimes.add(duration);
        }

        @Override
        public void onColdLaunch(long cost, String process) {
            coldLaunches++;
        }

        @Override
        public void onFps(Activity activity, long dropFrame, long cost, boolean inChoroFrame, long duration) {
        }

        @Override
        public void onLeak(String activity, int count) {
        }

        @Override
        public void onBattery(ResourceEvent event) {
        }

        @Override
        public void onMemory(BlockInfo info) {
        }

        @Override
        public void onAnr(Activity activity) {
        }

        @Override
        public void onTraffic(Activity activity, long bytes) {
        }
    }

    @Test
    public void eachActivityReportsItsTimeFromCreateToResumeAndTheColdLaunchOnlyOnce() {
        // Reset on the TimeMonitor singleton so that this test's cold launch is reported whatever
        // the singleton held before.
        TimeMonitor.getInstance().coldLaunchReported = false;
        LaunchRecorder recorder = new LaunchRecorder();
        // as YXApplicationLike sets it up, with the time monitor alone
        new PerfMonitorManager().init(RuntimeEnvironment.getApplication(),
                new MonitorConfig(false, false, true, false, false, false), recorder);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        // Robolectric's clock is advanced by exactly 120 ms without real waiting, so the first
        // launch duration comes out as exactly 120.
        SystemClock.sleep(120);
        first.start().resume();
        // setup runs create, start and resume with no time passing, so the second launch measures
        // 0.
        Robolectric.buildActivity(Activity.class).setup();

        // Durations in launch order: 120 ms for the first activity, 0 for the second.
        assertEquals(Arrays.asList(120L, 0L), recorder.launchTimes);
        // Two activities were launched, but only one cold launch is counted.
        assertEquals(1, recorder.coldLaunches);
    }
}
