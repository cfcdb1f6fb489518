/*
 * Resolves the current process's name and whether it is the app's main process.
 * getCurrentProcessName caches the name in a static field. findProcessName looks the pid up in
 * ActivityManager's running-process list and falls back to the first line of /proc/<pid>/cmdline.
 * isMainProcess compares the result with the package name, which Android uses as the main
 * process's name.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class ProcessUtils {
    public static String processName;

    /**
     * 得到当前进程的pid
     */
    public static int getPid() {
        return Process.myPid();
    }

    /**
     * 得到当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        // The check is for empty, not only null, so a cached empty name triggers a fresh lookup.
        if (TextUtils.isEmpty(processName)) {
            processName = findProcessName(context, getPid());
        }
        return processName;
    }


    /**
     * Returns the trimmed first line of the pid's cmdline file. trim also strips the trailing NUL
     * terminator, e.g. "com.example.app\0" becomes "com.example.app". On any read failure,
     * including an empty file whose readLine is null, it prints the stack trace and returns
     * "unknown_process_name".
     */
    public static String getProcessNameFromProc(int pid) {
        String processName = "unknown_process_name";
        try {
            try {
                File cmdline = new File("/proc/" + pid + "/cmdline");
                try (BufferedReader reader = new BufferedReader(new FileReader(cmdline))) {
                    processName = reader.readLine().trim();
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // errors are passed on only when no name was read
            if (TextUtils.isEmpty(processName)) {
                throw t;
            }
            return processName;
        }
        if (TextUtils.isEmpty(processName)) {
            processName = "unknown_process_name";
        }
        return processName;
    }

    /**
     * 通过给定的pid，试图获取当前运行进程名
     */
    public static String findProcessName(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, in which case the loop is skipped and /proc is
        // read instead.
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                if (pid == processInfo.pid) {
                    return processInfo.processName;
                }
            }
        }

        // Reached when the list is null or has no entry for this pid.
        String processName = getProcessNameFromProc(pid);

        return processName;
    }

    /**
     * 是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        // For example, with package com.example.app the process com.example.app gives true, and a
        // process named com.example.app:push gives false.
        String currentProcessName = getCurrentProcessName(context);
        return TextUtils.equals(context.getPackageName(), currentProcessName);
    }
}
