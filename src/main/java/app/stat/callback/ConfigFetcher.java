/*
 * Declares the transport contract: fetch configuration from URLs and upload event JSON, with each
 * outcome reported to a FetchCallback.
 */
package app.stat.callback;

import com.alibaba.fastjson.JSONObject;

public abstract class ConfigFetcher {

    public abstract void requestConfig(String urls, FetchCallback callback);

    public abstract void sendEvents(JSONObject json, FetchCallback callback,boolean fromCache);
}
