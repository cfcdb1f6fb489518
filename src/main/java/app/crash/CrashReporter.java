/*
 * Sets up crash reporting at startup. Bugly is always initialised, then the default
 * uncaught-exception handler is chosen by whether a Firebase app already exists. With Firebase
 * ready, user and device info are set at once, CrashDispatcher is installed, and any Tinker error
 * passed in goes to Crashlytics immediately. Otherwise FallbackCrashHandler is installed and
 * defers that work until a crash happens.
 */
package app.crash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;
import app.util3.DeviceUtil;
import app.userconfig.ServerEnvironment;
import app.prefs.accessors.UserSession2;
import app.util2.ProcessUtils;
import app.util2.SystemUtils2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.ApplicationLike;

public class CrashReporter {
    public static void install(@NonNull ApplicationLike applicationLike, @Nullable Throwable tinkerError) {
        initBugly();

        // Each installed handler captures the current default in its constructor, so whichever one
        // is chosen chains to the handler that was set before install ran.
        if (!FirebaseHelper.checkFirebase()) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new FallbackCrashHandler(applicationLike.getApplication(), tinkerError));
        } else {
            String userId = UserSession2.getPrimaryUsername();
            AppContext.setUserInfo(userId, DeviceUtil.getDeviceId());
            Thread.setDefaultUncaughtExceptionHandler(new CrashDispatcher(applicationLike));

            if (tinkerError != null) {
                FirebaseCrashlytics.getInstance().recordException(tinkerError);
            }
        }
    }

    /**
     * Builds a Bugly user strategy tagged with the device ID, channel and app version. It then
     * starts crash reporting, with the test-environment flag from ServerEnvironment as the third
     * argument.
     */
    public static void initBugly() {
        Context context = AppContext.getContext();

        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ProcessUtils.getCurrentProcessName(context);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setDeviceID(DeviceUtil.getDeviceId());
        strategy.setAppChannel(ServerEnvironment.getChannel());
        strategy.setAppVersion(SystemUtils2.getAppVersionName());

        // Uploads only from the main process, whose name equals the package name; a process name
        // that cannot be read (null) is treated as the main process too.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(AppContext.getContext(), "YOUR_BUGLY_APP_ID", ServerEnvironment.isTestEnv(), strategy);
    }

}
