/*
 * Root detection, with results cached in static AtomicBoolean fields. isRooted runs the
 * synchronous test-keys and su-path checks once and caches the result. checkSuCommand starts a
 * one-time background run of "which su", whose outcome is stored later and ORed into the cached
 * root result. A first isRooted call can therefore return false, and a later one true once the
 * background check has finished.
 */
package app.security;

import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

public class RootDetector {

  /**
   * null until isRooted first runs; afterwards it holds the cached answer.
   */
  public static AtomicBoolean rootCheckResult;
  /**
   * null until checkSuCommand first runs, then false until the background "which" finishes.
   */
  public static AtomicBoolean suCheckResult;

  public static boolean hasTestKeys() {
    String buildTags = Build.TAGS;
    // Build.TAGS can be null, and that counts as no test keys.
    return buildTags != null && buildTags.contains("test-keys");
  }

  public static boolean hasSuBinaryFile() {
    String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                       "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/vendor/bin/su"};
    for (String path : paths) {
      // Any one existing path is enough; the loop stops at the first hit.
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }

  public static boolean checkSuCommand() {
    // Only the first call starts the background check. Every call returns the value stored so far,
    // so the first call returns false.
    if (suCheckResult == null) {
      suCheckResult = new AtomicBoolean(false);
      AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
          Process process = null;
          boolean checkSuResult = false;
          try {
              process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
              BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
              // Any line of output counts as su found; if the which binary is missing, the exec
              // throws and the result stays false.
              checkSuResult = in.readLine() != null;
          } catch (Throwable t) {
            // ignore
          } finally {
            if (process != null) {
              process.destroy();
            }
          }
          getSuCheckResult().set(checkSuResult);
          boolean rst = false;
          // ORs rather than overwrites, so a root result already set true by the synchronous
          // checks is kept.
          if (getRootCheckResult().get() || checkSuResult) {
            rst = true;
          }
          getRootCheckResult().set(rst);
        }
      });
    }
    return suCheckResult.get();
  }

  /**
   * 检测手机是否root
   */
  public static boolean isRooted() {
    if (rootCheckResult != null) {
      return rootCheckResult.get();
    }
    // Cached before the checks run, so a repeat call returns the stored value without rechecking.
    rootCheckResult = new AtomicBoolean(false);
    try {
      // Short-circuits: checkSuCommand, and with it the background check, only starts when the
      // first two checks are false.
      if (hasTestKeys() || hasSuBinaryFile() || checkSuCommand()) {
        rootCheckResult.set(true);
      }
    } catch (Exception e) {
      // ignore
    }
    return rootCheckResult.get();
  }

  public static AtomicBoolean getSuCheckResult() {
    return suCheckResult;
  }

  public static AtomicBoolean getRootCheckResult() {
    return rootCheckResult;
  }
}
