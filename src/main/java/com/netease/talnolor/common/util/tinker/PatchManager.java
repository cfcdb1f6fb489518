/*
 * Downloads a Tinker patch into app-private storage, hands it to Tinker's patch listener, and
 * keeps per-patch start-time and completion flags in the "hotfix" preferences under keys built
 * from the patch id. Downloading runs on the background executor, while toasts are posted to the
 * main looper. The body is written through an AtomicFile, so a failed write does not leave a
 * partial file under the target name. Rollback cleans the loaded patch and restarts the process.
 */
package com.netease.talnolor.common.util.tinker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.AtomicFile;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.setting.PrefsUtils;
import app.task.BackgroundExecutor;
import app.util.ToastUtils;
import app.storage.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class PatchManager {
    public static void startDownloadAsync(Context context, final String url) {
        // The application context is captured so that the background task holds no reference to
        // the caller's own component.
        final Context local = context.getApplicationContext();

        BackgroundExecutor.getInstance().execute(() -> downloadAndApply(local, url));
    }

    /**
     * Returns the milliseconds since markDownloadStart first stored a time for this patch id, or
     * -1 when none was stored. For example, a stored 1000 and a current time of 4500 give 3500.
     */
    public static long getDownloadElapsed(String patchId) {
        long startedAt = PrefsUtils.getLongRaw("hotfix", patchId + "_started_at", -1);
        if (startedAt == -1) {
            return -1;
        }
        return System.currentTimeMillis() - startedAt;
    }

    public static void reportDownloadStarted() {
        ToastUtils.show("开始下载补丁");
    }

    public static void reportDownloadCompleted() {
        ToastUtils.show("补丁下载完毕，开始应用补丁，成功后将自动重启");
    }

    /**
     * Only the first call for a patch id writes a value, so a repeated download keeps its original
     * start time.
     */
    public static void markDownloadStart(String patchId, long startedAt) {
        // 标记此补丁开始下载的起始时间
        long started = PrefsUtils.getLongRaw("hotfix", patchId + "_started_at", -1);
        if (started == -1) {
            PrefsUtils.putLongRaw("hotfix", patchId + "_started_at", startedAt);
        }
    }

    public static boolean isDownloadCompleted(String patchId) {
        return PrefsUtils.getBooleanRaw("hotfix", patchId + "_completed", false);
    }

    public static void markDownloadCompleted(String patchId) {
        // 标记此补丁下载成功
        PrefsUtils.putBooleanRaw("hotfix", patchId + "_completed", true);
    }

    public static void reportDownloadFailed(Exception e) {
        ToastUtils.show("补丁下载失败: " + e.getMessage());
    }

    public static void downloadAndApply(Context context, final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());

        // The same fixed path is used for every download, and handleResult builds the same path,
        // so each new patch replaces the previous file.
        File file = new File(context.getFilesDir() + File.separator + "hotfix" + File.separator + "patch_signed_7zip.apk");

        // An existing file must be deleted before downloading, and if deletion fails the method
        // returns silently. If the file is absent, missing parent directories are created; mkdirs
        // creates all missing ancestors, so the loop usually stops after one pass.
        if (file.exists()) {
            if (!file.delete()) {
                return;
            }
        } else {
            File current = file.getParentFile();
            while (current != null && !current.exists()) {
                if (!current.mkdirs()) {
                    return;
                }
                current = current.getParentFile();
            }
        }

        handler.post(() -> reportDownloadStarted());
        long downloadStartedAt = System.currentTimeMillis();

        try {
            downloadPatch(url, file);
        } catch (Exception e) {
            handler.post(() -> reportDownloadFailed(e));
            return;
        }

        handler.post(() -> reportDownloadCompleted());
        // applyPatch runs on this background thread, and restartWhenSucceeded is always true on
        // this path.
        applyPatch(context, file, true, downloadStartedAt);
    }

    /**
     * A status other than 200, or a missing body, becomes an IOException. The response and the
     * source are closed in the finally block whether or not the write succeeds.
     */
    public static void downloadPatch(String url, File out) throws IOException {
        Response response = null;
        BufferedSource source = null;
        try {
            response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (response.code() != HttpURLConnection.HTTP_OK) {
                throw new IOException("response code " + response.code());
            }

            if (response.body() == null) {
                throw new IOException("response body is null");
            }

            source = response.body().source();

            AtomicFile af = new AtomicFile(out);
            writeResponse(source, af);
        } finally {
            FileUtils.closeQuietly(response);
            FileUtils.closeQuietly(source);
        }
    }

    /**
     * On any Throwable, failWrite discards the partial write and the error is rethrown.
     * finishWrite runs only after the whole source has been written and flushed.
     */
    public static void writeResponse(BufferedSource source, AtomicFile af) throws IOException {
        FileOutputStream fos = af.startWrite();
        BufferedSink bufferedSink = null;
        try {
            bufferedSink = Okio.buffer(Okio.sink(fos));
            bufferedSink.writeAll(source);
            bufferedSink.flush();
        } catch (Throwable e) {
            af.failWrite(fos);
            FileUtils.closeQuietly(bufferedSink);
            throw e;
        }

        // Flush external cache to persistent storage.
        af.finishWrite(fos);
        FileUtils.closeQuietly(bufferedSink);
    }

    /**
     * The PatchExtra is saved before Tinker receives the file, because TinkerResultService later
     * reloads it from the raw patch path to decide whether to restart. The start time is keyed by
     * the Tinker id read from the file, not by the URL.
     */
    public static void applyPatch(Context context, File file, boolean restartWhenSucceeded, long downloadStartedAt) {
        PatchExtra.savePatchExtra(file, new PatchExtra(restartWhenSucceeded));
        String patchId = PatchPackageMeta.parse(file).getTinkerId();
        markDownloadStart(patchId, downloadStartedAt);
        Tinker.with(context).getPatchListener().onPatchReceived(file.getPath());
    }

    /**
     * Does nothing when no patch is loaded. Otherwise it kills the app's other processes, cleans
     * the patch, and restarts through ProcessPhoenix.
     */
    public static void rollbackPatch(Context context) {
        Tinker tinker = Tinker.with(context);
        if (!tinker.isTinkerLoaded()) {
            return;
        }
        ShareTinkerInternals.killAllOtherProcess(context);
        tinker.cleanPatch();
        ProcessPhoenix.triggerRebirth(context);
    }
}
