/*
 * Extends the library's load reporter in three ways. It keeps the last load exception for later
 * retrieval. It records a "hotfix_patch_check" metric whenever a received patch fails the listener
 * check. After each load result it schedules a one-time patch-retry attempt for when the current
 * thread's message queue goes idle. Each override also calls the base implementation, so default
 * handling still happens.
 */
package app.hotfix;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.application.ReportService;
import com.netease.talnolor.common.util.tinker.PatchPackageMeta;
import com.netease.yanxuan.common.util.tinker.reporter.TinkerLoadException;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import java.io.File;

import v1.ChannelHelper;

/**
 * 热修复加载的回调
 */
public class HotfixLoadReporter extends DefaultLoadReporter {
  /**
   * Holds only the most recent exception; each onLoadException call replaces it, and it stays null
   * until one occurs.
   */
  public TinkerLoadException loadException = null;

  public HotfixLoadReporter(Context context) {
    super(context);
  }

  @Override
  public void onLoadException(Throwable throwable, int errorCode) {
    super.onLoadException(throwable, errorCode);
    loadException = new TinkerLoadException("errorCode: " + errorCode, throwable);
  }

  @Override
  public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {
    // The size argument matches the six tags added below.
    Tag tag = Tag.createSized(6);
    String channel = ChannelHelper.getChannel(context);
    PatchPackageMeta meta = PatchPackageMeta.parse(patchFile);
    tag.addTag("versionName", "9.7.0");
    tag.addTag("versionCode", String.valueOf(AppConfig2.versionCode));
    tag.addTag("channel", TextUtils.isEmpty(channel) ? "unknown" : channel);
    tag.addTag("patchVersionCode", meta.getVersionCode());
    tag.addTag("isProtected", meta.isProtectedApp());
    String code;
    // Known codes map to readable labels; any other code is reported as its decimal string, e.g.
    // -4 becomes "-4".
    switch (errorCode) {
      case -6:
        code = "alreadyApplied";
        break;
      case -2:
        code = "patchNotExist";
        break;
      case -1:
        code = "disabled";
        break;
      case -7:
        code = "reachRetryLimit";
        break;
      case -5:
        code = "useJitBeforeN";
        break;
      case -3:
        code = "applying";
        break;
      default:
        code = String.valueOf(errorCode);
    }
    tag.addTag("code", code);
    // The metric is recorded before the base call runs.
    ReportService.getApmSink().recordMetric("hotfix_patch_check", tag, Field.createSized(1).addString("stage", "check"));
    super.onLoadPatchListenerReceiveFail(patchFile, errorCode);
  }

  @Override
  public void onLoadResult(File patchDirectory, int loadCode, long cost) {
    super.onLoadResult(patchDirectory, loadCode, cost);

    // 当前线程空闲时重试补丁加载
    Looper.myQueue().addIdleHandler(this::retryPatchLoad);
  }

  private boolean retryPatchLoad() {
    UpgradePatchRetry.getInstance(context).onPatchRetryLoad();
    // Returning false removes the idle handler after this single run, so each load result triggers
    // at most one retry attempt.
    return false;
  }

  public TinkerLoadException getLoadException() {
    return loadException;
  }
}
