/*
 * Wraps the static-urls JSON and answers URL lookups from it. It returns the caller's default when
 * no JSON is held, or when the stored value is missing or is not an http or https URL.
 */
package com.netease.epay.sdk.base.qconfig;

import android.webkit.URLUtil;

import org.json.JSONObject;

public class StaticUrlsConfig implements IConfigFromJson {
    public JSONObject urlsJson;
    @Override
    public IConfigFromJson json(JSONObject json) {
        urlsJson = json;
        return this;
    }

    public String queryUrl(String key, String urlDefault) {
        if (urlsJson != null) {
            String url = urlsJson.optString(key);
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                return url;
            }
        }

        return urlDefault;
    }
}
