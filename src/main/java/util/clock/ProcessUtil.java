/*
 * Identifies the current process by reading /proc/<pid>/cmdline and caching the name in a static
 * field. isMainProcess compares that name with the package name.
 */
package util.clock;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ProcessUtil {

    @Nullable
    public static String processName;
    public static String getProcessName(Context context) {
        // Only an empty cache triggers a read, and failures return a placeholder, so the
        // placeholder is cached too and no later reread happens.
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName(myPid());
        }
        return processName;
    }

    public static String readProcessName(int pid) {
        String processName = "unknown_process_name";
        try {
            try {
                try (BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/" + pid + "/cmdline")))) {
                    // cmdline ends in NUL bytes, and trim strips them because it removes every
                    // character up to the space.
                    processName = reader.readLine().trim();
                    return processName;
                }
            } catch (Exception e) {
                // Read failures are printed and fall through to the placeholder. This includes a
                // NullPointerException from a null line when the file is empty.
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // errors are rethrown only when no name has been read
            if (TextUtils.isEmpty(processName)) {
                throw t;
            }
            return processName;
        }
        return (!TextUtils.isEmpty(processName)) ? processName : "unknown_process_name";
    }

    public static boolean isMainProcess(Context context) {
        // True only for an exact match, e.g. "com.app" but not "com.app:push".
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }

    public static int myPid() {
        return android.os.Process.myPid();
    }
}
