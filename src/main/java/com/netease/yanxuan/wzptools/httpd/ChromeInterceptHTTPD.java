/*
 * Serves a DevTools front end from the app's "devtools" assets and answers other requests with
 * JSON looked up by a "requestId" header. serve first tries an asset file. If there is none, it
 * answers OPTIONS preflights, or it checks the bounded response cache and then asks the resolver,
 * storing each non-null answer. CORS headers are added only when the request Origin matches the
 * configured server. The cache is shared across request threads, so it is read and written only
 * through synchronized methods.
 */
package com.netease.yanxuan.wzptools.httpd;

import android.net.Uri;
import android.util.Log;

import app.intercept.InterceptHttpdBase;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.netease.yanxuan.application.AppContext;

import holder.ServerConfigHolder;
import resolver.ResponseResolver;


import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChromeInterceptHTTPD extends InterceptHttpdBase {
    public ResponseResolver resolver;
    /**
     * Keyed by requestId and holding resolved JSON strings; read and written only through
     * getCachedResponse and cacheResponse.
     */
    public LinkedHashMap<String, String> responseCache;

    public ChromeInterceptHTTPD(ResponseResolver resolver) {
        this.resolver = resolver;
        // 最多缓存20条，超出时移除最早的一条
        responseCache = new LinkedHashMap<String, String>() {
            @Override
            public boolean removeEldestEntry(Map.Entry eldest) {
                // Called after each put. The map keeps insertion order, so reading an entry does
                // not protect it: the 21st distinct id evicts the first one put, even if that one
                // was read recently.
                return this.size() > 20;
            }
        };
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened, and serve treats null as
     * "no asset". The length is the stream's available() count at open time.
     */
    public static AssetResource openAsset(String path) {
        AssetResource dst = new AssetResource();
        try {
            dst.stream = AppContext.getContext().getAssets().open(path);
            dst.length = dst.stream.available();
        } catch (IOException e) {
            dst = null;
        }

        return dst;
    }

    public static class AssetResource {
        public InputStream stream;
        public int length;
    }

    @Override
    public void onRequest(HttpServerRequestCallback requestHandler, AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        // Only delegates; the base class decides when serve runs.
        super.onRequest(requestHandler, request, response);
    }

    @Override
    public void serve(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        String actualPath;

        String path = request.getPath();
        // A request with no path gets the intercept error rather than reaching the asset or
        // resolver branches.
        if (path == null) {
            sendInterceptError(response);
            return;
        }

        if (!"/".equals(request.getPath())) {
            actualPath = request.getPath();
        } else {
            // Maps the bare root to the DevTools entry page, so "/" loads "devtools/index.html".
            actualPath = "/index.html";
        }

        AssetResource asset = null;
        // Paths with a ".." segment never reach the asset lookup. For example, "/a/../b" skips
        // openAsset and falls through to the OPTIONS or resolver branch.
        if (isInsideAssetBase(actualPath)) {
            asset = openAsset("devtools" + actualPath);
        }
        if (asset != null) {
            // Only SVG gets an explicit Content-Type here; other assets go out with whatever
            // sendStream sets.
            if (actualPath.endsWith(".svg")) {
                response.getHeaders().set("Content-Type", "image/svg+xml");
            }
            response.sendStream(asset.stream, asset.length);
        } else if ("options".equalsIgnoreCase(request.getMethod())) {
            addCorsHeaders(request, response);
            response.send("application/json;charset=UTF-8", "send options");
        } else {
            addCorsHeaders(request, response);
            Log.d("ChromeInterceptHTTPD", "serve: thread id=" + Thread.currentThread().getId());
            // Cache first, then resolver. A missing header leaves id null, so nothing is resolved
            // and the error is sent. A null result is never cached, so a later request for the
            // same id asks the resolver again.
            String id = request.getHeaders().get("requestId");
            String dst = getCachedResponse(id);
            if (dst == null) {
                if (resolver != null && id != null) {
                    dst = resolver.resolve(id);
                }

                if (dst != null) {
                    cacheResponse(id, dst);
                }
            }

            if (dst == null) {
                sendInterceptError(response);
            } else {
                response.send("application/json;charset=UTF-8", dst);
            }
        }
    }

    private static boolean isInsideAssetBase(String path) {
        // Splits on both '/' and '\' so a backslash form such as "..\\x" is also caught.
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    public final void addCorsHeaders(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        // Only the intercept tool's page, served from the configured server, may read across origins.
        String origin = request.getHeaders().get("origin");
        Uri server = Uri.parse(ServerConfigHolder.getConfig().serverUrl);
        if (origin == null || !origin.equals(server.getScheme() + "://" + server.getEncodedAuthority())) {
            return;
        }
        response.getHeaders().add("Access-Control-Allow-Origin", origin);
        response.getHeaders().add("Access-Control-Allow-Methods",
                request.getHeaders().get("access-control-request-method"));
        response.getHeaders().add("Access-Control-Allow-Headers",
                request.getHeaders().get("access-control-request-headers"));
        response.getHeaders().add("Access-Control-Allow-Credentials", "true");
    }

    /**
     * The lock guards only the single get or put. Two threads that miss on the same id can both
     * call the resolver, and the later put wins.
     */
    public final synchronized String getCachedResponse(String requestId) {
        return responseCache.get(requestId);
    }

    public final synchronized void cacheResponse(String requestId, String response) {
        responseCache.put(requestId, response);
    }
}
