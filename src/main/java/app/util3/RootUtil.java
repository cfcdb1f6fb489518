/*
 * Root detection that combines three checks: a test-keys build tag, a list of known su and
 * Superuser paths, and running which su in a background process. isRooted runs them once in that
 * order, stops at the first true result and caches the answer in rootResult. The which-su check
 * returns the value saved from an earlier run straight away and refreshes the preference and
 * cached results asynchronously, so its effect shows only on later calls.
 */
package app.util3;

import android.os.Build;

import app.context.thread.ThreadPool;
import app.prefs.PreferenceHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于判断Android是否已经Root和线刷
 */
public class RootUtil {

    public static AtomicBoolean rootResult;
    public static AtomicBoolean rootMethod3Result;

    public static AtomicBoolean getRootMethod3Result() {
        return rootMethod3Result;
    }

    public static AtomicBoolean getRootResult() {
        return rootResult;
    }

    public static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        String[] places = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/vendor/bin/su",
        };

        for (String where : places) {
            if (new File(where).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在子线程通过which su命令检测是否root，并缓存结果；本次返回上次缓存的结果
     */
    public static boolean isRootedByMethod3() {
        if (rootMethod3Result == null) {
            // Seeded from preferences, defaulting to false, so the first answer needs no process.
            // The background task starts only while this field is null.
            rootMethod3Result = new AtomicBoolean(PreferenceHelper.getBooleanInModule("RouterUtil", "isRootedByMethod3", false));
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Process process = null;
                    boolean suEnabled = false;
                    try {
                        String cmd = "/system/xbin/which";
                        String argument = "su";
                        process = Runtime.getRuntime().exec(new String[]{cmd, argument});
                        BufferedReader in = new BufferedReader(new InputStreamReader(
                            process.getInputStream()));
                        // Any output line from which means an su path was found. A failed exec is
                        // caught and leaves the result false.
                        if (in.readLine() != null) {
                            suEnabled = true;
                        } else {
                            suEnabled = false;
                        }
                    } catch (Throwable t) {
                        LogUtils2.info("RouterUtil", t.toString());
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }

                    PreferenceHelper.putBooleanInModule("RouterUtil", "isRootedByMethod3", suEnabled);
                    rootMethod3Result.set(suEnabled);
                    // ORed in so a later su hit can raise the cached root result but never lower
                    // it. This relies on isRooted having created rootResult before calling here.
                    rootResult.set(rootResult.get() || suEnabled);
                }
            }, "checkRootMethod3");
        }
        return rootMethod3Result.get();
    }

    public static boolean isRooted() {

        if (rootResult != null) {
            return rootResult.get();
        }

        // Created before the checks run, so a call made while they are still running returns
        // false.
        rootResult = new AtomicBoolean(false);

        try {
            if (hasTestKeys() ||
                hasSuBinary() ||
                isRootedByMethod3()
            ) {
                rootResult.set(true);
            }
        } catch (Exception ex) {
            LogUtils2.reportException(ex);
        }

        return rootResult.get();
    }
}
