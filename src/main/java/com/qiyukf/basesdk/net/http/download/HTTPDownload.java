/*
 * Streams the body of one URL into a file at the given path on the caller's thread, reporting
 * start, length, running byte count and outcome to the listener; stop() may be called from another
 * thread and is read between chunks.
 */
package com.qiyukf.basesdk.net.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one URL over HTTP into a file, telling the listener as it goes; can be stopped.
 */
public class HTTPDownload implements Runnable {

    private static final int TIMEOUT = 30 * 1000;

    private final String url;
    private final String path;
    private final DownloadListener listener;
    /**
     * Volatile so that a stop from another thread is seen by the loop in run.
     */
    private volatile boolean stopped;

    public HTTPDownload(String url, String path, DownloadListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        listener.onStart(url);
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            // Any status outside 200-299, such as 304 or 404, ends the download as a failure
            // before the file is touched.
            if (code / 100 != 2) {
                listener.onFail(url, "http status " + code);
                return;
            }
            // The length is -1 when the server sends none.
            listener.onGetContentLength(url, connection.getContentLengthLong());
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long total = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after each read, so a stop takes effect once the next chunk arrives;
                    // returning here still closes both streams and disconnects.
                    if (stopped) {
                        listener.onFail(url, "stopped");
                        return;
                    }
                    out.write(buffer, 0, n);
                    total += n;
                    listener.onStatus(url, total);
                }
            }
            listener.onOK(url);
        } catch (Exception e) {
            // Connection, URL and file errors end here as a fault rather than a failure.
            listener.onFault(url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
