/*
 * Process-wide holder of the Volley request queue, the default response parser and the global
 * error callback. init must run before any request object is built, because BaseRequest and
 * DefaultResponseListener read these values when they are constructed.
 */
package app.http.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger2;
import com.netease.volley.RequestQueue;
import com.netease.volley.toolbox.HurlStack;
import com.netease.volley.toolbox.Volley;
import net.rentarex.ApiClient;
import net.rentarex.JsonApiClient;

public class HttpManager {
    /**
     * Volatile so a queue set by init on one thread is seen by getRequestQueue on others.
     */
    public static volatile RequestQueue requestQueue;
    public static ApiClient defaultParser = JsonApiClient.getInstance();
    public static GlobalErrorCallback globalCallback = null;

    @Nullable
    public static GlobalErrorCallback getGlobalCallback() {
        return globalCallback;
    }

    public static ApiClient getDefaultParser() {
        return defaultParser;
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Only logs when init has not run; the null queue is still returned.
            Logger2.error("please call HTHttp.init before");
        }
        return requestQueue;
    }

    public static synchronized void init(@NonNull Context context, @Nullable HurlStack stack, @Nullable String baseUrl, @NonNull ApiClient apiClient, @Nullable GlobalErrorCallback globalCallback) {
        synchronized (HttpManager.class) {
            // A null or empty baseUrl keeps the existing prefix.
            if (!TextUtils.isEmpty(baseUrl)) {
                ApiConfig.baseUrl = baseUrl;
            }
            if (context == null) {
                Logger2.error("context is null");
            }
            // A null apiClient keeps the existing parser, but globalCallback is replaced even when
            // null.
            if (apiClient != null) {
                defaultParser = apiClient;
            }
            HttpManager.globalCallback = globalCallback;
            // Each call builds a new queue; requests built earlier keep the previous one.
            requestQueue = Volley.newRequestQueue(context, stack);
        }
    }
}
