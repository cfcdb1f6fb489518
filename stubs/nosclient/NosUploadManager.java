// Stand-in for the NOS upload SDK: posts the file in one request to
// <upload host>/<bucket>/<object> with the token header, on a pool of `concurrency` threads.
package nosclient;

import android.content.Context;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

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
 * No chunked or resumed transfer takes place here. The upload context is only handed back in
 * results, onUploadContextCreate is never called and the Context argument is unused, unlike the
 * NOS SDK, which continues an upload from a stored context.
 */
public class NosUploadManager {

    private static NosUploadConfig config = new NosUploadConfig();
    private static ExecutorService executor;

    public static synchronized void init(NosUploadConfig uploadConfig) {
        config = uploadConfig;
        executor = Executors.newFixedThreadPool(Math.max(1, uploadConfig.concurrency));
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(1, config.concurrency));
        }
        return executor;
    }

    public static NosUploadTask upload(Context context, File file, Object fileParam, String uploadContext,
                                       NosUploadParams params, NosUploadCallback callback) throws InvalidParameterException {
        if (file == null || params == null || callback == null) {
            throw new InvalidParameterException("file, params and callback are required");
        }
        NosUploadTask task = new NosUploadTask();
        executor().execute(() -> post(task, file, fileParam, uploadContext, params, callback));
        return task;
    }

    private static void post(NosUploadTask task, File file, Object fileParam, String uploadContext,
                             NosUploadParams params, NosUploadCallback callback) {
        String host = config.uploadHost;
        if (host == null) {
            callback.onFailure(new NosUploadResult(fileParam, 0, "no upload host", uploadContext));
            return;
        }
        HttpURLConnection connection = null;
        boolean canceled = false;
        try {
            String url = (host.startsWith("http") ? host : "https://" + host) + "/" + params.bucket + "/"
                    + URLEncoder.encode(params.object, "UTF-8") + "?offset=0&complete=true";
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectionTimeout);
            connection.setReadTimeout(config.responseTimeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("x-nos-token", params.token);
            if (params.mimeType != null) {
                connection.setRequestProperty("Content-Type", params.mimeType);
            }
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[config.chunkSize * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (task.isCanceled()) {
                        canceled = true;
                        callback.onCanceled(new NosUploadResult(fileParam, 0, "canceled", uploadContext));
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    callback.onProcess(fileParam, sent, total);
                }
            }
            int code = connection.getResponseCode();
            String response = read(code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream());
            NosUploadResult result = new NosUploadResult(fileParam, code, response, uploadContext);
            if (code / 100 == 2) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(result);
            }
        } catch (Exception e) {
            if (!canceled) {
                callback.onFailure(new NosUploadResult(fileParam, 0, e.toString(), uploadContext));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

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
