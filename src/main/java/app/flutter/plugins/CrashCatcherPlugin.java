/*
 * Turns crash reports sent from Dart over a method channel into Firebase Crashlytics non-fatal
 * records. For a crash_catcher call it builds a Java Exception whose message is the exception
 * argument. It replaces the exception's stack trace with frames rebuilt from the
 * stackTraceElements list of maps, sets custom keys for the exception text and context, and then
 * records it. No result is sent back, and failures are only logged.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util3.LogUtils2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * crashcatch -> crashlytics 接入
 */
public class CrashCatcherPlugin extends MethodChannelPlugin {

    public boolean isEnabled() {
        return true;
    }

    @Override
    public String channelName() {
        return "yx_flutter_crashcatcher";
    }

    /**
     * Converts one map such as {class: Foo, method: bar, file: a.dart, line: 12} into the frame
     * Foo.bar(a.dart:12). A missing class becomes an empty string and a missing line becomes -1. A
     * missing method or a non-numeric line throws inside the try, so null is returned and the
     * caller drops that frame.
     */
    public final StackTraceElement toStackTraceElement(Map<String, String> stackMap) {
        try {
            String file = stackMap.get("file");
            String lineStr = stackMap.get("line");
            String className = stackMap.get("class");
            String method = stackMap.get("method");
            return new StackTraceElement(className == null ? "" : className, method, file, lineStr == null ? -1 : Integer.parseInt(lineStr));
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if (isEnabled() && "crash_catcher".equals(call.method)) {
                super.onMethodCall(call, result);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

                String exceptionString = call.argument("exception");
                Exception exception = new Exception(exceptionString);
                List<Map<String, String>> stackList = call.argument("stackTraceElements");
                List<StackTraceElement> stackTraceElements = new ArrayList<>();
                // Without a list, the exception keeps the Java stack captured where it was
                // constructed above; with a list whose entries all fail, the stack becomes empty.
                if (stackList != null) {
                    for (Map<String, String> stack : stackList) {
                        StackTraceElement element = toStackTraceElement(stack);
                        if (element != null) {
                            stackTraceElements.add(element);
                        }
                    }
                    exception.setStackTrace(stackTraceElements.toArray(new StackTraceElement[0]));
                }
                // Keys are set before recordException so that this report carries them.
                if (exceptionString != null) {
                    crashlytics.setCustomKey("exception", exceptionString);
                }
                String context = call.argument("context");

                if (context != null) {
                    // A context of build is stored as "thrown build".
                    crashlytics.setCustomKey("reason", "thrown " + context);
                }

                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        } catch (Exception e) {
            LogUtils2.error("FlutterPlugin", channelName() + ": " + "error");
            e.printStackTrace();
        }

    }
}
