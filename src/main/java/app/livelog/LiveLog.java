/*
 * Writes live-streaming log lines through LogFacade under the tag YXLiveLog.
 */
package app.livelog;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppEnvironment;
import app.log.LogFacade;

/**
 * 此类用于直播过程中的日志
 */
public final class LiveLog {

    /**
     * Empty messages are dropped. Debug builds also log at info level, and every build logs at
     * fatal level.
     */
    public static void logInfo(@NonNull String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (AppEnvironment.isDebugBuild()) {
            LogFacade.info("YXLiveLog", msg);
        }
        LogFacade.fatal("YXLiveLog", msg);
    }

    /**
     * True only in debug builds with a non-empty message, so logError is silent in release builds.
     */
    public static boolean isLogEnabled(@Nullable String msg) {
        return AppEnvironment.isDebugBuild() && !TextUtils.isEmpty(msg);
    }

    public static void logError(@Nullable String msg) {
        if (!isLogEnabled(msg)) {
            return;
        }
        LogFacade.warn("YXLiveLog", msg);
    }
}
