/*
 * Reports each outcome of the patch-apply stage to the APM sink as a "hotfix_patch_apply" metric.
 * onPatchServiceStart records a "start" event and starts the timer. A success in onPatchResult and
 * each failure callback record an "end" event tagged with a result label; the failure events also
 * carry an errorMessage field. Build and channel tags are computed once in the constructor and
 * shared by every event. Each override records its metric and then delegates to the base reporter.
 */
package app.hotfix;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.application.ReportService;
import com.netease.talnolor.common.util.tinker.PatchPackageMeta;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.List;
import java.util.Properties;

import v1.ChannelHelper;

/**
 * 热修复阶段的回调埋点
 */
public class HotfixPatchReporter extends DefaultPatchReporter {
  /**
   * Fixed at construction, so every event from this instance carries the same version, channel and
   * tinker ID.
   */
  public final String versionName;
  public final String versionCode;
  public final String channel;
  public final String tinkerId;

  /**
   * Uptime millis taken at the end of onPatchServiceStart; 0 until then.
   */
  public long patchStartTime = 0;

  public HotfixPatchReporter(Context context) {
    super(context);
    versionName = "9.7.0";
    versionCode = String.valueOf(AppConfig2.versionCode);
    String channel = ChannelHelper.getChannel(context);
    // An empty or null channel is reported as "unknown".
    this.channel = TextUtils.isEmpty(channel) ? "unknown" : channel;
    tinkerId = ShareTinkerInternals.getManifestTinkerID(context);
  }

  @Override
  public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    // The size argument matches the seven tags added below: type, the five shared ones, and
    // result.
    Tag tag = Tag.createSized(7);
    tag.addTag("type", "end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", "dexOptFailed");
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    // Only the throwable's message is sent, not its stack trace.
    field.addString("errorMessage", t.getMessage());
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchDexOptFail(patchFile, dexFiles, t);
  }

  @Override
  public void onPatchException(File patchFile, Throwable t) {
    // A null message becomes "" so the contains checks below cannot fail on it.
    String errorMessage = t.getMessage() != null ? t.getMessage() : "";
    String code;
    // Checks run in order and the first match wins, so a message containing both "ENOSPC" and "old
    // dex signature mismatch" is labelled noSpaceLeftOnDevice.
    if (errorMessage.contains("ENOSPC")) {
      code = "noSpaceLeftOnDevice";
    } else if (errorMessage.contains("old dex signature mismatch")) {
      code = "oldDexSignatureMismatch";
    } else if (errorMessage.contains("verifyPatchMetaSignature")) {
      // For signature failures the wrapping message is replaced by the cause's message, and that
      // is what gets reported.
      errorMessage = t.getCause().getMessage();
      code = "verifyPatchMetaSignatureFailed";
    } else {
      // Unmatched messages are still sent in full under this generic label.
      code = "unknownException";
    }

    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    Tag tag = Tag.createSized(7);
    tag.addTag("type", "end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", code);
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    field.addString("errorMessage", errorMessage);
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchException(patchFile, t);
  }

  @Override
  public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    Tag tag = Tag.createSized(7);
    tag.addTag("type", "end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", "patchInfoCorrupted");
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    // Both versions go into one formatted string, e.g. "oldVersion: a, newVersion: b".
    field.addString("errorMessage", String.format("oldVersion: %s, newVersion: %s", oldVersion, newVersion));
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
  }

  @Override
  public void onPatchPackageCheckFail(File patchFile, int errorCode) {
    String errorMessage;
    String code;
    switch (errorCode) {
      // -7 is reported as a tinker ID mismatch. The message pairs the base ID read at construction
      // with the TINKER_ID from the patch meta, which is null when the meta can't be read.
      case -7:
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
        String patchTinkerID = properties != null ? properties.getProperty("TINKER_ID") : null;
        errorMessage = "base tinkerId: " + tinkerId + ", patch target tinkerId: " + patchTinkerID;
        code = "tinkerIdNotEqual";
        break;
      default:
        // All other codes share one label, with the numeric code kept as the message.
        errorMessage = String.valueOf(errorCode);
        code = "packageCheckFailed";
    }
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    Tag tag = Tag.createSized(7);
    tag.addTag("type", "end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", code);
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    field.addString("errorMessage", errorMessage);
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchPackageCheckFail(patchFile, errorCode);
  }

  @Override
  public void onPatchResult(File patchFile, boolean success, long cost) {
    // Measured from patchStartTime on the uptime clock, independent of the cost passed in. If
    // onPatchServiceStart never ran, patchStartTime is 0 and this equals the uptime since boot.
    long uptimeCost = SystemClock.uptimeMillis() - patchStartTime;
    // Only success is recorded here; failures are reported through the specific callbacks above.
    if (success) {
      PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
      Tag tag = Tag.createSized(7);
      tag.addTag("type", "end");
      tag.addTag("versionName", versionName);
      tag.addTag("versionCode", versionCode);
      tag.addTag("channel", channel);
      tag.addTag("patchVersionCode", meta.getVersionCode());
      tag.addTag("isProtected", meta.isProtectedApp());
      tag.addTag("result", "success");
      Field field = Field.createSized(3);
      field.addString("stage", "patch");
      field.addLong("cost", cost);
      field.addLong("uptimeCost", uptimeCost);
      ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    }
    super.onPatchResult(patchFile, success, cost);
  }

  @Override
  public void onPatchServiceStart(Intent intent) {
    // With no intent or no patch path, no start event is recorded, but the base call and the timer
    // start still run.
    if (intent != null) {
      String path = TinkerPatchService.getPatchPathExtra(intent);
      if (path != null) {
        PatchPackageMeta meta = PatchPackageMeta.parse(new File(path));
        Tag tag = Tag.createSized(6);
        tag.addTag("type","start");
        tag.addTag("versionName", versionName);
        tag.addTag("versionCode", versionCode);
        tag.addTag("channel", channel);
        tag.addTag("patchVersionCode", meta.getVersionCode());
        tag.addTag("isProtected", meta.isProtectedApp());
        ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, Field.createSized(1).addString("stage", "patch"));
      }
    }
    super.onPatchServiceStart(intent);
    // Set after the base call, so the base handler's own time is not counted in uptimeCost.
    patchStartTime = SystemClock.uptimeMillis();
  }

  @Override
  public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    Tag tag = Tag.createSized(7);
    tag.addTag("type", "end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", "extractFailed");
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    // Prefixes the file name with the type label from ShareTinkerInternals.getTypeString.
    field.addString("errorMessage", String.format("[%s] %s", ShareTinkerInternals.getTypeString(fileType), filename));
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
  }

  @Override
  public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchMd5) {
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    Tag tag = Tag.createSized(7);
    tag.addTag("type","end");
    tag.addTag("versionName", versionName);
    tag.addTag("versionCode", versionCode);
    tag.addTag("channel", channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    tag.addTag("result", "versionCheckFailed");
    Field field = Field.createSized(2);
    field.addString("stage", "patch");
    // The message carries the patch's absolute path and the MD5 being applied.
    field.addString("errorMessage", String.format("file: %s, md5: %s", patchFile.getAbsolutePath(), patchMd5));
    ReportService.getApmSink().recordMetric("hotfix_patch_apply", tag, field);
    super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchMd5);
  }
}
