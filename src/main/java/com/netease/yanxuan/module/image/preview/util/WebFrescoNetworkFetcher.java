/*
 * Supplies the Fresco image pipeline with encoded bytes for image URIs, read from a local file
 * registered in cachedPaths or fetched with an HTTP GET through OkHttp. fetch queues each request
 * on a three-thread pool. The task first tries openCachedFile, which drops mappings whose file is
 * gone, and otherwise makes the request and reports the outcome to the Fresco callback. A
 * cancellation request on the producer context cancels the queued Future without interrupting it.
 * A shared instance is reached through getInstance.
 */
package com.netease.yanxuan.module.image.preview.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.image.ImagePerformanceReporter;

import app.cache.StreamUtils;

import app.network.HttpExecutor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WebFrescoNetworkFetcher extends BaseNetworkFetcher<FetchState> {

    public static WebFrescoNetworkFetcher instance;

    /**
     * Lazily creates the shared fetcher, checking again inside the class lock so that threads
     * racing on first use construct only one.
     */
    public static WebFrescoNetworkFetcher getInstance() {
        if (instance == null) {
            synchronized (WebFrescoNetworkFetcher.class) {
                if (instance == null) {
                    instance = new WebFrescoNetworkFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * Each instance owns its own pool of three worker threads and its own OkHttp client. The
     * public constructor lets more instances exist beside the shared one.
     */
    public WebFrescoNetworkFetcher() {
        this.executor = Executors.newFixedThreadPool(3);
        client = HttpExecutor.createSslClientBuilder(true).build();
    }

    /**
     * Maps an image URL to a local file path. The map is synchronized because pool threads read
     * and remove entries concurrently.
     */
    public final Map<String, String> cachedPaths = Collections.synchronizedMap(new HashMap<String, String>());
    public final ExecutorService executor;
    public final OkHttpClient client;

    /**
     * Returns a stream over the mapped file, or null when there is no mapping, the file no longer
     * exists, or opening it throws. In the last two cases the mapping is removed, so later fetches
     * go straight to the network.
     */
    public InputStream openCachedFile(String url) throws IOException {
        if (cachedPaths.containsKey(url)) {
            String path = cachedPaths.get(url);
            try {
                File cacheFile = new File(path);
                if (cacheFile.exists()) {
                    return new FileInputStream(cacheFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCachedPath(url);
        }
        return null;
    }

    /**
     * An empty or null url returns false without touching the map.
     */
    public final boolean removeCachedPath(String url) {
        return !TextUtils.isEmpty(url) && TextUtils.isEmpty(cachedPaths.remove(url));
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState fetchState, final NetworkFetcher.Callback callback) {
        // The Future is kept so the cancellation callback below can cancel this task.
        final Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                Closeable responseBody = null;

                try {
                    long start = SystemClock.uptimeMillis();
                    final String url = fetchState.getUri().toString();
                    in = openCachedFile(url);
                    // A cache hit skips both the request and the performance report.
                    if (in != null) {
                        // The finally block closes this stream once onResponse returns, so the
                        // callback must finish reading it synchronously. Passing -1 leaves the
                        // length unspecified.
                        callback.onResponse(in, -1);
                        return;
                    }
                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();

                    // Stays 0 for non-successful responses, so the report logs zero bytes for
                    // them.
                    long size = 0;
                    final Response response = HttpExecutor.execute(client, request);
                    if (response.isSuccessful()) {
                        final ResponseBody body = response.body();
                        responseBody = body;
                        // OkHttp gives -1 when the server sends no length, and that value is what
                        // gets reported.
                        size = body.contentLength();
                        callback.onResponse(body.byteStream(), -1);
                    } else {
                        // The body is kept even on failure so that the finally block closes it and
                        // releases the connection.
                        responseBody = response.body();
                        // A 404 gets its own exception type so that consumers can tell a missing
                        // image from other errors.
                        if (response.code() == 404) {
                            callback.onFailure(new HttpCode404Exception());
                        } else {
                            callback.onFailure(new IOException("Unexpected code " + response));
                        }
                    }

                    // Runs for both successful and error responses, but not for cache hits or when
                    // an exception occurs earlier.
                    ImagePerformanceReporter.INSTANCE.reportImage(url, size, SystemClock.uptimeMillis() - start);
                } catch (Exception e) {
                    callback.onFailure(e);
                } finally {
                    StreamUtils.closeQuietly(in);
                    StreamUtils.closeQuietly(responseBody);
                }
            }
        });

        // cancel(false) never interrupts a running task. It returns false once the task has
        // completed, and in that case no cancellation is reported.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }

    /**
     * Extends Throwable rather than Exception, so catch (Exception) blocks do not catch it. It is
     * only passed to onFailure and never thrown.
     */
    public static class HttpCode404Exception extends Throwable {}

}
