/*
 * Holds the remote setting "NEPNetPerformanceMonitorConfig": the instance is passed to
 * ConfigQuery.queryCfg, and json() fills it from the "aos" object. shouldMonitor allows monitoring
 * when the host package is whitelisted and the SDK version string is not blacklisted. reset drops
 * the cached instance so that the next getInstance queries again.
 */
package diagnostics;

import android.content.Context;

import com.netease.epay.sdk.base.qconfig.ConfigQuery;
import com.netease.epay.sdk.base.qconfig.IConfigFromJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMonitorConfig implements IConfigFromJson {

    public static NetMonitorConfig instance;

    public List<String> packageWhiteList;
    public List<String> sdkVersionBlackList;
    public List<String> h5cFocusApis;

    public boolean loaded;

    public static NetMonitorConfig getInstance() {
        // 单例模式
        if (instance != null) {
            return instance;
        }

        // A load that never reaches json() with data leaves loaded false. This instance is still
        // returned, but the next call queries again.
        NetMonitorConfig instance = new NetMonitorConfig();

        ConfigQuery.getInstance().queryCfg("NEPNetPerformanceMonitorConfig", instance);

        // 只缓存成功加载的配置
        if (instance.loaded) {
            NetMonitorConfig.instance = instance;
        }

        return instance;
    }

    public final boolean isPackageAllowed(Context context) {
        // No context or no whitelist means not allowed. A "*" entry allows any package; otherwise
        // the host's package name must be listed exactly.
        if (context == null || packageWhiteList == null) {
            return false;
        }
        if (packageWhiteList.contains("*")) {
            return true;
        }
        return packageWhiteList.contains(context.getPackageName());
    }

    public final boolean isSdkVersionBlocked(String sdkVersion) {
        // A missing blacklist or a missing version blocks nothing.
        if (sdkVersionBlackList == null || sdkVersion == null) {
            return false;
        }
        return sdkVersionBlackList.contains(sdkVersion);
    }

    @Override
    public IConfigFromJson json(JSONObject json) {
        if (json == null) {
            return this;
        }

        loaded = true;

        // The key here is lowercase "aos". A config without it still sets loaded and leaves the
        // lists null, so isPackageAllowed returns false.
        JSONObject aos = json.optJSONObject("aos");
        if (aos != null) {
            JSONArray pkgWhiteList = aos.optJSONArray("pkgWhiteList");
            if (pkgWhiteList != null) {
                this.packageWhiteList = new ArrayList<>();
                for (int i = 0; i < pkgWhiteList.length(); i++) {
                    this.packageWhiteList.add(pkgWhiteList.optString(i));
                }
            }

            JSONArray sdkVersionBlackList = aos.optJSONArray("sdkVersionBlackList");
            if (sdkVersionBlackList != null) {
                this.sdkVersionBlackList = new ArrayList<>();
                for (int i = 0; i < sdkVersionBlackList.length(); i++) {
                    this.sdkVersionBlackList.add(sdkVersionBlackList.optString(i));
                }
            }

            JSONArray h5cFocusApiList = aos.optJSONArray("h5cFocusApiList");
            if (h5cFocusApiList != null) {
                this.h5cFocusApis = new ArrayList<>();
                for (int i = 0; i < h5cFocusApiList.length(); i++) {
                    this.h5cFocusApis.add(h5cFocusApiList.optString(i));
                }
            }
        }

        return this;
    }

    public static void reset() {
        instance = null;
    }

    public boolean shouldMonitor(Context context) {
        // Example: whitelist ["*"] with a blacklist containing "android7.12.25" gives false; the
        // same whitelist without that entry gives true.
        return isPackageAllowed(context) && !isSdkVersionBlocked("android7.12.25");
    }
}
