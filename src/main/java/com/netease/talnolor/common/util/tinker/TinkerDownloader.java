/*
 * Asks a hotfix server whether a patch exists for this exact app build, then downloads and
 * verifies it for PatchManager or triggers a rollback. startDownloadService binds a helper service
 * and enqueues the work. onHandleWork gathers user, device and app details, calls requestPatch,
 * and passes the result to handleResult. requestPatch returns a PendingPatch, the Rollback
 * singleton or null, and handleResult chooses the action by that type. Each rejected offer and
 * each download outcome is recorded as a "hotfix_patch_download" metric, tagged with the base and
 * patch versions and a result name.
 */
package com.netease.talnolor.common.util.tinker;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.alibaba.fastjson.JSON;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.application.ReportService;
import com.tencent.tinker.lib.IForeService;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.util.DeviceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.userconfig.ServerEnvironment;
import okio.BufferedSource;
import okio.Okio;

public class TinkerDownloader extends JobIntentService {
    /**
     * Binding creates this service, and the returned IForeService binder's startme does nothing.
     */
    public static class ForegroundService extends Service {
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return new IForeService.Stub() {
                @Override
                public void startme() {
                }
            };
        }
    }

    public static class DeviceInfo {
        public final String deviceId;
        public final String os;
        public final String osVer;
        public final String brand;
        public final String mobileType;

        public DeviceInfo(String deviceId, String os, String osVer, String brand, String mobileType) {
            this.deviceId = deviceId;
            this.os = os;
            this.osVer = osVer;
            this.brand = brand;
            this.mobileType = mobileType;
        }

        /**
         * The OS version is the numeric SDK level as text, for example "29", not the release name.
         * Brand and model come straight from Build.
         */
        public static DeviceInfo collect() {
            String deviceId = DeviceUtil.getDeviceId();
            String os = "android";
            String osVer = String.valueOf(android.os.Build.VERSION.SDK_INT);
            String brand = android.os.Build.BRAND;
            String mobileType = android.os.Build.MODEL;
            return new DeviceInfo(deviceId, os, osVer, brand, mobileType);
        }
    }

    public static class AppInfo {
        public final String appverName;
        public final int appverCode;
        public final String gitRevision;
        public final String channel;
        public final String packageName;
        public final boolean isProtected;

        public AppInfo(String packageName, String appverName, int appverCode, String gitRevision, String channel, boolean isProtected) {
            this.appverName = appverName;
            this.appverCode = appverCode;
            this.gitRevision = gitRevision;
            this.channel = channel;
            this.packageName = packageName;
            this.isProtected = isProtected;
        }

        /**
         * A null or empty channel is sent as "unknown". isProtected is true only when the StubApp
         * class can be loaded in this process.
         */
        public static AppInfo fromContext(Context context) {
            String channel = AppEnvironment.getChannel();
            return new AppInfo(
                    context.getPackageName(),
                    AppConfig2.versionName,
                    AppConfig2.versionCode,
                    AppConfig2.gitCommit,
                    TextUtils.isEmpty(channel) ? "unknown" : channel,
                    StubAppDetector.isStubAppPresent());
        }
    }

    /**
     * The bind is best effort: any Throwable is swallowed and the work is still enqueued. The
     * connection unbinds itself only on disconnection. Every call enqueues with job id 1 for this
     * class.
     */
    public static void startDownloadService(Context context) {
        final Context appContext = context.getApplicationContext();
        try {
            final ServiceConnection onConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        appContext.unbindService(this);
                    } catch (Throwable ignored) {
                    }
                }

                @Override
                public void onBindingDied(ComponentName name) {
                }
            };
            Intent intent = new Intent(appContext, ForegroundService.class);
            appContext.bindService(intent, onConnection, BIND_AUTO_CREATE);
        } catch (Throwable ignored) {
        }
        enqueueWork(appContext, TinkerDownloader.class, 1, new Intent());
    }

    @Keep
    public static class RequestBody {
        public String uid;
        public String packageName;
        public String appverName;
        public int appverCode;
        public String gitRevision;
        public String channel;
        public boolean isProtected;
        public String os;
        public String osVer;
        public String deviceId;
        public String hotfixSdkName;
        public String hotfixSdkVer;
        public String brand;
        public String mobileType;

        /**
         * Only code inside TinkerDownloader can create this, and requestPatch fills every field.
         */
        private RequestBody() {
        }
    }

    /**
     * An offer that passed requestPatch's checks. url holds the download location read from the
     * response body, not the endpoint that was queried.
     */
    public static class PendingPatch implements DownloadResult {
        public final String url;
        public final PatchInfo patchInfo;
        public AppInfo appInfo;

        public PendingPatch(AppInfo appInfo, String url, PatchInfo patchInfo) {
            this.appInfo = appInfo;
            this.url = url;
            this.patchInfo = patchInfo;
        }

        /**
         * Returns a verified file, or null after recording a metric whose result tag names the
         * first failed step: mkDirFailed, fileNotFoundException, ioException, downloadFailed,
         * sizeCheckFailed or md5CheckFailed. If the size header was missing, fileSize is 0, so any
         * non-empty download fails the size check.
         */
        @Nullable
        public File download(String path) {
            final String appverName = appInfo.appverName;
            final int appverCode = appInfo.appverCode;
            final String channel = appInfo.channel;
            final int patchVersionCode = patchInfo.getVersionCode();
            final boolean isProtected = patchInfo.isProtected();

            final int fileSize = patchInfo.getFileSize();
            final String patchMd5 = patchInfo.getMd5();
            File file = new File(path);

            // A file left by an earlier run is reused without network access when both its length
            // and its MD5 match; no metric is recorded in that case. A mismatching file is
            // overwritten by the download.
            if (file.exists()) {
                if (file.length() == fileSize &&
                        TextUtils.equals(CryptoUtil.getInstance().md5File(file), patchMd5)) {
                    return file;
                }
            }

            File folder = file.getParentFile();
            // If directory creation fails, the folder path that could not be created is reported
            // as the errorMessage.
            while (folder != null && !folder.exists()) {
                if (!folder.mkdirs()) {
                    Tag tag = Tag.createSized(6);
                    tag.addTag("versionName", appverName);
                    tag.addTag("versionCode", String.valueOf(appverCode));
                    tag.addTag("channel", channel);
                    tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                    tag.addTag("isProtected", String.valueOf(isProtected));
                    tag.addTag("result", "mkDirFailed");
                    Field field = Field.createSized(4);
                    field.addString("stage", "download");
                    field.addInt("fileSize", fileSize);
                    field.addString("md5", patchMd5);
                    field.addString("errorMessage", folder.getPath());
                    ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                    return null;
                }
                folder = folder.getParentFile();
            }

            try {
                PatchManager.downloadPatch(url, file);
            } catch (FileNotFoundException e) {
                Tag tag = Tag.createSized(6);
                tag.addTag("versionName", appverName);
                tag.addTag("versionCode", String.valueOf(appverCode));
                tag.addTag("channel", channel);
                tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                tag.addTag("isProtected", String.valueOf(isProtected));
                tag.addTag("result", "fileNotFoundException");
                Field field = Field.createSized(4);
                field.addString("stage", "download");
                field.addInt("fileSize", fileSize);
                field.addString("md5", patchMd5);
                field.addString("errorMessage", e.getMessage());
                ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                return null;
            } catch (IOException e) {
                Tag tag = Tag.createSized(6);
                tag.addTag("versionName", appverName);
                tag.addTag("versionCode", String.valueOf(appverCode));
                tag.addTag("channel", channel);
                tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                tag.addTag("isProtected", String.valueOf(isProtected));
                tag.addTag("result", "ioException");
                Field field = Field.createSized(4);
                field.addString("stage", "download");
                field.addInt("fileSize", fileSize);
                field.addString("md5", patchMd5);
                field.addString("errorMessage", e.getMessage());
                ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                return null;
            }
            // Checked even after downloadPatch returned without throwing. This metric and those
            // after it use three fields, with no errorMessage.
            if (!file.exists()) {
                Tag tag = Tag.createSized(6);
                tag.addTag("versionName", appverName);
                tag.addTag("versionCode", String.valueOf(appverCode));
                tag.addTag("channel", channel);
                tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                tag.addTag("isProtected", String.valueOf(isProtected));
                tag.addTag("result", "downloadFailed");
                Field field = Field.createSized(3);
                field.addString("stage", "download");
                field.addInt("fileSize", fileSize);
                field.addString("md5", patchMd5);
                ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                return null;
            }

            // The int size from the PATCH_FILE_SIZE header is widened to long for comparison with
            // file.length().
            if (file.length() != fileSize) {
                Tag tag = Tag.createSized(6);
                tag.addTag("versionName", appverName);
                tag.addTag("versionCode", String.valueOf(appverCode));
                tag.addTag("channel", channel);
                tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                tag.addTag("isProtected", String.valueOf(isProtected));
                tag.addTag("result", "sizeCheckFailed");
                Field field = Field.createSized(3);
                field.addString("stage", "download");
                field.addInt("fileSize", fileSize);
                field.addString("md5", patchMd5);
                ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                return null;
            }

            // TextUtils.equals treats two nulls as equal and null against text as unequal, so a
            // missing PATCH_MD5 header passes only if md5File also returns null.
            if (!TextUtils.equals(CryptoUtil.getInstance().md5File(file), patchMd5)) {
                Tag tag = Tag.createSized(6);
                tag.addTag("versionName", appverName);
                tag.addTag("versionCode", String.valueOf(appverCode));
                tag.addTag("channel", channel);
                tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
                tag.addTag("isProtected", String.valueOf(isProtected));
                tag.addTag("result", "md5CheckFailed");
                Field field = Field.createSized(3);
                field.addString("stage", "download");
                field.addInt("fileSize", fileSize);
                field.addString("md5", patchMd5);
                ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                return null;
            }

            // Reached only after the existence, size and MD5 checks all pass.
            Tag tag = Tag.createSized(6);
            tag.addTag("versionName", appverName);
            tag.addTag("versionCode", String.valueOf(appverCode));
            tag.addTag("channel", channel);
            tag.addTag("patchVersionCode", String.valueOf(patchVersionCode));
            tag.addTag("isProtected", String.valueOf(isProtected));
            tag.addTag("result", "success");
            Field field = Field.createSized(3);
            field.addString("stage", "download");
            field.addInt("fileSize", fileSize);
            field.addString("md5", patchMd5);
            ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
            return file;
        }

        /**
         * handleResult passes this flag to applyPatch as restartWhenSucceeded.
         */
        public boolean isAppSuicide() {
            return patchInfo.isAppSuicide();
        }
    }

    /**
     * A singleton result meaning the server set PATCH_RESET, so the applied patch is removed.
     */
    public enum Rollback implements DownloadResult {
        INSTANCE
    }

    /**
     * A marker type with no methods; handleResult tells the results apart with instanceof.
     */
    public interface DownloadResult {
    }

    /**
     * Posts the app and device description as JSON, then reads the answer from headers.
     * PATCH_RESET "true" means rollback, and a missing PATCH_VERSION_NAME means there is no patch.
     * Otherwise the patch must have the same version name, a strictly higher version code and the
     * same protection flag. If it does, the response body is read as the patch URL. A status other
     * than 200, an IOException or a failed check returns null.
     */
    public static @Nullable
    DownloadResult requestPatch(String uid, DeviceInfo deviceInfo, AppInfo appInfo, String url) {
        final String appverName = appInfo.appverName;
        final int appverCode = appInfo.appverCode;
        final String gitRevision = appInfo.gitRevision;
        final String packageName = appInfo.packageName;
        final String channel = appInfo.channel;
        final boolean isProtected = appInfo.isProtected;

        final String os = deviceInfo.os;
        final String osVer = deviceInfo.osVer;
        final String deviceId = deviceInfo.deviceId;

        HttpURLConnection connection = null;
        try {
            String hotfixSdkName = "Tinker";
            String hotfixSdkVer = "1.9.14.18";
            String brand = deviceInfo.brand;
            String mobileType = deviceInfo.mobileType;

            URL server = new URL(url);
            connection = (HttpURLConnection) server.openConnection();

            // 很明显，我们不支持压缩
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // Connecting may take up to 15 seconds and each read up to 60 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            RequestBody requestBody = new RequestBody();
            requestBody.uid = uid;
            requestBody.packageName = packageName;
            requestBody.appverName = appverName;
            requestBody.appverCode = appverCode;
            requestBody.gitRevision = gitRevision;
            requestBody.channel = channel;
            requestBody.isProtected = isProtected;
            requestBody.os = os;
            requestBody.osVer = osVer;
            requestBody.deviceId = deviceId;
            requestBody.hotfixSdkName = hotfixSdkName;
            requestBody.hotfixSdkVer = hotfixSdkVer;
            requestBody.brand = brand;
            requestBody.mobileType = mobileType;

            // Writing the body opens the connection, so the later connect() call does nothing.
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            OutputStream requestStream = connection.getOutputStream();
            requestStream.write(JSON.toJSONString(requestBody).getBytes());
            requestStream.flush();
            requestStream.close();

            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // A missing header parses as false. The reset check comes before any version
                // check, so a reset answer skips them all.
                boolean reset = Boolean.parseBoolean(connection.getHeaderField("PATCH_RESET"));
                if (reset) {
                    return Rollback.INSTANCE;
                }

                String newVersion = connection.getHeaderField("PATCH_VERSION_NAME");
                if (newVersion == null) {
                    return null;
                }

                String patchIsProtected = connection.getHeaderField("PATCH_IS_PROTECTED");
                String patchSizeHeader = connection.getHeaderField("PATCH_FILE_SIZE");
                String patchVersionCodeHeader = connection.getHeaderField("PATCH_VERSION_CODE");
                String patchMd5 = connection.getHeaderField("PATCH_MD5");
                String patchAppSuicide = connection.getHeaderField("PATCH_APP_SUICIDE");

                // Built before the checks so that the rejection metrics can report the parsed file
                // size.
                PatchInfo patchInfo = new PatchInfo(newVersion, patchVersionCodeHeader, patchSizeHeader, patchMd5, patchIsProtected, patchAppSuicide);

                // The version name must match exactly, so a patch named for any other base version
                // is rejected.
                if (!TextUtils.equals(newVersion, appverName)) {
                    Tag tag = Tag.createSized(6);
                    tag.addTag("versionName", appverName);
                    tag.addTag("versionCode", String.valueOf(appverCode));
                    tag.addTag("channel", channel);
                    tag.addTag("patchVersionCode", patchVersionCodeHeader);
                    tag.addTag("isProtected", patchIsProtected);
                    tag.addTag("result", "versionNameCheckFailed");
                    Field field = Field.createSized(4);
                    field.addString("stage", "download");
                    field.addInt("fileSize", patchInfo.getFileSize());
                    field.addString("md5", patchMd5);
                    field.addString("errorMessage", String.format("base versionName: %s, patch versionName: %s", appverName, newVersion));
                    ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                    return null;
                }

                // The patch code must be strictly greater than the app's code. With app code 500,
                // a header of "500" fails and "501" passes. A missing or invalid header parses to
                // 0 and fails whenever the app code is 0 or more.
                if (patchInfo.getVersionCode() <= appverCode) {
                    Tag tag = Tag.createSized(6);
                    tag.addTag("versionName", appverName);
                    tag.addTag("versionCode", String.valueOf(appverCode));
                    tag.addTag("channel", channel);
                    tag.addTag("patchVersionCode", patchVersionCodeHeader);
                    tag.addTag("isProtected", patchIsProtected);
                    tag.addTag("result", "versionCodeCheckFailed");
                    Field field = Field.createSized(4);
                    field.addString("stage", "download");
                    field.addInt("fileSize", patchInfo.getFileSize());
                    field.addString("md5", patchMd5);
                    field.addString("errorMessage", String.format("base versionCode: %s, patch versionCode: %s", appverCode, patchVersionCodeHeader));
                    ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                    return null;
                }

                // A missing PATCH_IS_PROTECTED header reads as false, so such a patch is accepted
                // only by builds where StubApp is absent.
                if (patchInfo.isProtected() != isProtected) {
                    Tag tag = Tag.createSized(6);
                    tag.addTag("versionName", appverName);
                    tag.addTag("versionCode", String.valueOf(appverCode));
                    tag.addTag("channel", channel);
                    tag.addTag("patchVersionCode", patchVersionCodeHeader);
                    tag.addTag("isProtected", patchIsProtected);
                    tag.addTag("result", "isProtectedCheckFailed");
                    Field field = Field.createSized(4);
                    field.addString("stage", "download");
                    field.addInt("fileSize", patchInfo.getFileSize());
                    field.addString("md5", patchMd5);
                    field.addString("errorMessage", String.format("app isProtected: %s, patch isProtected: %s", isProtected, patchInfo.isProtected()));
                    ReportService.getApmSink().recordMetric("hotfix_patch_download", tag, field);
                    return null;
                }

                // The whole body is read as UTF-8 and becomes the PendingPatch url that download
                // later fetches.
                BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()));
                String body = source.readUtf8();
                source.close();
                return new PendingPatch(appInfo, body, patchInfo);
            }
        } catch (IOException ignore) {
        } finally {
            // Runs on every exit path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached for a status other than 200 or for a swallowed IOException.
        return null;
    }

    /**
     * A PendingPatch is downloaded and applied, and a failed download does nothing further.
     * Rollback cleans the patch and restarts. Any other result, including null, kills the current
     * process.
     */
    public static void handleResult(Context context, @Nullable DownloadResult result) {
        if (result instanceof PendingPatch) {
            PendingPatch patch = (PendingPatch) result;
            // This is the same fixed path that PatchManager.downloadAndApply uses.
            String path = context.getFilesDir() + File.separator + "hotfix" + File.separator + "patch_signed_7zip.apk";
            // Taken before the download, so the elapsed time later stored by applyPatch includes
            // the download itself.
            long downloadStartedAt = System.currentTimeMillis();
            File file = patch.download(path);
            if (file != null) {
                PatchManager.applyPatch(context, file, patch.isAppSuicide(), downloadStartedAt);
            }
        } else if (result instanceof Rollback) {
            PatchManager.rollbackPatch(context);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * The test or production endpoint is chosen from ServerEnvironment.isTestEnv() when the
     * instance is created.
     */
    public final String hotfixUrl = ServerEnvironment.isTestEnv() ? "https://hotfix-api.example/2016-08-15/proxy/hotfixTestService/hotfixFunction/" : "https://hotfix-api.example/2016-08-15/proxy/hotfixService/hotfixFunction/";

    /**
     * Returns early while Tinker's patch service is running, so a new download never starts during
     * an in-progress patch.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Application application = getApplication();
        if (TinkerServiceInternals.isTinkerPatchServiceRunning(application)) {
            return;
        }

        String user = UserSession.getPrimaryUsername();
        DeviceInfo deviceInfo = DeviceInfo.collect();
        AppInfo appInfo = AppInfo.fromContext(application);

        DownloadResult result = requestPatch(user, deviceInfo, appInfo, hotfixUrl);
        handleResult(application, result);
    }
}
