/*
 * Adds an "env" error FC8807 when the calling process is not the app's main process. The current
 * process name is found by matching this process's pid in ActivityManager's running-process list.
 * It is then compared with the application package name, which Android uses as the main process
 * name by default.
 */
package diagnostics;

import android.app.ActivityManager;
import android.content.Context;

public class MainProcessCheck implements SdkCheck {

    public Context context;

    public MainProcessCheck(Context context) {
        this.context = context;
    }

    @Override
    public void check(CheckCollector collector) {
        if (!isMainProcess(context)) {
            CheckError error = new CheckError();
            error.category = "env";
            error.code = "FC8807";
            error.message = "不支持非主进程调用";
            error.tip = "请切换到主进程调用支付SDK";
            collector.addError(error);
        }
    }

    public String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns "" when the list is unavailable or holds no entry for this pid.
        if (am.getRunningAppProcesses() == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    public boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        String packageName = context.getApplicationContext().getPackageName();
        return packageName.equals(processName);
    }
}
