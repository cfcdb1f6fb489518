// Stub: stands in for the maker's volley fork's RequestQueue: sends each added request over HTTP on a thread pool through its stack and hands the answer to the main thread.
package com.netease.volley;

import com.netease.volley.toolbox.HttpHeaderParser;
import com.netease.volley.toolbox.HurlStack;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final Cache mCache;
    private final HurlStack mStack;
    private final ExecutorDelivery mDelivery;
    private final int mThreadPoolSize;
    private final AtomicInteger mSequenceGenerator = new AtomicInteger();
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    private ExecutorService mExecutor;

    public RequestQueue(Cache cache, HurlStack stack, int threadPoolSize, ExecutorDelivery delivery) {
        mCache = cache;
        mStack = stack;
        mThreadPoolSize = threadPoolSize;
        mDelivery = delivery;
    }

    /**
     * A fixed pool of daemon threads, ordered by request priority, stands in for Volley's cache
     * and network dispatcher threads.
     */
    public synchronized void start() {
        stop();
        final AtomicInteger threadCount = new AtomicInteger();
        mExecutor = new ThreadPoolExecutor(mThreadPoolSize, mThreadPoolSize, 60, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "Volley-" + threadCount.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    public Cache getCache() {
        return mCache;
    }

    /**
     * Every request goes straight to the network pool; Volley sends requests that should cache
     * through its cache first and can answer from it without a network call.
     */
    public <T> Request<T> add(final Request<T> request) {
        request.setRequestQueue(this);
        request.setSequence(mSequenceGenerator.incrementAndGet());
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        ExecutorService executor;
        synchronized (this) {
            if (mExecutor == null) {
                start();
            }
            executor = mExecutor;
        }
        executor.execute(new NetworkTask<T>(request));
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(request -> request.getTag() == tag);
    }

    <T> void finish(Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private <T> void dispatch(Request<T> request) {
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        try {
            request.prepare();
            NetworkResponse networkResponse = performRequest(request);
            Response<T> response = request.parseNetworkResponse(networkResponse);
            // The cache is only read here to attach a backup result, and is then written. A fresh
            // cached entry never replaces the network call.
            if (response.isSuccess() && (request.shouldCache() || request.shouldForceNativeCache())) {
                Cache.Entry cached = mCache.get(request.getCacheKey());
                if (cached != null && cached.data != null) {
                    response.backResult = Response.success(decode(cached), cached);
                }
                if (response.cacheEntry != null) {
                    mCache.put(request.getCacheKey(), response.cacheEntry);
                }
            }
            mDelivery.postResponse(request, response);
        } catch (VolleyError error) {
            mDelivery.postError(request, request.parseNetworkError(error));
        } catch (Exception e) {
            mDelivery.postError(request, new VolleyError(e));
        }
    }

    private static String decode(Cache.Entry entry) {
        try {
            return new String(entry.data, HttpHeaderParser.parseCharset(entry.responseHeaders));
        } catch (UnsupportedEncodingException e) {
            return new String(entry.data);
        }
    }

    private NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long start = System.currentTimeMillis();
        try {
            HttpResponse httpResponse = mStack.performRequest(request, new HashMap<String, String>());
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : httpResponse.getAllHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
            HttpEntity entity = httpResponse.getEntity();
            byte[] data = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
            NetworkResponse networkResponse = new NetworkResponse(statusCode, data, headers,
                    statusCode == 304, System.currentTimeMillis() - start);
            // Nothing is retried, whether on 401, 403 or a timeout, and a 304 falls into the error
            // branch below. Volley's BasicNetwork retries according to the retry policy and
            // answers a 304 from the cached entry.
            if (statusCode == 401 || statusCode == 403) {
                throw new AuthFailureError(networkResponse);
            }
            if (statusCode < 200 || statusCode > 299) {
                throw new VolleyError(networkResponse);
            }
            return networkResponse;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (ConnectException | UnknownHostException e) {
            throw new NoConnectionError(e);
        } catch (IOException e) {
            throw new VolleyError(e);
        }
    }

    private final class NetworkTask<T> implements Runnable, Comparable<NetworkTask<?>> {
        private final Request<T> mRequest;

        NetworkTask(Request<T> request) {
            mRequest = request;
        }

        @Override
        public void run() {
            dispatch(mRequest);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public int compareTo(NetworkTask<?> other) {
            return ((Request) mRequest).compareTo(other.mRequest);
        }
    }
}
