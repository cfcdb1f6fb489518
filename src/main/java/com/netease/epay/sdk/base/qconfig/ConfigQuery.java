/*
 * Keeps an in-memory map of remote configuration entries keyed by config key, seeded from a table
 * of built-in defaults and refreshed from the server. preInit must run first: for each default key
 * it builds a ConfigObj with an empty hash, passes it through the database query, and caches the
 * result. query and queryCfg then read only from that map. sync sends every cached key with its
 * hash to "query_config.data", merges the returned entries into the map, saves them asynchronously
 * and rebuilds dmConfigs. That field is shared state, reassigned by preInit and by each non-empty
 * sync reply.
 */
package com.netease.epay.sdk.base.qconfig;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.epay.sdk.base.db.DataSupport;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigQuery {

    public static ConfigQuery instance = new ConfigQuery();
    /**
     * Keyed by config key; preInit and sync both write to it, and every read goes through query.
     */
    public ConcurrentHashMap<String, ConfigObj> configCache = new ConcurrentHashMap<>(16);

    public SdkDmConfigs dmConfigs;
    /**
     * Every key listed here is seeded into the cache by preInit; a key absent from this map is
     * only cached once sync returns it. The static-urls entry defaults to empty text, which
     * queryCfg treats as having no JSON.
     */
    public static HashMap<String, String> defaults = new HashMap<String, String>() {{
        put(ConfigConstants.KEY_RISK_DEVICE_SWITCH, ConfigConstants.RISK_DEVICE_SWITCH_DEFAULT);
        put(ConfigConstants.KEY_DC_BATCH_HUBBLE_CONFIG, "{\"AOS\":{\"enableBatchHubblePost\":true,\"batchSize\":6}}");
        put(ConfigConstants.KEY_ADD_CARD_NAME_REG, ConfigConstants.ADD_CARD_NAME_REG_DEFAULT);
        put(ConfigConstants.KEY_KAOLA_PAY_CONFIG, ConfigConstants.KAOLA_PAY_CONFIG_DEFAULT);
        put(ConfigConstants.KEY_NEP_YIDUN, ConfigConstants.NEP_YIDUN_DEFAULT);
        put(ConfigConstants.KEY_SDK_AOS_CONFIG_JSON, ConfigConstants.SDK_AOS_CONFIG_JSON_DEFAULT);
        put(ConfigConstants.KEY_STATIC_URLS, "");
    }};

    public static ConfigQuery getInstance() {
        return instance;
    }

    public SdkDmConfigs getDmConfigs(){
        return dmConfigs;
    }

    public void preInit() {

        // Seeding runs only on an empty cache, so calling preInit again keeps the values already
        // merged by sync; dmConfigs is still rebuilt on each call.
        if (configCache.size() == 0) {
            //内存中默认设置
            Iterator<Map.Entry<String, String>> it = defaults.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();

                // 本地数据库取数据，然后拿来和网络数据比较hash
                ConfigObj o = (ConfigObj) new ConfigObj(key, value, "").query();
                configCache.put(key, o);
            }
        }
        dmConfigs = (SdkDmConfigs) queryCfg(ConfigConstants.KEY_SDK_AOS_CONFIG_JSON, new SdkDmConfigs());
    }

    //内存级读取本地配置
    public String query(String configKey) {
        // Returns null for a key that was never cached, including every key before preInit has
        // run, and logs an error.
        ConfigObj obj = configCache.get(configKey);
        if (obj != null) {
            return obj.value;
        } else {
            LogUtil.e("ConfigQuery:U must call init() first !!!");
            return null;
        }
    }

    public IConfigFromJson queryCfg(String key, IConfigFromJson configFromJson) {
        String json = query(key);
        // The passed object comes back unchanged when the value is null, empty or not parseable as
        // a JSON object. Otherwise the object returned by its json method is used, which may be a
        // different instance.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject o = new JSONObject(json);
                if (configFromJson != null) {
                    configFromJson = configFromJson.json(o);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return configFromJson;
    }

    public void sync(Context context, JSONObject body) {
        sync(context, body, null);
    }

    public void sync(Context context, JSONObject body, ISyncCallBack callBack) {
        JSONArray queryArray = new JSONArray();

        // Each non-null cached entry is sent as its key paired with the hash currently held for
        // it.
        for (Map.Entry<String, ConfigObj> entry : configCache.entrySet()) {
            if (entry.getValue() != null) {
                JSONObject singleObj = new JSONObject();
                try {
                    singleObj.put("configKey", entry.getValue().key);
                    singleObj.put("configValueHash", entry.getValue().hash);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                queryArray.put(singleObj);
            }
        }

        // The caller's body is reused and gains the configQuery array; a null body is replaced by
        // a new object.
        if (body == null) {
            body = new JSONObject();
        }
        try {
            body.put("configQuery", queryArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The activity argument is the context itself only when that context is a
        // FragmentActivity; any other context is passed as null.
        HttpClient.startRequest("query_config.data", body, false, context instanceof FragmentActivity ? (FragmentActivity) context : null, new BaseNetCallback<ConfigInfosResponse>() {
            @Override
            public void success(FragmentActivity activity, ConfigInfosResponse response) {
                // An empty or missing list changes nothing and does not call callBack.
                if (response != null && response.configInfos != null && response.configInfos.size() > 0) {
                    List<ConfigObj> toSaVeToLocal = new ArrayList<>();
                    for (ConfigObj o : response.configInfos) {
                        // Entries missing a key, value or hash are left out of both the cache and
                        // the save, so a partial entry never overwrites a cached value.
                        if (o.key != null && o.value != null && o.hash != null) {
                            toSaVeToLocal.add(o);
                            configCache.put(o.key, o);
                        }
                    }

                    DataSupport.asyncSaveAll(toSaVeToLocal);
                    // dmConfigs is rebuilt from a fresh SdkDmConfigs after the merge, so callBack
                    // sees the server's value for the AOS config key whenever one arrived.
                    dmConfigs = (SdkDmConfigs) queryCfg(ConfigConstants.KEY_SDK_AOS_CONFIG_JSON, new SdkDmConfigs());
                    if (callBack != null) {
                        callBack.success(dmConfigs);
                    }
                }
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse response) {
                // On failure, callBack still receives the dmConfigs built earlier, and the method
                // then returns false, as the base class does.
                if (callBack != null) {
                    callBack.success(dmConfigs);
                }
                return super.parseFailureBySelf(response);
            }
        }, false);
    }

    /**
     * Hands a page's message to the host app as a local broadcast "epaysdk.message", with the
     * command and the message as extras.
     */
    public static void sendMessageToApp(Context context, String command, String msg) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("epaysdk.message");
        intent.putExtra("command", command);
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
