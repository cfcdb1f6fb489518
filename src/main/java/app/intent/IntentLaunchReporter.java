/*
 * Turns an ActivityNotFoundException raised while opening a page into one reported Exception. Its
 * message carries the page's simple class name, the SDK level, the ROM display string, the app
 * version name and code, and the original stack trace.
 */
package app.intent;

import android.content.ActivityNotFoundException;
import android.os.Build;

import com.netease.talnolor.common.util.LogUtil;

import util.clock.SystemUtil2;

/**
 * 启动的时候找不到页面或者其他的原因的时候，需要上报信息
 */
public class IntentLaunchReporter {
    /**
     * 汇报找不到页面的异常
     *
     * @param activityClass 页面类
     * @param exception     异常信息，包括对应页面的堆栈
     */
    public static void reportLaunchFailure(Class activityClass, ActivityNotFoundException exception) {
        // Each frame of the original exception goes on its own line. The new Exception's own stack
        // would only show this reporting call.
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTraceElements = exception.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            sb.append(stackTraceElement.toString()).append("\n");
        }
        String errorMessage = "打开" + activityClass.getSimpleName() + "失败\n"
                + "android系统版本:" + Build.VERSION.SDK_INT + "\n"
                + "rom版本信息:" + Build.DISPLAY + "\n"
                + "versionName:" + SystemUtil2.getAppVersionName() + "\n"
                + "versionCode:" + SystemUtil2.getAppVersionCode() + "\n"
                + "堆栈信息:" + "\n" + sb.toString();
        // Everything is packed into the message of a plain Exception, so LogUtil.reportException
        // receives the text rather than the original exception object.
        Exception runtimeException = new Exception(errorMessage);
        LogUtil.reportException(runtimeException);
    }

}
