/*
 * Volley success and error listener for WZP string responses that also takes the request's cache
 * key.
 */
package com.netease.talnolor.http.wzp;

import com.netease.volley.Response;

public interface WzpResponseListener extends Response.Listener<String>, Response.ErrorListener {
    /**
     * 在Listener中持有缓存的key,用于后续更新缓存
     *
     * @param key 缓存的key
     */
    void setCacheKey(String key);
}
