package com.netease.talnolor.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.apm.ApmAgent;
import util.clock.ProcessUtil;
import feedback.upload.FeedbackUploader;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportServiceTest {

    private String processName;

    @After
    public void restoreProcessName() {
        ProcessUtil.processName = processName;
    }

    // The patch process reports through the main process's report service: a metric it sends
    // lands in the main process's metric store.
    @Test
    public void aMetricSentFromAnotherProcessIsRecordedInTheMainProcess() throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's process has no /proc entry: name it as Android names the app's main
        // process, then set the service up as the app's start does there
        processName = ProcessUtil.processName;
        ProcessUtil.processName = app.getPackageName();
        ReportService.init(app);
        assertTrue(ReportService.Companion.getShared() instanceof ReportService.NoOpBackend);
        ReportService service = Robolectric.buildService(ReportService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ReportService.class),
                service.onBind(new Intent(app, ReportService.class)));

        // The store keeps at most 20 records in memory and drops them all at the next one: start from what earlier
        // tests of this JVM left there.
        ApmAgent.getDefault().getMetricStore().memoryCache.clear();
        new ReportService.Client(app).getApmSink().recordMetric("hotfix_patch_check",
                Tag.createSized(1).addTag("type", "t"), Field.createSized(1).addString("stage", "check"));
        ShadowLooper.idleMainLooper();
        FeedbackUploader.executor.submit(() -> { }).get();

        assertTrue(ApmAgent.getDefault().getMetricStore().memoryCache.toString().contains("\"hotfix_patch_check\""));
    }

    // The store appends each record to its file: entries flushed together all stay on disk.
    @Test
    public void everyFlushedRecordStaysInTheStoreFile() throws Exception {
        FeedbackUploader store = new FeedbackUploader(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "metric").getPath(), ".apm");
        store.memoryCache.add("first\n");
        store.memoryCache.add("second\n");
        store.flushMemoryCache();

        String written = new String(Files.readAllBytes(store.cache.getWritableFile().toPath()));
        assertTrue(written, written.contains("first") && written.contains("second"));
    }
}
