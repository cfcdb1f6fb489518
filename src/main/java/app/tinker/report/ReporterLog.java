/*
 * Writes the hot-fix loader's and patcher's events as text lines through LogFacade under the one
 * tag Tinker.Reporter. Each public method builds a fixed message with its code, file type or cost
 * and hands it to one of two private log methods: events without a Throwable go out at info level,
 * those with one at error level with the stack trace appended. No state is kept, so the calls may
 * come in any order.
 */
package app.tinker.report;

import android.util.Log;

import app.logging.LogFacade;

/**
 * The log of the hot-fix loader and patcher: one line per event, with its code, time or error.
 */
public class ReporterLog {
    private static final String TAG = "Tinker.Reporter";

    private static void log(String event) {
        LogFacade.info(TAG, event);
    }

    private static void log(String event, Throwable e) {
        // The trace follows a colon, so logPatchException(e) writes "patch exception: " and then
        // the stack text of e and its causes.
        LogFacade.error(TAG, event + ": " + Log.getStackTraceString(e));
    }

    public static void logLoadException(Throwable e, int errorCode) {
        log("load exception, code " + errorCode, e);
    }

    public static void logLoadMd5Mismatch(int fileType) {
        log("load md5 mismatch, file type " + fileType);
    }

    public static void logLoadFileNotFound(int fileType) {
        log("load file not found, file type " + fileType);
    }

    public static void logLoadInterpret(int type, Throwable e) {
        log("load interpret, type " + type, e);
    }

    public static void logLoadPackageCheckFail(int errorCode) {
        log("load package check failed, code " + errorCode);
    }

    public static void logLoadPatchInfoCorrupted() {
        log("load patch info corrupted");
    }

    public static void logLoadListenerReceiveFail(int errorCode) {
        log("patch listener refused the patch, code " + errorCode);
    }

    /**
     * cost is printed as given with an ms suffix; 120 gives "load result, cost 120 ms".
     */
    public static void logLoadResult(long cost) {
        log("load result, cost " + cost + " ms");
    }

    public static void logPatchRetryLoad() {
        log("patch retry load");
    }

    public static void logServiceStart() {
        log("patch service start");
    }

    /**
     * success is printed as true or false ahead of the cost, e.g. "patch result false, cost 80
     * ms".
     */
    public static void logPatchResult(long cost, boolean success) {
        log("patch result " + success + ", cost " + cost + " ms");
    }

    public static void logPatchPackageCheckFail(int errorCode) {
        log("patch package check failed, code " + errorCode);
    }

    public static void logPatchTypeExtractFail(int fileType) {
        log("patch extract failed, file type " + fileType);
    }

    public static void logVersionCheckFail() {
        log("patch version check failed");
    }

    public static void logPatchDexOptFail(Throwable e) {
        log("patch dex opt failed", e);
    }

    public static void logPatchException(Throwable e) {
        log("patch exception", e);
    }

    public static void logPatchInfoCorrupted() {
        log("patch info corrupted");
    }
}
