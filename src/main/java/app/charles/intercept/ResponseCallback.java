/*
 * Volley success and error listener that can also receive a cache key.
 */
package app.charles.intercept;

import com.netease.volley.Response;

public interface  ResponseCallback extends Response.Listener<String>, Response.ErrorListener {
    void setCacheKey(String key);
}
