/*
 * Extends Tinker's default load reporter so that each overridden load callback except
 * onLoadPatchVersionChanged first runs the parent handling and then sends a short record to
 * ReporterLog. onLoadException also keeps the latest failure as a TinkerLoadException, which
 * callers read through getLoadException. After each load result, an idle handler is queued on the
 * calling thread's message queue to check whether a patch retry is pending.
 */
package app.tinker.report;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.netease.yanxuan.common.util.tinker.reporter.TinkerLoadException;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import java.io.File;

public class LoadReporter extends DefaultLoadReporter {
    /**
     * Stays null until onLoadException runs, and each later exception replaces the previous one,
     * so only the most recent failure is kept.
     */
    public TinkerLoadException loadException = null;

    public LoadReporter(Context context) {
        super(context);
    }

    public TinkerLoadException getLoadException() {
        return loadException;
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);
        ReporterLog.logLoadException(e, errorCode);
        // The message carries only the code, for example errorCode -1 gives "errorCode: -1", while
        // the original throwable is kept as the cause.
        loadException = new TinkerLoadException("errorCode: " + errorCode, e);
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file, fileType);
        ReporterLog.logLoadMd5Mismatch(fileType);
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean dex) {
        super.onLoadFileNotFound(file, fileType, dex);
        ReporterLog.logLoadFileNotFound(fileType);
    }

    @Override
    public void onLoadInterpret(int i, Throwable throwable) {
        super.onLoadInterpret(i, throwable);
        ReporterLog.logLoadInterpret(i, throwable);
    }

    @Override
    public void onLoadPackageCheckFail(File file, int errorCode) {
        super.onLoadPackageCheckFail(file, errorCode);
        ReporterLog.logLoadPackageCheckFail(errorCode);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        ReporterLog.logLoadPatchInfoCorrupted();
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchFileFile, int errorCode) {
        super.onLoadPatchListenerReceiveFail(patchFileFile, errorCode);
        ReporterLog.logLoadListenerReceiveFail(errorCode);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirFile, String currentPatchName) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirFile, currentPatchName);
    }

    @Override
    public void onLoadResult(File patchDir, int loadCode, long cost) {
        super.onLoadResult(patchDir, loadCode, cost);
        // Only load code 0 has its cost logged here; any other code goes only to the parent
        // reporter.
        if (loadCode == 0) {
            ReporterLog.logLoadResult(cost);
        }
        Looper.getMainLooper();
        // The retry check is deferred until this thread's queue has no pending messages, so it
        // runs after the work already queued.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (UpgradePatchRetry.getInstance(context).onPatchRetryLoad()) {
                    ReporterLog.logPatchRetryLoad();
                }
                // Returning false removes the handler after its first run, so each load result
                // triggers at most one retry check.
                return false;
            }
        });
    }
}
