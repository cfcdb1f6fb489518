/*
 * Installs Tinker with the app's load and patch reporters and keeps the load exception, then
 * records hot-fix metrics on a background thread. installTinker must run before
 * reportHotfixStatus, because the report reads both the Tinker load result and the loadException
 * captured at install.
 */
package com.netease.yanxuan.application;

import android.app.Application;
import android.text.TextUtils;

import app.hotfix.AbiPatchListener;
import app.hotfix.HotfixLoadReporter;
import app.hotfix.HotfixPatchReporter;
import app.task.BackgroundExecutor;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.talnolor.common.util.tinker.PatchManager;
import com.netease.talnolor.common.util.tinker.StubAppDetector;
import com.netease.yanxuan.common.util.tinker.TinkerAndroidLogger;
import com.netease.talnolor.common.util.tinker.TinkerResultService;
import com.netease.yanxuan.common.util.tinker.reporter.TinkerLoadException;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import channel.ChannelHelper;

public class HotfixManager {

    public static TinkerLoadException loadException;

    public static void installTinker(ApplicationLike applicationLike) {
        // Upgrade patch retry is turned off for this installation.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(false);

        TinkerInstaller.setLogIml(new TinkerAndroidLogger());

        HotfixLoadReporter loadReporter = new HotfixLoadReporter(applicationLike.getApplication());
        HotfixPatchReporter patchReporter = new HotfixPatchReporter(applicationLike.getApplication());
        AbiPatchListener abiPatchListener = new AbiPatchListener(applicationLike.getApplication());
        TinkerInstaller.install(applicationLike,
                loadReporter,
                patchReporter,
                abiPatchListener,
                TinkerResultService.class,
                new UpgradePatch());
        // Captured right after install, so it reflects this launch's load; it stays null until
        // installTinker runs.
        loadException = loadReporter.getLoadException();
    }

    public static TinkerLoadException getLoadException() {
        return loadException;
    }

    public static void reportHotfixStatus(final Application application) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // An empty channel is reported as "unknown".
                String channel = ChannelHelper.getChannel(application);
                if (TextUtils.isEmpty(channel)) {
                    channel = "unknown";
                }

                TinkerLoadResult result = Tinker.with(application).getTinkerLoadResultIfPresent();
                // Without a load result, only the hotfix_startup metric below is recorded.
                if (result != null) {
                    Tag tag;
                    Field field;

                    // Six tags, matching the size passed to createSized; isProtected becomes
                    // "unknown" and md5 empty when patchInfo is null.
                    tag = Tag.createSized(6);
                    tag.addTag("versionName", "9.7.0");
                    tag.addTag("versionCode", String.valueOf(AppBuildConfig.buildVersionCode));
                    tag.addTag("isProtected", String.valueOf(result.patchInfo == null ? "unknown" : result.patchInfo.isProtectedApp));
                    tag.addTag("md5", result.patchInfo == null ? "" : result.patchInfo.newVersion);
                    tag.addTag("code", String.valueOf(result.loadCode));
                    tag.addTag("channel", channel);
                    field = Field.createSized(3);
                    field.addString("stage", "load");
                    field.addLong("cost", result.costTime);
                    field.addString("errorMessage", getLoadException() == null ? "" : getLoadException().getMessage());
                    MetricRecorder.recordAsync("hotfix_patch_load", tag, field);

                    // A load code of 0 sends hotfix_completed once per TINKER_ID.
                    // markDownloadCompleted makes the check fail on later launches with the same
                    // id.
                    if (result.loadCode == 0) {
                        String tinkerId = result.packageConfig.get("TINKER_ID");
                        if (!PatchManager.isDownloadCompleted(tinkerId)) {
                            tag = Tag.createSized(5);
                            tag.addTag("versionName", "9.7.0");
                            tag.addTag("versionCode", String.valueOf(AppBuildConfig.buildVersionCode));
                            tag.addTag("isProtected", String.valueOf(result.patchInfo == null ? "unknown" : result.patchInfo.isProtectedApp));
                            tag.addTag("md5", result.patchInfo == null ? "" : result.patchInfo.newVersion);
                            tag.addTag("channel", channel);
                            field = Field.createSized(1);
                            field.addLong("cost", PatchManager.getDownloadElapsed(tinkerId));

                            MetricRecorder.recordAsync("hotfix_completed", tag, field);

                            PatchManager.markDownloadCompleted(tinkerId);
                        }
                    }
                }

                // Recorded on every run, with or without a load result, and with no fields.
                Tag tag = Tag.createSized(4);
                tag.addTag("versionName", "9.7.0");
                tag.addTag("versionCode", String.valueOf(AppBuildConfig.buildVersionCode));
                tag.addTag("isProtected", String.valueOf(StubAppDetector.isStubAppPresent()));
                tag.addTag("channel", channel);
                MetricRecorder.recordAsync("hotfix_startup", tag, null);
            }
        });
    }
}
