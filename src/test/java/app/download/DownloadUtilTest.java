/*
 * Robolectric test of how DownloadUtil.enqueueSystemDownload handles completion. Two downloads are
 * queued, and only the first has a callback. The download-complete broadcast for the other
 * download arrives before the broadcast for the first. The callback must be called once, with its
 * own id, and never for the other download.
 */
package app.download;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    // Another download that completes first leaves this one's listener waiting for its own completion.
    @Test
    public void aDownloadIsReportedWhenAnotherOneCompletesFirst() {
        Application app = RuntimeEnvironment.getApplication();
        List<Long> downloaded = new ArrayList<>();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public boolean onDownloaded(long id, File file) {
                downloaded.add(id);
                return true;
            }

            @Override
            public void onFailed(long id, String msg, Exception throwable) {
            }
        };
        long mine = DownloadUtil.enqueueSystemDownload(app, "http://127.0.0.1/mine.apk",
                new File(app.getCacheDir(), "mine.apk"), false, true, "mine", null, callback);
        // Queued with a null callback, so any call recorded for this id could only come from
        // mine's callback.
        long other = DownloadUtil.enqueueSystemDownload(app, "http://127.0.0.1/other.apk",
                new File(app.getCacheDir(), "other.apk"), false, true, "other", null, null);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        // idle() runs the receivers queued on the main looper, so each completion is handled
        // before the next broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, mine));
        shadowOf(Looper.getMainLooper()).idle();

        // Fails if the other id was reported, or if mine was reported twice or not at all.
        assertEquals(Collections.singletonList(mine), downloaded);
    }
}
