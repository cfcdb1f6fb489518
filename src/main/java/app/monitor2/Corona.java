/*
 * Validates a named event, merges in the shared parameters, turns the result into JSON and hands
 * it to the statistic sink, then logs the outcome. Validation failures are logged and swallowed
 * rather than thrown to the caller.
 */
package app.monitor2;

import android.text.TextUtils;

import app.util5.SystemUtils;
import com.netease.cloudmusic.android.corona.monitor.MonitorException;

import java.util.Map;

public class Corona {
    public final JsonBuilder2 jsonBuilder = new JsonBuilder2();

    /**
     * 上报自定义事件（不支持嵌套json-string）
     *
     * @param name 事件名称
     * @param data 自定义数据
     */
    public void reportEvent(String name, Map<String, Object> data, AppInfo appInfo, MonitorCallback monitorCallback) {
        try {
            // Built on each call, so AppInfo and the device values are read afresh every time.
            CommonParams commonParams = new CommonParams(appInfo);

            if (TextUtils.isEmpty(name)) {
                throw new MonitorException("empty name: " + name);
            }
            if (data == null || data.isEmpty()) {
                throw new MonitorException("empty data: " + data);
            }
            // The name is only checked and logged here; it is not added to the map.
            data = commonParams.fillParams(data, false);

            Object jsonString = jsonBuilder.buildAndReport(data, appInfo, monitorCallback);

            SystemUtils.Companion.debugLog("Corona",
                    String.format("name: %s, %s", name, jsonString));
        } catch (MonitorException e) {
            SystemUtils.Companion.debugLog("Corona",
                    String.format("ERROR! name: %s, data: %s, exception: %s", name, data, e));
            e.printStackTrace();
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, and that load creates the shared
     * instance.
     */
    public static class InstanceHolder {
        public static Corona instance = new Corona();
    }

    public static Corona getInstance() {
        return InstanceHolder.instance;
    }
}
