/*
 * Holds the remote setting "NEPLoadingDialogOptimizeConfig": the instance is passed to
 * ConfigQuery.queryCfg, and json() fills it from the "AOS" object. resolveDelay returns the
 * configured delay for a URL only when the URL, the current network type and HttpClient's
 * high-speed check all pass. NpmSpeedMonitor reads minNetworkSpeed and referenceDataSize to decide
 * how many speed samples to keep and how fast they must be.
 */
package diagnostics;

import android.content.Context;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.qconfig.ConfigQuery;
import com.netease.epay.sdk.base.qconfig.IConfigFromJson;
import com.netease.epay.sdk.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadingOptimizeConfig implements IConfigFromJson {

    public static LoadingOptimizeConfig instance;

    public List<String> urlWhiteList;
    public long delayMs;

    public long minNetworkSpeed;
    public List<String> networkTypes;
    public int referenceDataSize = 3;

    /**
     * Becomes true once json() receives a non-null object, even one without "AOS".
     */
    public boolean loaded;

    public static LoadingOptimizeConfig getInstance() {
        // 单例模式
        if (instance != null) {
            return instance;
        }

        // Until a load succeeds nothing is cached, so each getInstance call queries the config
        // again.
        LoadingOptimizeConfig instance = new LoadingOptimizeConfig();

        ConfigQuery.getInstance().queryCfg("NEPLoadingDialogOptimizeConfig", instance);

        // 只缓存成功加载的配置
        if (instance.loaded) {
            LoadingOptimizeConfig.instance = instance;
        }

        return instance;
    }

    public long resolveDelay(Context context, String url) {
        // The checks run left to right and stop at the first false. For example, a whitelisted URL
        // on a listed network type still gets 0 unless isHighSpeedNetwork() is true.
        if (isUrlMatch(url) && isNetworkTypeMatch(context) && HttpClient.isHighSpeedNetwork()) {
            return getDelayMs();
        }

        return 0;
    }

    public boolean isNetworkTypeMatch(Context context) {
        // A null or empty list matches nothing, while a "*" entry matches every network type.
        if (networkTypes == null || networkTypes.isEmpty()) {
            return false;
        }
        if (networkTypes.contains("*")) {
            return true;
        }

        long start = System.currentTimeMillis();
        String currentNetworkType = BaseData.networkType;
        LogUtil.d("LoadingOptConfig", "isNetworkTypeMatch: networkType = " + currentNetworkType + ", cost = " + (System.currentTimeMillis() - start));

        return networkTypes.contains(currentNetworkType);
    }

    public boolean isUrlMatch(String url) {
        // Same rule as for network types: null or empty means no URL gets a delay, "*" means all
        // do, and otherwise the string must match exactly.
        if (urlWhiteList == null || urlWhiteList.isEmpty()) {
            return false;
        }
        if (urlWhiteList.contains("*")) {
            return true;
        }
        return urlWhiteList.contains(url);
    }

    @Override
    public IConfigFromJson json(JSONObject json) {
        if (json == null) {
            return this;
        }

        loaded = true;

        JSONObject aos = json.optJSONObject("AOS");
        if (aos != null) {
            JSONArray urlWhiteList = aos.optJSONArray("urlWhiteList");
            if (urlWhiteList != null) {
                this.urlWhiteList = new ArrayList<>();
                for (int i = 0; i < urlWhiteList.length(); i++) {
                    this.urlWhiteList.add(urlWhiteList.optString(i));
                }
            }

            // Missing keys become 0 through optLong/optInt. So a config without
            // "referenceDataSize" replaces the default 3 with 0, and a missing delay makes
            // resolveDelay return 0 either way.
            this.delayMs = aos.optLong("delay");
            this.referenceDataSize = aos.optInt("referenceDataSize");
            this.minNetworkSpeed = aos.optLong("minNetworkSpeed");

            JSONArray networkTypes = aos.optJSONArray("networkTypes");
            if (networkTypes != null) {
                this.networkTypes = new ArrayList<>();
                for (int i = 0; i < networkTypes.length(); i++) {
                    this.networkTypes.add(networkTypes.optString(i));
                }
            }
        }

        return this;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getMinNetworkSpeed() {
        return minNetworkSpeed;
    }

    public int getReferenceDataSize() {
        return referenceDataSize;
    }
}
