/*
 * Supplies image bytes to Fresco's pipeline for web content. Each fetch runs on a three-thread
 * pool and first looks up a local file path registered for the url in cachedPaths, streaming that
 * file if it is usable. Only when no usable file exists does it issue an HTTP GET through the
 * fetcher's single client. Results reach the Fresco callback as an input stream or a failure, with
 * a dedicated exception type for 404. A cancellation request from the producer context cancels the
 * submitted task, and getInstance lazily creates one shared instance.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.cache;

import android.text.TextUtils;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.netease.yanxuan.common.talnolor.util.log.LogUtil;

import http.HttpResponse;
import http.HttpResponseBody;
import http.HttpClient;
import http.HttpRequest;

import ioutil.IoUtils;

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

import network.HttpUtil;

/**
 * Fresco network fetcher for web images: serves a locally cached file when one is
 * registered for the url, otherwise downloads the image over the network.
 */
public class WebFrescoNetworkFetcher extends BaseNetworkFetcher<FetchState> {
    /**
     * Holds the shared instance once getInstance has created it and stays null until the first
     * call.
     */
    public static WebFrescoNetworkFetcher sInstance;

    /**
     * Checks once without the lock and again inside it, so concurrent first callers create one
     * instance and later calls skip synchronization.
     */
    public static WebFrescoNetworkFetcher getInstance() {
        if (sInstance == null) {
            synchronized (WebFrescoNetworkFetcher.class) {
                if (sInstance == null) {
                    sInstance = new WebFrescoNetworkFetcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * Maps an image url to a local file path. It is wrapped in a synchronized map because pool
     * worker threads read and remove entries concurrently.
     */
    public final Map<String, String> cachedPaths = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Caps concurrent fetches at three, so further submitted fetches wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * A single client reused for every network fetch, handed to workers through getClient.
     */
    public final HttpClient client = HttpUtil.newClientBuilder(true).build();

    /**
     * Returns an open stream on the registered file for url, or null; the caller closes it. A
     * stale entry removes itself: if the file no longer exists, or opening it throws (a null path
     * makes new File throw), the entry is removed and later lookups go straight to the network.
     */
    public InputStream getCachedStream(final String url) throws IOException {
        final boolean hasCache = cachedPaths.containsKey(url);

        if (hasCache) {
            final String path = cachedPaths.get(url);

            try {
                final File file = new File(path);
                if (file.exists()) {
                    return new FileInputStream(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            removeCache(url);
        }

        return null;
    }

    /**
     * Removes the url's entry from cachedPaths, while an empty or null url is ignored and yields
     * false.
     */
    public final boolean removeCache(String url) {
        if (!TextUtils.isEmpty(url)) {
            return TextUtils.isEmpty(cachedPaths.remove(url));
        }
        return false;
    }

    @Override
    public void fetch(FetchState fetchState, final NetworkFetcher.Callback callback) {
        // The whole lookup-then-download runs on the pool, so fetch returns at once and the
        // callback is invoked from a worker thread.
        final Future future = executor.submit(new Runnable() {
            @Override
            public void run() {
                final String url = fetchState.getUri().toString();

                InputStream inputStream = null;
                HttpResponseBody body = null;
                try {
                    inputStream = getCachedStream(url);

                    if (inputStream != null) {
                        //有缓存就取缓存
                        callback.onResponse(inputStream, -1);
                        // The return still passes through finally, which closes the file stream
                        // after the callback has returned.
                        return;
                    }

                    //有缓存就算了，没缓存就去网络
                    long contentLength = 0;
                    HttpRequest request = new HttpRequest.Builder().url(url).get().build();
                    HttpResponse response = HttpUtil.execute(getClient(WebFrescoNetworkFetcher.this), request);
                    if (response.isSuccessful()) {
                        // The body is kept in both branches so the finally block closes it even
                        // for failure responses.
                        body = response.body();
                        contentLength = body.contentLength();
                        callback.onResponse(body.byteStream(), -1);
                    } else {
                        body = response.body();
                        // A 404 gets its own exception type so it can be told apart from other
                        // HTTP errors. Any other non-success status becomes an IOException
                        // carrying the response.
                        if (response.code() == 404) {
                            callback.onFailure(new HttpCode404Exception());
                        } else {
                            callback.onFailure(new IOException("Unexpected code " + response));
                        }
                    }
                    // Only successful responses set contentLength, so failures never log here. The
                    // threshold is 300 * 1024 = 307200 bytes; a 400000-byte body logs imgSize=390K
                    // because the division truncates.
                    if (contentLength > 300 * 1024) {
                        LogUtil.log("traffic warning: image: ", "imgSize=" + contentLength / 1024 + "K; " + response.toString());
                    }
                } catch (Exception e) {
                    // Any exception, from opening the cached file or executing the request, is
                    // reported as a failure instead of escaping the worker.
                    callback.onFailure(e);
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(body);
                }
            }
        });

        // Registered after submit, so the task may already be running or finished when
        // cancellation is requested.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) never interrupts a running task. It returns true unless the task
                // already completed or was cancelled, and only then is onCancellation reported.
                final boolean cancelled = future.cancel(false);
                if (cancelled) {
                    callback.onCancellation();
                }
            }
        });
    }

    /**
     * Static accessor the worker uses to reach this fetcher's shared client.
     */
    public static HttpClient getClient(WebFrescoNetworkFetcher fetcher) {
        return fetcher.client;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    /**
     * Passed to onFailure for HTTP 404 responses; it carries no message or fields.
     */
    public static class HttpCode404Exception extends Throwable {

    }
}
