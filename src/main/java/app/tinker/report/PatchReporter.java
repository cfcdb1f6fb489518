/*
 * Extends Tinker's default patch reporter so that the patch service's lifecycle is also sent to
 * ReportService's analytics logger and APM recorder. onPatchServiceStart logs a start event and
 * stamps applyStartTime, and onPatchResult later subtracts that stamp to get uptimeCost. Each
 * failure callback builds a "hotfix_patch_apply" APM record of the same shape: versionName,
 * versionCode from readPatchTinkerId and a result label, plus an errorMessage value. Every
 * callback does its own reporting before calling the parent handler, and ReporterLog is called
 * last.
 */
package app.tinker.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.talnolor.statistics.ReportService;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PatchReporter extends DefaultPatchReporter {

    /**
     * Uptime in milliseconds of the latest service start; it is 0 until onPatchServiceStart runs,
     * so a result reported before any start measures from boot.
     */
    public long applyStartTime = 0L;

    public PatchReporter(Context context) {
        super(context);
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        // A null intent or a missing patch path only skips the analytics event; the parent call,
        // the log entry and the start time still happen.
        if (intent != null) {
            String path = TinkerPatchService.getPatchPathExtra(intent);
            if (path != null) {
                File patchFile = new File(path);
                String tinkerId = readPatchTinkerId(patchFile);
                Bundle bundle = new Bundle();
                bundle.putString("versionCode", tinkerId);
                ReportService.getAnalyticsLogger().logEvent("hotfix_patch_started", bundle);
            }
        }

        super.onPatchServiceStart(intent);
        ReporterLog.logServiceStart();
        // The stamp is taken after the parent handler returns, so time spent there is not counted
        // in uptimeCost.
        applyStartTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        // For example, a start at 10000 ms and a result at 12500 ms give an uptimeCost of 2500 ms,
        // reported next to the cost value that Tinker passes in.
        long uptimeCost = SystemClock.uptimeMillis() - applyStartTime;
        // A failed result sends nothing to the APM recorder or analytics here; it reaches only the
        // parent reporter and ReporterLog.
        if (success) {
            String tinkerId = readPatchTinkerId(patchFile);
            Map<String, String> customerData = new HashMap<>(3);
            customerData.put("versionName", "5.6.8");
            customerData.put("versionCode", tinkerId);
            customerData.put("result", "success");
            Map<String, Object> numericData = new HashMap<>(2);
            numericData.put("cost", cost);
            numericData.put("uptimeCost", uptimeCost);
            ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
            Bundle bundle = new Bundle();
            bundle.putString("versionCode", tinkerId);
            bundle.putLong("cost", cost);
            ReportService.getAnalyticsLogger().logEvent("hotfix_patch_applied", bundle);
        }
        super.onPatchResult(patchFile, success, cost);
        ReporterLog.logPatchResult(cost, success);
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        String result = "packageCheckFailed";
        // Only error code -7 gets its own label; every other code is reported as
        // "packageCheckFailed".
        if (errorCode == -7) {
            result = "tinkerIdNotEqual";
        }
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", result);
        Map<String, Object> numericData = new HashMap<>(1);
        // The error code is stored as its string form, for example -3 becomes "-3".
        numericData.put("errorMessage", String.valueOf(errorCode));
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchPackageCheckFail(patchFile, errorCode);
        ReporterLog.logPatchPackageCheckFail(errorCode);
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", "extractFailed");
        Map<String, Object> numericData = new HashMap<>(1);
        // The value has the form "[type] filename", with the type name taken from
        // ShareTinkerInternals for the given fileType.
        numericData.put("errorMessage", String.format("[%s] %s", ShareTinkerInternals.getTypeString(fileType), filename));
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
        ReporterLog.logPatchTypeExtractFail(fileType);
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", "versionCheckFailed");
        Map<String, Object> numericData = new HashMap<>(1);
        // The absolute patch path is recorded with patchFileVersion, labelled as md5.
        numericData.put("errorMessage", String.format("file: %s, md5: %s", patchFile.getAbsolutePath(), patchFileVersion));
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchFileVersion);
        ReporterLog.logVersionCheckFail();
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable e) {
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", "dexOptFailed");
        Map<String, Object> numericData = new HashMap<>(1);
        // getMessage may return null, and HashMap stores the null value as it is.
        numericData.put("errorMessage", e.getMessage());
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchDexOptFail(patchFile, dexFiles, e);
        ReporterLog.logPatchDexOptFail(e);
    }

    @Override
    public void onPatchException(File patchFile, Throwable e) {
        // A null message becomes "", so the contains checks below cannot throw.
        String message = e.getMessage() != null ? e.getMessage() : "";
        String result = "unknownException";
        // ENOSPC is tested first, so a message that contains both markers is labelled
        // noSpaceLeftOnDevice.
        if (message.contains("ENOSPC")) {
            result = "noSpaceLeftOnDevice";
        } else if (message.contains("old dex signature mismatch")) {
            result = "oldDexSignatureMismatch";
        }
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", result);
        Map<String, Object> numericData = new HashMap<>(1);
        numericData.put("errorMessage", message);
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchException(patchFile, e);
        ReporterLog.logPatchException(e);
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        String tinkerId = readPatchTinkerId(patchFile);
        Map<String, String> customerData = new HashMap<>(3);
        customerData.put("versionName", "5.6.8");
        customerData.put("versionCode", tinkerId);
        customerData.put("result", "patchInfoCorrupted");
        Map<String, Object> numericData = new HashMap<>(1);
        numericData.put("errorMessage", String.format("oldVersion: %s, newVersion: %s", oldVersion, newVersion));
        ReportService.getApmRecorder().record("hotfix_patch_apply", customerData, numericData);
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
        ReporterLog.logPatchInfoCorrupted();
    }

    /**
     * Reads the patch package meta and returns NEW_TINKER_ID with every "tinker_id_" removed, for
     * example "tinker_id_1.2.3" gives "1.2.3". If the meta or the property is missing, it returns
     * "", so the callers always get a non-null versionCode.
     */
    public static String readPatchTinkerId(File patchFile) {
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
        String raw = null;
        if (properties != null) {
            raw = properties.getProperty("NEW_TINKER_ID");
        }
        return raw != null ? raw.replace("tinker_id_", "") : "";
    }
}
