/*
 * Handles crashes while a patch may be loaded through Tinker. onCrash first looks for an
 * IllegalAccessError tied to XposedBridge frames. If it finds one, it kills other processes,
 * cleans the patch and disables Tinker, then returns whether the patch loaded. onLaunchCrash
 * counts launch crashes per current patch version in "tinker_share_config", cleans the patch on
 * the third, and returns true only in that case.
 */
package app.crash2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.util3.LogUtils2;
import app.text2.StringUtils2;

public class TinkerCrashHandler extends CrashHandler {
    @NonNull
    public final ApplicationLike applicationLike;

    public TinkerCrashHandler(@NonNull ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    /**
     * 判断异常堆栈中是否包含 XposedBridge 的调用帧
     */
    public static boolean isXposedInstalled(Throwable e) {
        // Matches any frame whose class name contains the given text. An empty stack returns
        // false.
        StackTraceElement[] es = e.getStackTrace();
        for (StackTraceElement ste : es) {
            String className = ste.getClassName();
            if (className != null
                    && className.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onCrash(Thread t, Throwable e) {
        recoverFromXposed(e);

        // The load status is checked after the recovery step, which may already have cleaned the
        // patch.
        return TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike);
    }

    @Override
    public boolean onLaunchCrash(Thread t, Throwable e) {
        String current = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        // With no current patch version there is nothing to count, so the method returns false
        // without touching the preferences.
        if (ShareTinkerInternals.isNullOrNil(current)) {
            return false;
        }

        SharedPreferences sp = applicationLike.getApplication().getSharedPreferences(
                "tinker_share_config", Context.MODE_MULTI_PROCESS);

        // Counts 0 to 1 and 1 to 2 are stored and return false. The third crash gives 3, cleans
        // the patch and returns true without writing, so the stored value stays at 2.
        int count = sp.getInt(current, 0);
        ++count;
        if (count >= 3) {
            // 清理补丁
            TinkerApplicationHelper.cleanPatch(applicationLike);
            String message = StringUtils2.format3("tinker has fast crash more than %d, "
                    + "we just clean patch!", count);
            LogUtils2.error("BaseCrashHandler", message);
            return true;
        } else {
            sp.edit().putInt(current, count).commit();
            LogUtils2.error("BaseCrashHandler", StringUtils2.format3("tinker has fast crash %d times", count));
            return false;
        }
    }

    /**
     * 因果链中出现 Xposed 引起的 IllegalAccessError 时，清理补丁并禁用 Tinker
     */
    public final void recoverFromXposed(Throwable e) {
        if (e == null) {
            return;
        }

        // Only a loaded patch is checked. If Tinker has not loaded, the method only logs a
        // warning.
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            LogUtils2.warn("BaseCrashHandler", "tinker is not loaded");
            return;
        }

        // Once set, the flag stays true. If an outer exception carries an XposedBridge frame, a
        // cause further down the chain qualifies even when its own frames lack one.
        boolean hasIAEXposed = false;
        Throwable throwable = e;
        do {
            if (!hasIAEXposed) {
                hasIAEXposed = isXposedInstalled(throwable);
            }

            // Both are needed: an XposedBridge frame seen so far in the chain, and an
            // IllegalAccessError whose message contains the given text.
            if (hasIAEXposed && (throwable instanceof IllegalAccessError)) {
                String message = throwable.getMessage();
                if (message != null
                        && message.contains("Class ref in pre-verified class resolved to unexpected implementation")) {
                    LogUtils2.error("BaseCrashHandler", "have xposed: just clean tinker");
                    // kill other processes, then clean patch
                    ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
                    TinkerApplicationHelper.cleanPatch(applicationLike);
                    // let sdk disable itself
                    ShareTinkerInternals.setTinkerDisableWithSharedPreferences(applicationLike.getApplication());
                    // Stopping at the first match means the kill, clean and disable steps run at
                    // most once per call.
                    break;
                }
            }
        } while ((throwable = throwable.getCause()) != null);
    }

    @Override
    public long getTimeoutMs() {
        return 15000L;
    }
}
