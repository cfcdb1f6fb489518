/*
 * Crash reporter that guards a Tinker patch. It cleans the patch and disables Tinker when a crash
 * shows an Xposed class conflict, and it counts crashes per patch version so the patch is cleaned
 * on the third. handleCrash runs the Xposed check and then returns whether Tinker loaded.
 * shouldInterrupt does the counting and returns true once it cleans the patch.
 */
package app.crash2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

public class TinkerCrashReporter extends CrashReporter {
    @NonNull
    final public ApplicationLike applicationLike;

    public TinkerCrashReporter(@NonNull ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    @Override
    public long getPriority() {
        return 15000;
    }

    @Override
    public boolean handleCrash(final Thread t, final Throwable e) {
        checkTinkerCrash(e);
        return TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike);
    }

    @Override
    public boolean shouldInterrupt(Thread t, Throwable e) {
        // With no loaded patch version there is nothing to count, so the chain is not interrupted.
        String currentVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        if (ShareTinkerInternals.isNullOrNil(currentVersion)) {
            return false;
        }
        Application app = applicationLike.getApplication();
        SharedPreferences sp = app.getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        int tinkerCrashCount = sp.getInt(currentVersion, 0);
        ++tinkerCrashCount;
        // A stored 0 becomes 1 and is saved, and 1 becomes 2 and is saved. A stored 2 becomes 3,
        // which cleans the patch and returns true without saving.
        if (tinkerCrashCount >= 3) {
            //this will only clean the patch
            TinkerApplicationHelper.cleanPatch(applicationLike);
            return true;
        } else {
            // commit() writes synchronously, so the count is persisted before this method returns.
            sp.edit().putInt(currentVersion, tinkerCrashCount).commit();
            return false;
        }
    }

    public final void checkTinkerCrash(final Throwable e) {
        if (e == null) {
            return;
        }
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            return;
        }
        /**
         * check if its Xposed crash.
         */
        boolean currentIsXposedCase = false;
        Throwable exception = e;
        do {
            // Once any throwable in the cause chain has an XposedBridge frame, every deeper cause
            // is treated as an Xposed case too.
            if (!currentIsXposedCase) {
                currentIsXposedCase = isXposedCrash(exception);
            }

            if (currentIsXposedCase && exception instanceof IllegalAccessError
                    && exception.getMessage().contains("Class ref in pre-verified class resolved to unexpected implementation")) {
                // Xposed conflict: kill the other processes, clean the patch and disable tinker
                ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
                TinkerApplicationHelper.cleanPatch(applicationLike);
                ShareTinkerInternals.setTinkerDisableWithSharedPreferences(applicationLike.getApplication());
                break;
            }
        } while ((exception = exception.getCause()) != null);
    }

    /**
     * check if its Xposed crash.
     */
    public static boolean isXposedCrash(final Throwable throwable) {
        // Matches by substring on each frame's class name.
        final StackTraceElement[] stack = throwable.getStackTrace();
        for (StackTraceElement stackElement : stack) {
            final String clazz = stackElement.getClassName();
            if (clazz != null && clazz.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

}
