/*
 * Records analytics events from Dart through Tracker. recordEvent reads eventName, pageName,
 * toPageOption and eventParameters, calls one of two Tracker methods, and answers success with
 * null. Other methods get notImplemented.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import app.util3.LogUtils2;

import yxs.core.Tracker;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 数据埋点
 */
public class StatisticsPlugin extends MethodChannelPlugin {

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if ("recordEvent".equals(call.method)) {
                Map<String, Object> arguments = (Map<String, Object>) call.arguments;

                String eventName = (String) arguments.get("eventName");
                String pageName = (String) arguments.get("pageName");
                // toPageOption must be present as an Integer; a missing value fails on unboxing,
                // and the catch then replies with an error carrying the exception message.
                int toPageOption = (Integer) arguments.get("toPageOption");
                Map<String, Object> eventArgs = (Map<String, Object>) arguments.get("eventParameters");

                // A non-zero option uses trackEventWithExtras; zero uses
                // trackToPageEventWithExtras.
                if (toPageOption != 0) {
                    Tracker.getInstance().trackEventWithExtras(eventName, pageName, eventArgs);
                } else {
                    Tracker.getInstance().trackToPageEventWithExtras(eventName, pageName, eventArgs);
                }
                result.success(null);
            } else {
                result.notImplemented();
            }
        } catch (Exception e) {
            LogUtils2.error("FlutterPlugin", channelName() + ": " + "error");
            e.printStackTrace();
            result.error("error", e.getMessage(), null);
        }
    }

    @Override
    public String channelName() {
        return "flutter_statistics_plugin";
    }
}
