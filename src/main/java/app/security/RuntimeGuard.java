/*
 * Checks the running app environment and calls System.exit when it finds a violation.
 * enforceSafety checks the debuggable flag and the signature synchronously. It then starts a
 * background thread that keeps polling for a debugger, root and a tracer. Each violation is first
 * passed to the optional GuardListener with a type code.
 */
package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.netease.security.key.YxKeyUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * 检测运行环境
 */
public class RuntimeGuard {

  public interface GuardListener {
    /**
     * @param type 0: is debuggable. 1: sign check failed. 2: debugger connected. 3: rooted. 4: being traced
     */
    void onViolation(int type);
  }


  /**
   * 环境不安全时通知监听方并退出进程
   */
  public static void enforceSafety(Context context, boolean unSafePrompt, final GuardListener listener) {
    // When true, every check is skipped and no background thread starts.
    if (unSafePrompt) {
      return;
    }
    // The listener is told before exit; a null listener is allowed.
    if (isDebuggable(context)) {
      if (listener != null) {
        listener.onViolation(0);
      }
      System.exit(0);
      return;
    }

    if (!YxKeyUtil.isSignatureValid(context)) {
      if (listener != null) {
        listener.onViolation(1);
      }
      System.exit(0);
      return;
    }

    // 后台线程定期检测调试器、root 与进程跟踪
    new Thread(new Runnable() {
      // Each round sleeps 1 s, runs the checks, then sleeps 5 s, so checks repeat about every 6 s.
      // Exceptions are swallowed and the loop continues.
      @Override public void run() {
        while (true) {
          try {
            Thread.sleep(1000);
            if (Debug.isDebuggerConnected()) {
              if (listener != null) {
                listener.onViolation(2);
              }
              System.exit(0);
              break;
            } else if (RootDetector.isRooted()) {
              if (listener != null) {
                listener.onViolation(3);
              }
            }
            // Checked on every round regardless of the root result.
            if (isBeingTraced()) {
              if (listener != null) {
                listener.onViolation(4);
              }
              System.exit(0);
              break;
            }
            Thread.sleep(5 * 1000);

          } catch (Exception e) {
            // Ignore here
          }
        }
      }
    }, "SafeGuardThread").start();
  }


  // 判断是否正在被调试
  public static boolean isBeingTraced() {
    // Delegates to isTracerAttached alone.
    if (isTracerAttached()) {
      return true;
    }

    return false;
  }

  // 非调试环境下反编译调试跟踪使用
  public static boolean isTracerAttached() {
    // Reads the status file of this process, using its own PID.
    String s = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
    File file = new File(s);
    BufferedReader brd = null;

    try {
      FileReader fr = new FileReader(file);
      brd = new BufferedReader(fr);
      String line;
      while ((line = brd.readLine()) != null) {
        if (line.contains("TracerPid")) {
          //get the TracerPid
          String[] arr = line.split(":");
          // A line like "TracerPid:\t1234" splits into two parts; its trimmed number is non-zero,
          // so the process counts as traced, while "TracerPid:\t0" does not.
          if (arr.length == 2) {
            if (Integer.parseInt(arr[1].trim()) != 0) {
              return true;
            }
          }
        }
      }

      brd.close();

    } catch (Exception e) {
      // Read or parse errors are printed, and the method then reports no tracer.
      e.printStackTrace();
    }

    return false;
  }

  /**
   * 判断是否可调试
   */
  public static boolean isDebuggable(Context context) {
    // Tests the FLAG_DEBUGGABLE bit of the app's flags.
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
