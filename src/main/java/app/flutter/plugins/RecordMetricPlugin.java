/*
 * Forwards metrics sent from Dart to MetricReporter. A recordMetric call carries a map with name,
 * tags and fields; no result is returned.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import app.metrics.report.MetricReporter;

import app.util3.LogUtils2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * flutter 指标数据上报
 */

public class RecordMetricPlugin extends MethodChannelPlugin {
    @Override
    public String channelName() {
        return "yx_flutter_caesar";
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if ("recordMetric".equals(call.method)) {
                super.onMethodCall(call, result);
                // A non-map argument throws a ClassCastException here, which is only logged.
                Map<String, Object> arguments = (Map<String, Object>) call.arguments();
                if (arguments != null) {
                    Object name = arguments.get("name");
                    // Without a String name nothing is reported. Tags or fields that are not maps
                    // are passed as null, so {name: load, tags: "x", fields: {ms: 120}} reports
                    // load with null tags and fields {ms: 120}.
                    if (name instanceof String) {
                        Object tags = arguments.get("tags");
                        Object fields = arguments.get("fields");
                        Map<String, Object> tagsMap = tags instanceof Map ? (Map<String, Object>) tags : null;
                        Map<String, Object> fieldsMap = fields instanceof Map ? (Map<String, Object>) fields : null;
                        MetricReporter.report(String.valueOf(name), tagsMap, fieldsMap);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.error("FlutterPlugin", channelName() + ": " + "error");
            e.printStackTrace();
        }
    }
}
