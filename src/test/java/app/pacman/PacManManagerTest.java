/*
 * Initializes PacManManager in a plain application, registers an action for the EPAY_SDK type that
 * collects what it is given, and enqueues two records. It then runs that type's actions and checks
 * that both records arrive in order and that the action is removed from actionRegistry. The
 * manager's work runs on two background loopers, which the test drains by hand.
 */
package app.pacman;

import android.app.Application;

import com.netease.epay.logs.pacman.PacManAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

// The component runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PacManManagerTest {

    /**
     * Each pass idles the manager's stomach thread, then the shared StomachHandler thread; three
     * passes let a message posted from one looper to the other, and back, be handled before the
     * test goes on.
     */
    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(PacManManager.stomachThread.getLooper()).idle();
            shadowOf(StomachHandler.sharedThread.getLooper()).idle();
        }
    }

    @Test
    public void storedRecordsOfATypeAreHandedToItsActionAndTheActionIsThenUnregistered() {
        PacManManager manager = PacManManager.initialize(RuntimeEnvironment.getApplication(), new PacManConfig() {
            @Override
            public long maxSize() {
                return 1024 * 1024;
            }

            @Override
            public long executeInterval() {
                return 60 * 1000L;
            }

            @Override
            public int batchSize() {
                return 50;
            }

            @Override
            public void handleException(Exception e) {
                // Any exception the component reports fails the test.
                throw new AssertionError(e);
            }
        });
        final List<String> uploaded = new ArrayList<>();
        PacManManager.registerAction("EPAY_SDK", new PacManAction() {
            @Override
            public int actionMode() {
                return 10;
            }

            @Override
            public boolean execute(LinkedList<String> records) {
                uploaded.addAll(records);
                return true;
            }
        });
        // Drains the work queued by initialize and registerAction before any record is added.
        idle();

        manager.enqueue("EPAY_SDK", "{\"event\":\"a\"}");
        manager.enqueue("EPAY_SDK", "{\"event\":\"b\"}");
        idle();
        // processActions is called directly instead of waiting out the 60-second executeInterval
        // configured above.
        manager.processActions(new String[]{"EPAY_SDK"});
        idle();

        // Both records are delivered, in enqueue order, with "a" first.
        assertEquals(2, uploaded.size());
        assertEquals("{\"event\":\"a\"}", uploaded.get(0));
        // After a successful execute, the type's action is gone from the registry.
        assertFalse(PacManManager.actionRegistry.containsKey("EPAY_SDK"));
    }
}
