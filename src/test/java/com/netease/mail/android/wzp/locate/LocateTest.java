package com.netease.mail.android.wzp.locate;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.Logger2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The app's log dispatcher (WirelessZProtocol's start) sends ERROR logs remotely through WZP, whose connect locates its
// server first (the test's locate setting names a port where no server listens).
@RunWith(RobolectricTestRunner.class)
public class LocateTest {

    // A remote log that can't locate its server fails once: what locating logs stays local (sent remotely, each send
    // would locate and log again, without end).
    @Test
    public void aRemoteLogThatCannotLocateItsServerIsNotFollowedByRemoteLogsOfItsOwnLocate() throws Exception {
        try {
            Logger2.error("LocateTest", "a failure to report");
            // its send, what that send logged, and what sending that logged
            assertTrue(drained());
            assertTrue(drained());
            assertTrue(drained());
            assertTrue(failedSends("LocateTest") > 0);
            assertEquals(0, failedSends("Locate"));
        } finally {
            // a loop left running would fill the log of the tests after this one
            List<ILogger> loggers = Logger2.instance.loggers;
            Logger2.instance.loggers = new ArrayList<>();
            drained();
            drained();
            Logger2.instance.loggers = loggers;
        }
    }

    /** The remote sends of a tag's logs that found no locate server, as the remote logger logs them (locally). */
    private static long failedSends(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains("Traversed all locate servers")).count();
    }

    /** Waits (up to 10 s) until what the dispatcher holds now has run, each send with it. */
    private static boolean drained() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Logger2.instance.enqueue(done::countDown);
        return done.await(10, TimeUnit.SECONDS);
    }
}
