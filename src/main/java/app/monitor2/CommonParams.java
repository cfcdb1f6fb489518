/*
 * Builds the shared parameters merged into every monitoring event. Fixed values are read once from
 * AppInfo and the device at construction, and value providers are evaluated each time fillParams
 * runs. fillParams first rejects empty keys and any "_"-prefixed key that is not one of the known
 * shared keys, then writes both groups into the caller's map. Both init methods must run before
 * fillParams, because the key check reads the two maps they fill.
 */
package app.monitor2;

import android.text.TextUtils;

import app.util5.NetworkUtils;
import app.util5.SdkInitializer;
import app.util5.SystemUtils;
import com.netease.cloudmusic.android.corona.monitor.MonitorException;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    /**
     * Supplies a value that is computed at the moment fillParams runs, not at construction.
     */
    public interface ValueProvider<T> {
        T get();
    }

    public final Map<String, Object> commonParams = new HashMap<>();
    public final Map<String, ValueProvider> dynamicParams = new HashMap<>();


    public CommonParams(AppInfo appInfo) {
        initCommonParams(appInfo);
        initDynamicParams();
    }

    // 检查和填充全局公参
    public Map<String, Object> fillParams(Map<String, Object> data, boolean forOnce) throws MonitorException {
        // 检查data中的key是否合法
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                throw new MonitorException("empty data key: " + entry.getKey());
            }

            // Keys beginning with "_" are reserved, so "_model" passes because it is a fixed key,
            // while "_foo" throws.
            if (entry.getKey().startsWith("_")) {
                if (!commonParams.containsKey(entry.getKey()) && !dynamicParams.containsKey(entry.getKey())) {
                    throw new MonitorException("illegal data key: " + entry.getKey());
                }
            }
        }

        // 填充固定value的全局公参
        for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
            // With forOnce false the shared value overwrites the caller's, so data {"appname":
            // "x"} ends up with AppInfo's name; with forOnce true, "x" is kept.
            if (!forOnce || !data.containsKey(entry.getKey())) {
                data.put(entry.getKey(), entry.getValue());
            }
        }

        // 填充经常变化的、固定格式的全局公参
        for (Map.Entry<String, ValueProvider> entry : dynamicParams.entrySet()) {
            if (!forOnce || !data.containsKey(entry.getKey())) {
                data.put(entry.getKey(), entry.getValue().get());
            }
        }

        // Returns the same map that was passed in, mutated in place.
        return data;
    }


    // 初始化不变参数
    public void initCommonParams(AppInfo appInfo) {
        commonParams.put("buildver", appInfo.getBuilderVer());

        commonParams.put("appname", appInfo.getAppName());
        commonParams.put("_appChannel", appInfo.getChannel());

        // A null model falls back to the string "unknown".
        commonParams.put("_model", SystemUtils.Companion.getModel() != null ? SystemUtils.Companion.getModel() : "unknown");
        commonParams.put("_osName", "android");
        commonParams.put("_brand", SystemUtils.Companion.getBrand() != null ? SystemUtils.Companion.getBrand() : "unknown");

        commonParams.put("runtime", SystemUtils.Companion.is64Bit() ? "64-bit" : "32-bit");
    }


    // 初始化可变参数
    public final void initDynamicParams() {
        dynamicParams.put("netstatus", new ValueProvider() {
            @Override
            public Object get() {
                // Any exception from the network lookup becomes the string "null", so filling
                // never fails at this step.
                try {
                    return NetworkUtils.getNetworkStatus(SdkInitializer.contextHolder.get());
                } catch (Exception e) {
                    return "null";
                }
            }
        });
    }
}
