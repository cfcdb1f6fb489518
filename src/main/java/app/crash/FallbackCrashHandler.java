/*
 * Uncaught-exception handler used when Firebase was not ready at startup. On a crash it restores
 * the previous default handler and initialises Firebase. It then sets user and device info,
 * records the stored startup error if there is one, and hands the crash to the restored handler.
 */
package app.crash;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.netease.yanxuan.application.AppContext;
import app.util3.DeviceUtil;
import app.prefs.accessors.UserSession2;

public class FallbackCrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Nullable
    public final Throwable throwable;

    public FallbackCrashHandler(Context context, @Nullable Throwable throwable) {
        // Keeps only the application context, so the handler does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.throwable = throwable;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Reinstalling the previous handler first means the final call goes to it, and a second
        // crash during this method will not re-enter this handler.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        FirebaseApp.initializeApp(context);

        String userId = UserSession2.getPrimaryUsername();
        AppContext.setUserInfo(userId, DeviceUtil.getDeviceId());

        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(t, e);
    }
}
