/*
 * Static configuration for the http layer: the response parser, the shared request queue and an
 * optional error handler. init replaces them, but requests and listeners copy the queue and
 * handler when they are created, so init should run before any request is built.
 */
package com.netease.hearttouch.hthttp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.volley.RequestQueue;
import com.netease.volley.toolbox.HurlStack;
import com.netease.volley.toolbox.Volley;

import app.apm.sdk.core.util.DebugLog;
import net.rentarex.HttpRequester;
import net.rentarex.JsonResponseParser;

public class HttpManager {



    public static HttpRequester parser  = JsonResponseParser.getInstance();


    public static volatile RequestQueue queue;


    public static HttpErrorHandler errorHandler = null;


    /**
     * Until this init runs, the queue that the app's start builds (app.http.request.HttpManager.init)
     * serves; logs but still returns null when neither has run.
     */
    public static RequestQueue  getQueue () {
        RequestQueue current = queue != null ? queue : app.http.request.HttpManager.requestQueue;
        if (current == null) {
            DebugLog.error("please call HTHttp.init before");
        }
        return current;
    }

    public synchronized static void init(@NonNull Context context,
                                         @Nullable HurlStack hurlStack,
                                         @Nullable String baseUrl,
                                         @NonNull HttpRequester parser,
                                         @Nullable HttpErrorHandler errorHandler){
        // A null or empty baseUrl leaves the current base url unchanged.
        if(!TextUtils.isEmpty(baseUrl)){
            BaseUrlProvider.baseUrl = baseUrl;
        }

        if (context == null) {
            // A null context is only logged, and execution goes on to build the queue.
            DebugLog.error("context is null");
        }

        if (parser != null) {
            HttpManager.parser  = parser;
        }

        // Unlike parser, a null handler here does clear any earlier one.
        HttpManager.errorHandler = errorHandler;
        // Each call builds a new queue, and requests made earlier keep the queue they captured.
        queue = Volley.newRequestQueue(context, hurlStack);
    }


    @Nullable
    public static HttpErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static HttpRequester getParser() {
        return parser;
    }
}
