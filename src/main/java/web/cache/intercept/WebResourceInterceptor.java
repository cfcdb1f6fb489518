/*
 * Decides whether a WebView resource load is served by the app or left to the WebView, where
 * returning null means the WebView loads it itself. Non-video GET requests are tried in turn
 * against a local cache stream, then the first delegate interceptor that accepts the URL: its own
 * response, then a preloaded response, and finally a network fetch through a shared OkHttp client.
 * A fetched body is wrapped in CacheWritingInputStream, so the bytes the WebView reads are saved
 * to a temporary file. DownloadListener then checks that file against an expected MD5 and hands it
 * to the delegate's cache. pendingDownloads counts wrapped downloads in flight and stops new ones
 * at 40.
 */
package web.cache.intercept;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;
import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import com.netease.yanxuan.application.AppContext;
import app.cache.LoadCallback;
import app.task.BackgroundExecutor;
import app.net.http.HttpClientUtils;
import app.prefs.accessors.UserSession2;
import app.util3.LogUtils2;
import app.web.cookie.CookieUtil;
import app.webcache.WebCacheManager;
import app.webcache.preload.CachedResponse;
import app.webcache.preload.PreloadManifest;
import util.collection.CollectionUtils2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebResourceInterceptor {

    /**
     * Checked in insertion order; the first whose shouldUseCache accepts a URL handles it.
     */
    public List<app.webcache.interceptor.WebResourceInterceptor> interceptors = new ArrayList<>();
    // URLs once requested with a method other than GET are never intercepted again
    public Set<String> blockedUrls = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Incremented when a download is wrapped and decremented by its listener on success or
     * failure, both under this object's lock.
     */
    public int pendingDownloads = 0;

    public WebResourceInterceptor(app.webcache.interceptor.WebResourceInterceptor... items) {
        if (items != null) {
            Collections.addAll(interceptors, items);
        }
        // The client is static, so only the first instance builds it, with a 15 s connect and 60 s
        // read timeout; later instances reuse it.
        if (client == null) {
            client = HttpClientUtils.createClientBuilderWithSsl(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Returns the first matching delegate in list order, or null when none accepts the URL.
     */
    public final app.webcache.interceptor.WebResourceInterceptor findInterceptor(WebView view, String url, Map<String, String> headers, String ext) {
        for (app.webcache.interceptor.WebResourceInterceptor interceptor : interceptors) {
            if (interceptor.shouldUseCache(view, url, headers, ext)) {
                return interceptor;
            }
        }
        return null;
    }

    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return interceptRequest(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());
    }

    public WebResourceResponse interceptRequest(WebView view, String url, String method, Map<String, String> headers) {
        // The URL is recorded before returning, so any later GET for it is also left to the
        // WebView.
        if (!"GET".equalsIgnoreCase(method)) {
            blockedUrls.add(url);
            return null;
        }

        if (blockedUrls.contains(url)) {
            return null;
        }

        // ext comes from the URL, and mtype is null for an unknown extension; mtype labels the
        // cache-hit and pre-Lollipop responses.
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String mtype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // 后缀为媒体播放的直接返回null, 让默认的webview处理
        if (mtype != null && mtype.startsWith("video/")) {
            return null;
        }

        // A cache hit is served before any delegate is consulted, always labelled UTF-8.
        InputStream in = WebCacheManager.getInstance().openCachedStream(url);
        if (in != null) {
            return new WebResourceResponse(mtype, "UTF-8", in);
        }

        app.webcache.interceptor.WebResourceInterceptor interceptor = findInterceptor(view, url, headers, ext);
        if (interceptor == null) {
            return null;
        }

        // The delegate's own response wins over preloaded and network data.
        WebResourceResponse response = interceptor.shouldInterceptRequest(view, url, method, headers);
        if (response != null) {
            return response;
        }

        CachedResponse preloaded = interceptor.loadResponse(view.getContext(), url, ext);
        if (preloaded != null) {
            // Below API 21 only MIME type, encoding and stream can be given, so preloaded data is
            // served without status or headers. From API 21 it is served only with ResponseInfo;
            // otherwise the network path follows.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return new WebResourceResponse(mtype, "UTF-8", preloaded.getStream());
            }
            ResponseInfo info = preloaded.getResponseInfo();
            if (info != null) {
                return new WebResourceResponse(info.contentType, info.contentEncoding, 200, info.getResponseMsg(), preloaded.getHeaders(), preloaded.getStream());
            }
        }

        // This value becomes the temporary file path for the download; without it no network fetch
        // is made here.
        String tmpdir = YXWebCaches.getInstance().getCacheFilePath(url);
        if (TextUtils.isEmpty(tmpdir)) {
            LogUtils2.info("WebResourceIntercept", "tmp dir is null");
            return null;
        }

        interceptor.normalizeUrl(url);
        Request.Builder builder = new Request.Builder().get().url(url);
        // Request headers are copied only when there are any, after injectCookies has been given
        // the same map.
        if (!CollectionUtils2.isMapEmpty(headers)) {
            interceptor.injectCookies(view, url, headers);
            for (Map.Entry<String, String> hdr : headers.entrySet()) {
                builder.addHeader(hdr.getKey(), hdr.getValue());
            }
        }
        Request request = builder.build();

        Response okResp = null;
        try {
            okResp = HttpClientUtils.executeWithRetry(client, request);
            String redir = null;
            // priorResponse is set when OkHttp followed a redirect, and its Location header gives
            // the target.
            Response priorResponse = okResp.priorResponse();
            if (priorResponse != null && priorResponse.isRedirect()) {
                redir = priorResponse.headers().get("Location");
            }

            // For a redirect to a different URL the fetched response is discarded and null
            // returned, so the WebView loads the URL itself; handleRedirect first copies session
            // cookies when the host changes.
            if (!TextUtils.isEmpty(redir) && !TextUtils.equals(redir, url)) {
                handleRedirect(view.getContext(), url, redir);
                okResp.close();
                return null;
            }

            // Non-success statuses are also left to the WebView.
            if (!okResp.isSuccessful()) {
                okResp.close();
                return null;
            }

            in = okResp.body().byteStream();
        } catch (Exception ex) {
            // On any exception, in is still null from the cache miss above, so the method ends by
            // returning null.
            LogUtils2.warn("WebResourceIntercept", ex.toString());
        }

        // 最多允许40个并发缓存
        if (pendingDownloads >= 40) {
            if (okResp != null) {
                okResp.close();
            }
            return null;
        }

        //noinspection ConstantConditions
        if (in != null) {
            try {
                in = wrapWithCacheWriter(url, ext, in, tmpdir, interceptor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Map<String, List<String>> headerMap = okResp.headers().toMultimap();
                    interceptor.saveCookies(view, headerMap);

                    String enc = HttpClientUtils.getContentEncoding(okResp);
                    String mimeType = HttpClientUtils.getContentType(okResp);
                    String reason = okResp.message();
                    // An empty reason phrase is replaced by "OK" because the API 21
                    // WebResourceResponse constructor rejects an empty one.
                    if (TextUtils.isEmpty(reason)) {
                        reason = "OK";
                    }
                    // Lowercasing and removing spaces lets, for example, "Text/HTML;
                    // charset=UTF-8" match, which is reduced to "text/html"; other charsets keep
                    // their full value.
                    if (mimeType != null && mimeType.toLowerCase().replaceAll(" ", "").equals("text/html;charset=utf-8")) {
                        mimeType = "text/html";
                    }
                    interceptor.cacheResponse(view, url, headerMap, mimeType, enc, reason);
                    // The status is always 200 because non-success responses returned earlier;
                    // each multi-valued header keeps only its first value.
                    return new WebResourceResponse(mimeType, enc, 200, reason, WebTextUtils.toSingleValueMap(headerMap), in);
                } else {
                    return new WebResourceResponse(mtype, "UTF-8", in);
                }
            } catch (Exception ex) {
                LogUtils2.warn("WebResourceIntercept", ex.toString());
            }
        }

        return null;
    }

    public final InputStream wrapWithCacheWriter(String url, String ext, InputStream in, String tmpdir, app.webcache.interceptor.WebResourceInterceptor interceptor) {
        // The expected MD5 is looked up before the wrapper is built, so the listener can check the
        // file once it is written.
        String md5 = PreloadManifest.getInstance().getMd5(url);
        synchronized (this) {
            // Updated under the same lock the listener uses to decrement it.
            pendingDownloads++;
        }
        in = new CacheWritingInputStream(in, tmpdir, new DownloadListener(url, ext, md5, interceptor) {
            @Override
            public void onSuccess(String filePath) {
                // Both overrides run the base handling first and then free the download slot.
                super.onSuccess(filePath);
                synchronized (WebResourceInterceptor.this) {
                    pendingDownloads--;
                }
            }

            @Override
            public void onFailed(String filePath) {
                super.onFailed(filePath);
                synchronized (WebResourceInterceptor.this) {
                    pendingDownloads--;
                }
            }
        });
        return in;
    }

    public static class DownloadListener implements CacheWritingInputStream.CacheListener {
        public String url;
        /**
         * Holds the URL's file extension, which is passed to cacheFile.
         */
        public String cacheKey;
        public String expectedMd5;
        public app.webcache.interceptor.WebResourceInterceptor interceptor;

        public DownloadListener(String url, String ext, String expectedMd5, app.webcache.interceptor.WebResourceInterceptor interceptor) {
            this.url = url;
            this.expectedMd5 = expectedMd5;
            this.cacheKey = ext;
            this.interceptor = interceptor;
        }

        @Override
        public void onSuccess(String filePath) {
            try {
                File file = new File(filePath);
                // With an expected MD5 the file hash must match by prefix in either direction,
                // e.g. expected "abc1" accepts a hash starting with "abc1", and a mismatch deletes
                // the file. With no expected MD5, hashing and the check are skipped.
                String hash = !TextUtils.isEmpty(this.expectedMd5) ? CryptoUtil.getInstance().getFileMd5(file) : "";
                if (!TextUtils.isEmpty(this.expectedMd5) && !WebTextUtils.eitherIsPrefix(this.expectedMd5, hash)) {
                    file.delete();
                    return;
                }
                if (!file.exists()) return;

                // The delegate receives the file with a callback that deletes this temporary file
                // once caching reports back.
                interceptor.cacheFile(AppContext.getContext(), file, url, cacheKey, new FileCleanupCallback(this, file));
            } catch (Exception e) {
                LogUtils2.error("WebResourceIntercept", e.toString());
            }
        }

        @Override
        public void onFailed(String filePath) {
            // Removes the partial or empty file left by a failed or incomplete download.
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }

            LogUtils2.info("WebResourceIntercept", "download file failed");
        }

        // Deletes the downloaded temporary file in the background once it has been handed to the cache.
        private class FileCleanupCallback implements LoadCallback {
            private final File file;

            @SuppressWarnings("UnusedParameters")
            FileCleanupCallback(DownloadListener listener, File file) {
                this.file = file;
            }

            @Override
            public void onResult(boolean success) {
                // Deletion runs whether or not caching succeeded, on the background executor
                // rather than the calling thread.
                BackgroundExecutor.getInstance().execute(new DeleteFileTask(this));
            }

            private class DeleteFileTask implements Runnable {
                private final FileCleanupCallback callback;

                @SuppressWarnings("UnusedParameters")
                DeleteFileTask(FileCleanupCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    this.callback.file.delete();
                }
            }
        }
    }

    /**
     * Returns true when either URL is empty or the host changed, and false for a same-host
     * redirect. Only a cross-host redirect copies the session cookies to the new URL.
     */
    public final boolean handleRedirect(Context ctx, String urlBefore, String urlAfter) {
        if (TextUtils.isEmpty(urlBefore) || TextUtils.isEmpty(urlAfter)) {
            return true;
        }

        Uri before = Uri.parse(urlBefore);
        Uri after = Uri.parse(urlAfter);
        if (TextUtils.equals(before.getHost(), after.getHost())) {
            return false;
        }

        CookieUtil.setCookies(ctx, urlAfter, UserSession2.getCookies());
        return true;
    }

    /**
     * Shared by all instances and assigned by the first constructor that finds it null.
     */
    public static OkHttpClient client;
}
