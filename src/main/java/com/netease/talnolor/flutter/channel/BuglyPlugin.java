/*
 * Receives Dart crash reports on the yx_flutter_crashcatcher method channel and posts them to
 * Bugly as caught exceptions. For crash_catcher it wraps the exception text and context in a
 * DartException and converts each frame map to a StackTraceElement. Frames that fail to convert
 * are dropped, and the rest become the exception's stack trace before it is posted. Exceptions
 * during handling are logged, not rethrown.
 */
package com.netease.talnolor.flutter.channel;

import androidx.annotation.Nullable;

import com.netease.talnolor.common.util.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.flutter.plugins.MethodChannelPlugin;
public class BuglyPlugin extends MethodChannelPlugin {

    /**
     * Holds the Dart error text as its message and the optional context, which toString appends.
     */
    public static class DartException extends RuntimeException {
        public final String context;

        public DartException(String message, @Nullable String context) {
            super(message);
            this.context = context;
        }

        @Override
        public String toString() {
            return "DartException{" + super.toString() + "'context='" + context + "'}";
        }
    }

    /**
     * A missing class becomes "" and a missing line becomes -1. A non-numeric line or a missing
     * method makes construction throw, so the frame comes back null; e.g. {class: A, method: m,
     * line: "x"} gives null.
     */
    public final StackTraceElement toStackTraceElement(Map<String, String> info) {
        try {
            String file = info.get("file");
            String lineStr = info.get("line");
            String className = info.get("class");
            String method = info.get("method");
            if (className == null) {
                className = "";
            }
            int line = lineStr == null ? -1 : Integer.parseInt(lineStr);
            return new StackTraceElement(className, method, file, line);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            if ("crash_catcher".equals(call.method)) {
                super.onMethodCall(call, result);
                String exceptionStr = call.argument("exception");
                String context = call.argument("context");
                DartException exception = new DartException(exceptionStr, context);
                List<Map<String, String>> traces = call.argument("stackTraceElements");
                List<StackTraceElement> elements = new ArrayList<>();
                if (traces != null) {
                    for (Map<String, String> trace : traces) {
                        StackTraceElement element = toStackTraceElement(trace);
                        if (element != null) {
                            elements.add(element);
                        }
                    }
                    // Replaced only when a list was sent; otherwise the exception keeps the Java
                    // stack captured when it was created here.
                    exception.setStackTrace(elements.toArray(new StackTraceElement[0]));
                }
                CrashReport.postCatchedException(exception);
            }
        } catch (Exception e) {
            LogUtil.logError("FlutterPlugin", channelName() + ": error");
            e.printStackTrace();
        }
    }

    @Override
    public String channelName() {
        return "yx_flutter_crashcatcher";
    }
}
