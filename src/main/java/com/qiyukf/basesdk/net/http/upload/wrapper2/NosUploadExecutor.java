/*
 * Uploads run one at a time on a lazily made single thread: upload queues the work and hands back
 * an UploadTask at once, and the worker builds the URL from the configured host, streams the file
 * in chunks of the configured size, reports progress after each chunk and then reports the outcome
 * to the callback.
 */
package com.qiyukf.basesdk.net.http.upload.wrapper2;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.net.http.upload.NosUploadManager;
import com.qiyukf.basesdk.net.http.upload.model.CallRet;
import com.qiyukf.basesdk.net.http.upload.model.Callback;
import com.qiyukf.basesdk.net.http.upload.model.WanNOSObject;
import com.qiyukf.basesdk.net.http.upload.protocol.NosUploadConf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads files to the storage server: the file goes in one HTTP POST to
 * "/{bucket}/{object}?offset=0&complete=true" on the upload host, with the token in x-nos-token.
 */
public final class NosUploadExecutor {

    /**
     * Null until the first upload and again after shutdown; guarded by the class lock.
     */
    private static ExecutorService executor;

    private NosUploadExecutor() {
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static synchronized void shutdown() {
        if (executor != null) {
            // shutdownNow interrupts the running upload and drops queued ones; the next upload
            // call makes a fresh executor.
            executor.shutdownNow();
            executor = null;
        }
    }

    public static UploadTask upload(Context context, final File file, final Object key, String uploadContext,
                                    final WanNOSObject object, final Callback callback) {
        final UploadTask task = new UploadTask();
        // The task is returned before the upload starts; a cancel is only seen between chunks.
        executor().execute(new Runnable() {
            @Override
            public void run() {
                post(task, file, key, object, callback);
            }
        });
        return task;
    }

    private static String host() {
        BaseSdk.Addresses addresses = BaseSdk.getAddresses();
        // Null when BaseSdk has no addresses or nosUpload is empty, which fails the upload with
        // code 0.
        return addresses == null || TextUtils.isEmpty(addresses.nosUpload) ? null : addresses.nosUpload;
    }

    private static void post(UploadTask task, File file, Object key, WanNOSObject object, Callback callback) {
        String host = host();
        if (host == null) {
            callback.onFailure(new CallRet(key, 0, "no upload host"));
            return;
        }
        NosUploadConf conf = NosUploadManager.getConf();
        HttpURLConnection connection = null;
        boolean canceled = false;
        try {
            // A host that already starts with http is used as is, otherwise the scheme follows
            // USE_HTTPS; the object name is form-encoded, so a/b c becomes a%2Fb+c.
            String url = (host.startsWith("http") ? host : (NosUploadConf.USE_HTTPS ? "https://" : "http://") + host)
                    + "/" + object.getBucket() + "/" + URLEncoder.encode(object.getObjectName(), "UTF-8")
                    + "?offset=0&complete=true&version=1.0";
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSoTimeout());
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("x-nos-token", object.getUploadToken());
            if (object.getContentType() != null) {
                connection.setRequestProperty("Content-Type", object.getContentType());
            }
            long total = file.length();
            // Streams the body without buffering it; the bytes written must add up to exactly the
            // file length.
            connection.setFixedLengthStreamingMode(total);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[conf.getChunkSize()];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each chunk is written, so a cancel after the last chunk no
                    // longer stops the upload.
                    if (task.isCanceled()) {
                        // Set first because closing a fixed-length body short of its length can
                        // throw, and the catch must not then report a failure after the cancel.
                        canceled = true;
                        callback.onCanceled(new CallRet(key, 0, null));
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    // With a 10000-byte file and 4096-byte chunks, progress reads 4096, 8192, then
                    // 10000 of 10000.
                    callback.onProcess(key, sent, total);
                }
            }
            int code = connection.getResponseCode();
            // A non-2xx reply's body comes from the error stream, which may be null; read then
            // gives null.
            InputStream body = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String response = read(body);
            if (code / 100 == 2) {
                callback.onSuccess(new CallRet(key, code, response));
            } else {
                callback.onFailure(new CallRet(key, code, response));
            }
        } catch (Exception e) {
            if (!canceled) {
                // Errors carry code 0 and the exception message as the response.
                callback.onFailure(new CallRet(key, 0, e.getMessage()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it; a null stream gives null.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
