/*
 * Converts a flat map into a JSONObject and passes it, with AppInfo, to the registered statistic
 * under the tag "mobile_monitor". The sink's log callbacks are relayed to a MonitorCallback.
 * putAll keeps only string, boolean and number values; anything else, including nested maps, is
 * reported through MonitorUtils.reportException instead of being written.
 */
package app.monitor2;

import android.text.TextUtils;

import app.bridge2.LogSink;

import com.netease.cloudmusic.android.corona.monitor.MonitorException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder2 {
    public final void putAll(JSONObject dst, Map<String, Object> src, String prefix) {
        if (src == null || src.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Object> entry : src.entrySet()) {
            String key = entry.getKey();

            // Empty or null keys and null values are skipped silently, with no report.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            Object valueObj = entry.getValue();
            if (valueObj == null) {
                continue;
            }

            try {
                // 普通方式，bool，number，string等
                if (MonitorUtils.isString(valueObj) ||
                        MonitorUtils.isBoolean(valueObj) ||
                        MonitorUtils.isNumber(valueObj)) {
                    if (TextUtils.isEmpty(prefix)) {
                        dst.put(key, valueObj);
                    } else {
                        // A prefix of "ctx_" turns key "a" into "ctx_a"; buildAndReport passes
                        // null, so its keys stay unchanged.
                        dst.put(prefix + key, valueObj);
                    }
                    continue;
                }
            } catch (JSONException e) {
                // A JSONException, such as one caused by a NaN double, is printed and then falls
                // through to the illegal-type report below.
                e.printStackTrace();
            }
            MonitorUtils.reportException(new IllegalArgumentException("illegal json value type, "
                    + key + " -> " + valueObj + " of " + valueObj.getClass()));
        }
    }

    public Object buildAndReport(Map<String, Object> data, AppInfo appInfo, MonitorCallback callback) throws MonitorException {
        JSONObject json = new JSONObject();
        putAll(json, data, null);
        String jsonString = json.toString();

        // getStatistic returns null until MonitorUtils.setStatistic is called, so a statistic must
        // be registered before any event is reported.
        MonitorUtils.getStatistic().logJson("mobile_monitor", json, appInfo, new LogSink() {
            @Override
            public void logMessage(String logTag, String logMessage) {
                callback.onEvent(logTag, logMessage);
            }

            @Override
            public void logEvent(String logTag, String eventCode, String eventName) {
                callback.onEventDetail(logTag, eventCode, eventName);
            }
        });
        return jsonString;
    }
}
