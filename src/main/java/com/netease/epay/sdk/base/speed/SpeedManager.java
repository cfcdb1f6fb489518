package com.netease.epay.sdk.base.speed;

import com.netease.epay.sdk.base.npm.NpmInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How long the SDK's api requests and the H5 container's loads took, for the pages' performance
 * report.
 */
public class SpeedManager {
    private static final SpeedManager INSTANCE = new SpeedManager();
    private final Map<String, Long> apiStarts = new LinkedHashMap<>();
    private final Map<String, Long> apiTimes = new LinkedHashMap<>();
    private final Map<String, Long> h5cTimes = new LinkedHashMap<>();

    public static SpeedManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onApiLoadStart(String url) {
        apiStarts.put(url, System.currentTimeMillis());
    }

    public synchronized void onApiLoadEnd(String url) {
        Long start = apiStarts.remove(url);
        if (start != null) {
            apiTimes.put(url, System.currentTimeMillis() - start);
        }
    }

    /**
     * Keeps the load time of an H5 container resource (an url with "h5c" in it).
     */
    public synchronized void tryFocusH5c(NpmInfo npmInfo) {
        if (npmInfo != null && npmInfo.url != null && npmInfo.url.contains("h5c")) {
            h5cTimes.put(npmInfo.url, npmInfo.callTime());
        }
    }

    public synchronized JSONObject getH5cPerformanceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("api", new JSONObject(apiTimes));
            json.put("h5c", new JSONObject(h5cTimes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
