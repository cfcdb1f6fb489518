/*
 * Reports a failed activity launch. It joins the exception's stack frames into newline-separated
 * text. It wraps that text in a new Exception for LogUtils2, along with the target class's simple
 * name, SDK level, ROM display string and app version name and code.
 */
package app.pay.complete;

import android.content.ActivityNotFoundException;
import android.os.Build;

import app.util2.SystemUtils2;
import app.util3.LogUtils2;

public class ActivityOpenFailureReporter {
    public static void reportOpenFailure(Class cls, ActivityNotFoundException e) {
        StringBuilder stringBuilder = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            stringBuilder.append(stackTraceElement.toString()).append("\n");
        }
        LogUtils2.reportException(new Exception("打开"
                + cls.getSimpleName() + "失败\n"
                + "android系统版本:" + Build.VERSION.SDK_INT
                + "\nrom版本信息:" + Build.DISPLAY
                + "\nversionName:" + SystemUtils2.getAppVersionName()
                + "\nversionCode:" + SystemUtils2.getAppVersionCode()
                + "\n堆栈信息:\n" + stringBuilder.toString()
        ));
    }
}
