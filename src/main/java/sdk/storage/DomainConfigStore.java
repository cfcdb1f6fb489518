/*
 * Persists resolver state in shared preferences through SpUtils: a session id, per-network domain
 * records and the server list. init must supply a Context first; until then writes do nothing and
 * reads return null or an empty string. Domain records are stored as one preference per network
 * name, each value a JSON object mapping a domain to its record's string form, and loadDomains
 * rebuilds the nested map that DomainCache holds. The static lock guards singleton creation and
 * the domain methods, while the session and service methods synchronize on the instance.
 */
package sdk.storage;

import android.content.Context;
import android.text.TextUtils;

import app.util.network.NetworkInfoUtil;
import sdk.net.dns.model.DnsRecord;
import sdk.net.dns.model.ServerRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存储域名和服务器配置
 */
public class DomainConfigStore {
    /**
     * Shared by getInstance and the domain methods, so a domain save and load never interleave.
     */
    public static final byte[] lock = new byte[1];
    public static DomainConfigStore instance;
    public static Context appContext;

    /**
     * The unlocked check skips locking once the instance exists; the locked check keeps two
     * threads from both creating it.
     */
    public static DomainConfigStore getInstance() {

        if (instance == null) {
            synchronized (DomainConfigStore.lock) {
                if (instance == null) {
                    instance = new DomainConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the given one; a null context leaves any earlier
     * one in place.
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * 本地保存 session id。
     *
     * @param sessionId : 当前的服务器地址的session id 。
     */
    public synchronized void setSessionId(final String sessionId) {
        if (appContext != null) {
            SpUtils.putString(appContext, "wangguanbu_service_config_sp", "session_id", sessionId);
        }
    }

    public synchronized String getSessionId() {
        if (appContext != null) {
            return SpUtils.getStringWithDefault(appContext, "wangguanbu_service_config_sp", "session_id", "");
        }
        return "";
    }

    public void saveDomain(final String domain, final DnsRecord record) {
        if (appContext == null || record == null || TextUtils.isEmpty(domain)) {
            return;
        }
        synchronized (lock) {
            String lastNetworkName = NetworkInfoUtil.getNetworkName();
            // A missing value starts a new object, while text that fails to parse leaves
            // jsonObject null, so nothing is saved.
            String jsonStr = SpUtils.getString(appContext, "wangguanbu_domain_sp", lastNetworkName);
            JSONObject jsonObject = null;
            if (TextUtils.isEmpty(jsonStr)) {
                jsonObject = new JSONObject();
            } else {
                try {
                    jsonObject = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject == null) {
                return;
            }
            // Any existing entry for the domain is replaced, so each domain keeps one record per
            // network.
            String jsonDomainStr = jsonObject.optString(domain);
            if (!TextUtils.isEmpty(jsonDomainStr)) {
                jsonObject.remove(domain);
            }
            try {
                jsonObject.put(domain, record.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Writes the whole object back under the same network key, keeping the other domains
            // stored for that network.
            SpUtils.putString(appContext, "wangguanbu_domain_sp", lastNetworkName, jsonObject.toString());
        }
    }

    public Map<String, Map<String, DnsRecord>> loadDomains() {
        if (appContext == null) {
            return null;
        }
        Map<String, Map<String, DnsRecord>> domainMap = new HashMap<String, Map<String, DnsRecord>>();
        synchronized (lock) {
            // Each key is a network name; returns null when nothing was saved, and skips networks
            // whose value is empty or not valid JSON.
            Map<String, String> saveDomains = SpUtils.getAll(appContext, "wangguanbu_domain_sp");
            if (saveDomains == null || saveDomains.size() == 0) {
                return null;
            }
            for (Map.Entry<String, String> entry : saveDomains.entrySet()) {
                if (entry == null) {
                    continue;
                }

                String networkName = entry.getKey();
                String domainStr = entry.getValue();

                if (TextUtils.isEmpty(domainStr)) {
                    continue;
                }
                Map<String, DnsRecord> localDomainMap = new ConcurrentHashMap<String, DnsRecord>();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(domainStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    continue;
                }
                Iterator<String> iterator = jsonObject.keys();

                while (iterator.hasNext()) {
                    String jsonDomainStr = jsonObject.optString(iterator.next());
                    DnsRecord domain = DnsRecord.parse(jsonDomainStr);
                    if (domain != null) {
                        // Keys the inner map by the parsed record's own host, not by the JSON key
                        // it was stored under.
                        localDomainMap.put(domain.getHost(), domain);
                    }
                }

                domainMap.put(networkName, localDomainMap);
            }
            return domainMap;
        }
    }

    /**
     * 获取本地保存的域名服务器配置。
     */
    public List<ServerRecord> loadServices() {
        if (appContext == null) {
            return null;
        }
        // Empty or unparsable values are skipped, so the result can be an empty list rather than
        // null.
        Map<String, String> serviceIps = SpUtils.getAll(appContext, "wangguanbu_service_sp");
        if (serviceIps == null || serviceIps.size() == 0) {
            return null;
        }
        List<ServerRecord> serviceList = new ArrayList<ServerRecord>();
        for (Map.Entry<String, String> entry : serviceIps.entrySet()) {
            if (entry == null) {
                continue;
            }
            String serviceDomainRecord = entry.getValue();
            if (TextUtils.isEmpty(serviceDomainRecord)) {
                continue;
            }
            ServerRecord record = ServerRecord.parse(serviceDomainRecord);
            if (record != null) {
                serviceList.add(record);
            }
        }
        return serviceList;
    }

    /**
     * Adds or overwrites one entry per host; hosts saved earlier and absent from list stay stored.
     */
    public synchronized void saveServices(List<ServerRecord> list) {
        if (appContext != null) {
            SpUtils.putServices(appContext, "wangguanbu_service_sp", list);
        }
    }
}
