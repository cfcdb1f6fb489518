/*
 * Downloads a URL into a file with a shared OkHttp client and reports success or failure to a
 * listener on a chosen Looper, the main one by default. The constructor builds the static client
 * once and sets a copy buffer of at least 1024 bytes. download enqueues the call and streams the
 * body to the file on OkHttp's thread, then posts the outcome to the looper. A failed write
 * removes the partial file before onFailure is posted.
 */
package com.netease.epay.verifysdk.net;

import android.os.Looper;

import com.netease.epay.verifysdk.util.LogUtil2;
import com.netease.epay.verifysdk.util.MainThreadUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到本地
 */
public class FileDownloader {

    /**
     * Static and created by the first constructor call, so every later FileDownloader reuses it.
     * It retries on connection failure and has a 15-second connect timeout.
     */
    private static OkHttpClient client;
    private int bufferSize;

    public FileDownloader(int bufferSize) {
        if (client == null) {
            synchronized (FileDownloader.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15L, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        this.bufferSize = bufferSize;
        // Smaller sizes are raised, for example 0 or 512 becomes 1024, and larger sizes are kept.
        if (this.bufferSize < 1024)
            this.bufferSize = 1024;
    }

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure(String errMsg);
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void download(String url, File file, DownloadListener listener) {
        download(url, file, listener, Looper.getMainLooper());
    }

    /**
     * OkHttp's callbacks run on a background thread, and the looper decides which thread runs the
     * listener.
     */
    public void download(final String url, final File file, final DownloadListener listener, final Looper looper) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil2.error("FileDownloader IOException " + url, e);
                if (listener != null) {
                    MainThreadUtil.postOnLooper(null, () -> listener.onFailure(e.getMessage()), looper);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response is closed without touching the file, and the listener gets
                // "HTTP " plus the status, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    final int code = response.code();
                    closeQuietly(response);
                    LogUtil2.debug("FileDownloader http code " + code + " " + url);
                    if (listener != null) {
                        MainThreadUtil.postOnLooper(null, () -> listener.onFailure("HTTP " + code), looper);
                    }
                    return;
                }
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                byte[] buf = new byte[bufferSize];
                int len;
                try {
                    // contentLength is -1 when the server sends no length. The value is only
                    // logged.
                    LogUtil2.debug("download file size:" + response.body().contentLength());
                    inputStream = response.body().byteStream();
                    // Opening the stream creates or truncates the file, so any earlier content is
                    // replaced.
                    fileOutputStream = new FileOutputStream(file);
                    // Copies in chunks of bufferSize bytes until read returns -1 at the end of the
                    // stream.
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                    }
                    fileOutputStream.flush();
                    if (listener != null) {
                        MainThreadUtil.postOnLooper(null, () -> listener.onSuccess(file), looper);
                    }
                } catch (final IOException e) {
                    LogUtil2.error("FileDownloader IOException " + url, e);
                    // Deletes the partly written file so that a failed download does not leave it
                    // in place.
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    if (listener != null) {
                        MainThreadUtil.postOnLooper(null, () -> listener.onFailure(e.getMessage()), looper);
                    }
                } finally {
                    // The output is closed before the input, and each close swallows its own
                    // IOException.
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                }
            }
        });
    }
}
