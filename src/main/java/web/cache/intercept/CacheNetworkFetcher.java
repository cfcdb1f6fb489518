/*
 * Serves image-pipeline network fetches on a fixed pool of three threads, first from a local file
 * whose path is mapped to the URL in cachedPaths and otherwise by an OkHttp GET with retry. Each
 * result reaches the pipeline through the callback. The file stream or response body is closed in
 * a finally block once onResponse returns, so the callback has to read the stream before it
 * returns. A cancellation request from the producer context cancels the task only if it has not
 * started running.
 */
package web.cache.intercept;

import android.text.TextUtils;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import app.feedback.log.FeedbackUtil;
import app.net.http.HttpClientUtils;
import app.cache.StreamUtils;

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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheNetworkFetcher extends BaseNetworkFetcher<FetchState> {
    public static CacheNetworkFetcher instance;

    public final OkHttpClient client;
    public final ExecutorService executor;
    public final Map<String, String> cachedPaths = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Lazily creates the single shared fetcher; the second null check inside the class lock keeps
     * two threads that both saw null from constructing two instances.
     */
    public static CacheNetworkFetcher getInstance() {
        if (instance == null) {
            synchronized (CacheNetworkFetcher.class) {
                if (instance == null) {
                    instance = new CacheNetworkFetcher();
                }
            }
        }
        return instance;
    }

    public CacheNetworkFetcher() {
        executor = Executors.newFixedThreadPool(3);
        client = HttpClientUtils.createClientBuilderWithSsl(true).build();
    }

    /**
     * Returns a stream over the mapped file when that file still exists. When the file is gone or
     * opening it throws, the mapping is dropped and null is returned so the caller falls back to
     * the network. The caller owns and closes the returned stream.
     */
    public InputStream openCachedStream(String url) throws IOException {
        if (cachedPaths.containsKey(url)) {
            String path = cachedPaths.get(url);
            try {
                File cachedFile = new File(path);
                if (cachedFile.exists()) {
                    return new FileInputStream(cachedFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCachedPath(url);
        }
        return null;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    /**
     * Returns true only for a non-empty URL whose mapping was absent or empty; when a real path
     * was removed, or the URL is empty, it returns false.
     */
    public final boolean removeCachedPath(String url) {
        if (!TextUtils.isEmpty(url)) {
            String absolutePath = cachedPaths.remove(url);
            if (TextUtils.isEmpty(absolutePath)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"NonAtomicOperationOnVolatileField", "unchecked"})
    @Override
    public void fetch(final FetchState fetchState, final NetworkFetcher.Callback callback) {
        final Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;

                String url = fetchState.getUri().toString();
                ResponseBody body = null;

                try {
                    is = openCachedStream(url);
                    // A length of -1 tells the callback the size is unknown.
                    if (is != null) {
                        callback.onResponse(is, -1);
                        return;
                    }

                    Request request = new Request.Builder().url(url).get().build();
                    Response response = HttpClientUtils.executeWithRetry(client, request);
                    long contentSize = 0;
                    // Only a successful response sets contentSize, so failures never trigger the
                    // traffic warning below; a body of unknown length reports -1 and is skipped as
                    // well.
                    if (response.isSuccessful()) {
                        //noinspection resource
                        body = response.body();
                        contentSize = body.contentLength();
                        callback.onResponse(body.byteStream(), -1);
                    } else {
                        body = response.body();
                        IOException ex = new IOException("Unexpected code " + response);
                        callback.onFailure(ex);
                    }

                    // The threshold is 300 * 1024 = 307200 bytes; a 512000-byte body logs
                    // "imgSize=500K; " followed by the response description.
                    if (contentSize > 300 * 1024L) {
                        String imgSizeInfo = "imgSize=" + contentSize / 1024 + "K; ";
                        FeedbackUtil.logKeyValue("traffic warning: image: ", imgSizeInfo + response.toString());
                    }
                } catch (Exception ex) {
                    callback.onFailure(ex);
                } finally {
                    StreamUtils.closeQuietly(is);
                    StreamUtils.closeQuietly(body);
                }
            }
        });

        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) does not interrupt a running task and succeeds only while the task
                // is still queued, so onCancellation is reported only for fetches that never
                // began.
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }
}
