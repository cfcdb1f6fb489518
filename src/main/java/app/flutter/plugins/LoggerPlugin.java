/*
 * Writes log lines sent from Dart into LogUtils2. A logMessage call supplies file, line, message
 * and level strings. buildMessage joins the first three, and logAtLevel picks the LogUtils2 method
 * from the numeric level. Nothing is returned to Dart.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import app.util3.LogUtils2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;

/**
 * flutter logger 日志接入
 */

public class LoggerPlugin extends MethodChannelPlugin {

    @Override
    public String channelName() {
        return "talnolor_flutter_logger";
    }

    public final String orEmpty(String string) {
        return string == null ? "" : string;
    }

    public final String buildMessage(@NonNull MethodCall call) throws Exception {
        String file = orEmpty(call.argument("file"));
        String line = orEmpty(call.argument("line"));
        String message = orEmpty(call.argument("message"));
        return String.format(Locale.CHINA, "[%s:%s]:%s", file, line, message);
    }

    /**
     * Levels 0 to 4 map to verbose, debug, info, warn and reportError; any other number is
     * dropped.
     */
    public final void logAtLevel(int level, String message) {
        switch (level) {
            case 0: {
                LogUtils2.verboseMessage(message);
                break;
            }
            case 1: {
                LogUtils2.debugMessage(message);
                break;
            }
            case 2: {
                LogUtils2.infoMessage(message);
                break;
            }
            case 3: {
                LogUtils2.warnMessage(message);
                break;
            }
            case 4: {
                LogUtils2.reportError(message);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if ("logMessage".equals(call.method)) {
                super.onMethodCall(call, result);
                String message = buildMessage(call);
                // Without a level, the message is built but not logged. The level must be a
                // decimal string such as "3"; a non-numeric string throws and ends in the catch
                // below.
                if (call.hasArgument("level")) {
                    String levelStr = call.argument("level");
                    if (levelStr != null) {
                        int level = Integer.parseInt(levelStr);
                        logAtLevel(level, message);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.error("FlutterPlugin", channelName() + ": " + "error");
            e.printStackTrace();
        }
    }
}
