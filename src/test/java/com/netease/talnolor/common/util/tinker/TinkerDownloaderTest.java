/*
 * Tests TinkerDownloader's patch check. The first test starts the download service on the
 * Robolectric application and checks three things: the started service is the foreground service,
 * binding it returns an IForeService, and the first pending job runs TinkerDownloader. The second
 * test serves a patch description from a MockWebServer and checks that requestPatch turns it into
 * a PendingPatch whose url is the response body.
 */
package com.netease.talnolor.common.util.tinker;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.IForeService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TinkerDownloaderTest {

    // The start's patch check (AppInitializer, the splash's PatchDownloadTask): the app binds its foreground service,
    // which hands the patch host its keep-alive binder while the download runs, and schedules the download job.
    @Test
    public void thePatchCheckKeepsTheForegroundServiceBoundWhileItsJobIsScheduled() {
        Application app = RuntimeEnvironment.getApplication();

        TinkerDownloader.startDownloadService(app);

        // The intent the app started is handed to the service below, so onBind sees exactly what
        // the app sent.
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(TinkerDownloader.ForegroundService.class.getName(), bound.getComponent().getClassName());
        // Robolectric builds and creates the service with no real binding; calling onBind directly
        // checks the type of binder it gives back.
        assertTrue(Robolectric.buildService(TinkerDownloader.ForegroundService.class, bound).create().get()
                .onBind(bound) instanceof IForeService);
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Only the first pending job is checked; its service component must be TinkerDownloader.
        assertEquals(TinkerDownloader.class.getName(), jobs.get(0).getService().getClassName());
    }

    // The patch server offers a patch made for the installed version: the check takes it.
    @Test
    public void thePatchCheckTakesAPatchMadeForTheInstalledVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TinkerDownloader.AppInfo appInfo = TinkerDownloader.AppInfo.fromContext(app);
        MockWebServer server = new MockWebServer();
        // The headers carry the installed version name, a version code one above the installed one
        // and the installed protection flag. The body is the patch address the result should
        // carry.
        server.enqueue(new MockResponse()
                .setHeader("PATCH_VERSION_NAME", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName)
                .setHeader("PATCH_VERSION_CODE", String.valueOf(appInfo.appverCode + 1))
                .setHeader("PATCH_IS_PROTECTED", String.valueOf(appInfo.isProtected))
                .setBody("https://patch.example/patch.apk"));
        server.start();
        try {
            TinkerDownloader.DownloadResult result = TinkerDownloader.requestPatch("user",
                    new TinkerDownloader.DeviceInfo("device", "android", "35", "brand", "model"), appInfo,
                    server.url("/").toString());
            assertTrue(result instanceof TinkerDownloader.PendingPatch);
            assertEquals("https://patch.example/patch.apk", ((TinkerDownloader.PendingPatch) result).url);
        } finally {
            // Shutting down in finally frees the server even when an assert fails.
            server.shutdown();
        }
    }
}
