/*
 * Holds the preload manifest in a process-wide instance, loaded from the downloaded config JSON
 * when it is first created. Each top-level key is a URL mapped to an object with md5 and
 * predownload fields, and lookups match that key exactly.
 */
package app.webcache.preload;

import com.alibaba.fastjson.JSONObject;

import app.userconfig.cache.WebViewResourceConfigDownloader;
import app.util3.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理预下载清单，内容来自WebViewResourceConfigDownloader中的配置
 */
public class PreloadManifest {
    public static PreloadManifest instance;
    public Map<String, ManifestEntry> entries;

    public PreloadManifest() {
        entries = new HashMap<>();
        load();
    }

    public static PreloadManifest getInstance() {
        if (instance == null) {
            synchronized (PreloadManifest.class) {
                if (instance == null) {
                    instance = new PreloadManifest();
                }
            }
        }
        return instance;
    }

    /**
     * Only entries marked predownload are kept, so
     * {"u1":{md5:"m",predownload:true},"u2":{predownload:false}} gives {u1=m}.
     */
    public Map<String, String> getEnabledHeaders() {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, ManifestEntry> entry : entries.entrySet()) {
            if (entry.getValue().predownload) {
                m.put(entry.getKey(), entry.getValue().md5);
            }
        }
        return m;
    }

    public boolean containsEntry(String url) {
        return entries.containsKey(url);
    }

    public String getMd5(String url) {
        ManifestEntry entry = entries.get(url);
        return entry != null ? entry.md5 : null;
    }

    /**
     * Entries are replaced only when the config parses; otherwise the old entries stay, and true
     * is returned either way. Every value is cast to JSONObject. A missing md5 is stored as null
     * and a missing predownload reads as false.
     */
    public boolean load() {
        JSONObject manifest = JsonUtil.parseJsonObject(WebViewResourceConfigDownloader.getInstance().readConfigContent());
        if (manifest != null) {
            entries.clear();
            for (Map.Entry<String, Object> entry : manifest.entrySet()) {
                String key = entry.getKey();
                JSONObject value = (JSONObject) entry.getValue();
                String md5 = value.getString("md5");
                boolean predownload = value.getBooleanValue("predownload");
                entries.put(key, new ManifestEntry(md5, predownload));
            }
        }
        return true;
    }

    public static class ManifestEntry {
        public String md5;
        public boolean predownload;

        public ManifestEntry(String md5, boolean pre) {
            this.md5 = md5;
            predownload = pre;
        }
    }
}
