/*
 * Starts the SDK bootstrap in the Robolectric application, reads Corona's private network client
 * by reflection, and asks it to upload an empty file named without an extension. The upload runs
 * on a daemon thread behind a FutureTask, so a hang fails the test after ten seconds instead of
 * stalling the run.
 */
package app.init;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.corona.Corona;
import app.corona.NetworkClient;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    // A crash file that can't be uploaded (it has no extension for the object name) gives no url, at once.
    @Test
    public void aFileThatCantBeUploadedGivesNoUrlInsteadOfBlocking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap.Companion.getInstance().init(app);
        // getDeclaredField with setAccessible reads the private field; renaming networkClient
        // makes this throw NoSuchFieldException.
        Field field = Corona.class.getDeclaredField("networkClient");
        field.setAccessible(true);
        NetworkClient client = (NetworkClient) field.get(Corona.Companion.requireInstance());
        File log = new File(app.getCacheDir(), "tombstone");
        log.createNewFile();

        FutureTask<String> upload = new FutureTask<>(() -> client.uploadFile(log.getPath()));
        Thread thread = new Thread(upload);
        // Daemon, so a blocked upload cannot keep the JVM alive after the timeout.
        thread.setDaemon(true);
        thread.start();

        // get throws TimeoutException if the upload still runs after ten seconds, which fails the
        // test; the answer must be null.
        assertNull(upload.get(10, TimeUnit.SECONDS));
    }
}
