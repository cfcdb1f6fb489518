/*
 * Mirrors app network traffic to a local HTTP server so an outside proxy can see, and in mock mode
 * replace, each response. A singleton starts CharlesInterceptHttpd on a background thread and
 * probes upward for a free port. intercept stores the real response body in pendingResponses under
 * a marked trace id. It then sends an OkHttp copy of the WZP request to the local server with that
 * id in a trace-id header. The server calls back into resolve, which removes the stored body and
 * returns it as the reply. The listener learns on the main thread that a start attempt has ended.
 */
package app.charles.intercept.server;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.volley.Response;
import com.netease.talnolor.http.wzp.WzpRequest;

import com.netease.yanxuan.application.AppContext;
import app.prefs.accessors.TestPrefs;
import app.util3.JsonUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import util.collection.CollectionUtils2;

public class CharlesInterceptManager implements CharlesInterceptHttpd.TraceResolver {
    public static CharlesInterceptManager instance;

    public CharlesInterceptHttpd server;
    /**
     * Stops a second startup thread from launching while one is still probing ports; volatile so
     * the worker thread's reset is seen by later callers.
     */
    public volatile boolean starting;
    public int port;
    public InterceptListener listener;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a marked trace id to the body the local server should return. resolve removes each
     * entry, so each stored body is served at most once.
     */
    public ConcurrentHashMap<String, String> pendingResponses = new ConcurrentHashMap<>();

    public CharlesInterceptManager() {
        port = TestPrefs.getCharlesInterceptPort();
        // A stored port above 65435 falls back to 33445, the usual start of the probing range.
        if (port > 65435) {
            port = 33445;
        }
    }

    public static CharlesInterceptManager getInstance() {
        if (instance == null) {
            synchronized (CharlesInterceptManager.class) {
                if (instance == null) {
                    instance = new CharlesInterceptManager();
                }
            }
        }
        return instance;
    }

    public interface InterceptListener {
        void onFinished();
    }

    @Override
    public String resolve(String traceId) {
        // Because the entry is removed rather than read, a second request with the same trace id
        // gets null, and the server sends its error text.
        return pendingResponses == null ? null : pendingResponses.remove(traceId);
    }

    /**
     * Strings are added as they are; any other value, such as a number or a nested list, is added
     * as its JSON text from toJsonWithBigInteger.
     */
    public final RequestBody buildFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                builder.add(key, (String) value);
            } else {
                builder.add(key, JsonUtil.toJsonWithBigInteger(value));
            }
        }
        return builder.build();
    }

    public final Call buildCall(String traceId, WzpRequest request) {
        // Each call gets a new client with 5-second connect, write and read timeouts, which caps
        // how long a blocking mock-mode call waits in each phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();

        // Builds the URL from the device IP and the server's listening port plus the request path.
        // getBaseUrl is null when the server is down, but intercept checks isServerAlive before it
        // gets here.
        StringBuilder urlbuilder = new StringBuilder(getBaseUrl() +
                (TextUtils.isEmpty(request.getUrl()) ? "" : request.getUrl()));
        // Example: a query map {a=1, b=x y} gives ?a=1&b=x%20y. Only the values go through
        // Uri.encode, and the order follows the map's iteration.
        if (!CollectionUtils2.isMapEmpty(request.getQueryMap())) {
            urlbuilder.append("?");
            boolean firstParam = true;
            for (Map.Entry<String, String> entry : request.getQueryMap().entrySet()) {
                if (firstParam) {
                    firstParam = false;
                } else {
                    urlbuilder.append("&");
                }
                urlbuilder.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
            }
        }
        builder.url(urlbuilder.toString());
        // The method follows the body map: no body params gives a GET, otherwise a POST with a
        // form body.
        if (CollectionUtils2.isMapEmpty(request.getBodyMap())) {
            builder.get();
        } else {
            builder.post(buildFormBody(request.getBodyMap()));
        }
        for (Map.Entry<String, String> entry : request.getHeadMap().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : request.getApmTraceMap().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // The trace-id header is added last, after the request's own and APM headers, and is the
        // key CharlesInterceptHttpd passes to resolve.
        builder.addHeader("trace-id", traceId);
        return client.newCall(builder.build());
    }

    public String getBaseUrl() {
        return isServerAlive() ? "http://" + NetworkUtil.getIpAddress(AppContext.getContext()) + ":" + server.getListeningPort() : null;
    }

    public final String markInterceptedKey(String rawKey) {
        // Example: request id "42" becomes "42(added-by-charles-intercept)", which keeps intercept
        // keys apart from plain request ids.
        return rawKey + "(added-by-charles-intercept)";
    }

    /**
     * Does nothing unless the intercept pref is on and the server is alive. The body is stored
     * before the copy is sent, so it is in the map when the local server is hit.
     */
    public void intercept(WzpRequest request, Response<String> response) {
        if (!TestPrefs.isCharlesIntercept()) {
            return;
        }
        if (!isServerAlive()) {
            Log.w("CharlesInterceptManager", "intercept: server is not alive, ignore intercept");
            return;
        }
        String traceId = markInterceptedKey(request.getRequestId());
        pendingResponses.put(traceId, response.isSuccess() ? response.result : JsonUtil.toJsonString(response.error, true));
        Log.d("CharlesInterceptManager",
                "interceptInternal: thread id=" + Thread.currentThread().getId());
        // In mock mode the call blocks the current thread, replaces result with whatever body
        // comes back and clears error. Otherwise the call is queued and the original response is
        // kept.
        if (TestPrefs.isCharlesInterceptMock()) {
            response.result = executeCall(buildCall(traceId, request));
            response.error = null;
        } else {
            enqueueCall(buildCall(traceId, request));
        }
    }

    public boolean isServerAlive() {
        return server != null && server.isAlive();
    }

    public final void enqueueCall(Call call) {
        Log.d("CharlesInterceptManager",
                "interceptInternal: thread id=" + Thread.currentThread().getId());
        // The callback only closes the response to free the connection; failures are printed and
        // otherwise ignored.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                response.close();
            }
        });
    }

    public final String executeCall(Call call) {
        Log.d("CharlesInterceptManager",
                "interceptInternal: thread id=" + Thread.currentThread().getId());
        try {
            okhttp3.Response response = call.execute();
            // Returns the body text whatever the HTTP status. On an IOException the fixed error
            // string becomes the mocked result.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "charles intercept error";
        }
    }

    public CharlesInterceptManager setListener(InterceptListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns early if a server is already live; startServer also ignores calls while a start is
     * in progress.
     */
    public void start2() {
        if (isServerAlive()) {
            return;
        }
        Log.i("CharlesInterceptManager", "start CharlesInterceptHTTPD");
        startServer();
    }

    public final void startServer() {
        if (starting) {
            return;
        }
        starting = true;
        // The worker tries ports from the current value up to 33544, creating a fresh server on
        // each try. After each try it sleeps 20 ms, then checks isAlive; the port advances only on
        // failure, so it ends at the working port. From 33445 this allows up to 100 tries, while a
        // starting port of 33545 or more creates no server.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try successive ports until the server comes up
                while (port < 33545) {
                    server = new CharlesInterceptHttpd(port, CharlesInterceptManager.this);
                    try {
                        server.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.w("CharlesInterceptManager", "startServerInternal error");
                    }

                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isServerAlive()) {
                        break;
                    } else {
                        port++;
                    }
                }

                if (isServerAlive()) {
                    // Saves the working port so the next manager begins probing from it.
                    TestPrefs.setCharlesInterceptPort(server.getListeningPort());
                }

                // starting is cleared before the listener runs, and onFinished is posted to the
                // main looper whether or not any port worked.
                starting = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        if (isServerAlive()) {
            // port and pendingResponses are kept after stopping, so a later start2 tries the last
            // port first.
            server.stop();
            Log.i("CharlesInterceptManager", "stop CharlesInterceptHTTPD");
        }
    }
}
