/*
 * Downloads a URL into a file on OkHttp's background threads and reports the outcome on a chosen
 * Looper, the main one by default. A single static OkHttpClient is shared by every instance and
 * built by whichever constructor runs first; each instance keeps only its own copy buffer size.
 * onResponse streams the body to disk, syncs it and checks the written size against
 * Content-Length. Its finally block then closes both streams and posts onSuccess or onFailed to
 * the listener.
 */
package com.netease.epay.sdk.base.network;

import android.os.Looper;
import android.os.SystemClock;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.UIDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private static OkHttpClient httpClient;
    private int bufferSize;

    public FileDownloader(int bufferSize) {
        // Double-checked locking on the class lets concurrent constructors build the shared client
        // once. Later instances reuse it and differ only in buffer size.
        if (httpClient == null) {
            synchronized (FileDownloader.class) {
                if (httpClient == null) {
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS);
                    // test environments verify hostnames with the platform default verifier
                    if (SdkConfig.isTestUrl()) {
                        builder.hostnameVerifier((hostname, session) -> {
                            return verifyHostname(hostname, session);
                        });
                    }
                    httpClient = builder.build();
                }
            }
        }
        this.bufferSize = bufferSize;
        // Requested sizes below 1024 bytes, including zero or negative ones, are raised to 1024,
        // so new FileDownloader(512) copies in 1024-byte chunks.
        if (bufferSize < 1024) {
            this.bufferSize = 1024;
        }
    }

    public void start(final String url, final File file, final DownloadListener listener) {
        start(url, file, listener, Looper.getMainLooper());
    }

    public void start(final String url, final File file, final DownloadListener listener, final Looper looper) {
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.e("FileDownloader IOException " + url, e);
                if (listener != null) {
                    UIDispatcher.runOnLooperThread(null, new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e != null ? e.getMessage() : "Unknown error");
                        }
                    }, looper);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                Exception error = null;
                boolean success = false;

                try {
                    // A non-2xx status closes the response and throws into the catch below, so the
                    // listener receives onFailed with a message such as "HTTP 404".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[bufferSize];
                    long contentLength = response.body().contentLength();
                    LogUtil.d("contentLength size:" + contentLength);
                    inputStream = response.body().byteStream();
                    outputStream = new FileOutputStream(file);
                    int len;
                    while ((len = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    // sync asks the operating system to push the written bytes to the storage
                    // device before success is reported.
                    outputStream.getFD().sync();

                    // success is set before the size check, so a size mismatch is uploaded through
                    // uploadSentry but the listener still gets onSuccess.
                    success = true;

                    // 文件大小校验
                    if (file.length() != contentLength) {
                        String msg = "lic file size not equal:" + file.length() + "!=" + contentLength;
                        HashMap<String, String> carryData = new HashMap<>(2);
                        carryData.put("contentLength", contentLength + "");
                        carryData.put("fileSize", file.length() + "");

                        ExceptionUtil.uploadSentry("EP01G4", msg, carryData);
                        SystemClock.sleep(50);
                    }
                } catch (IOException e) {
                    error = e;
                    ExceptionUtil.handleException(e, "EP0146");
                    LogUtil.e("FileDownloader IOException " + url, e);
                } finally {
                    // Only IOException is caught. A runtime exception still runs this block with
                    // success false and no error, so the listener gets "Unknown error" while the
                    // exception propagates.
                    FileUtil2.closeQuietly(outputStream);
                    FileUtil2.closeQuietly(inputStream);
                    if (listener != null) {
                        final boolean succeeded = success;
                        final Exception failure = error;
                        UIDispatcher.runOnLooperThread(null, new Runnable() {
                            @Override
                            public void run() {
                                if (succeeded) {
                                    listener.onSuccess(file);
                                } else {
                                    listener.onFailed(failure != null ? failure.getMessage() : "Unknown error");
                                }
                            }
                        }, looper);
                    }
                }
            }
        });
    }

    /**
     * Delegates to HttpsURLConnection's default verifier. The client uses this check only when
     * SdkConfig.isTestUrl() was true at the moment the client was built.
     */
    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailed(String msg);
    }
}
