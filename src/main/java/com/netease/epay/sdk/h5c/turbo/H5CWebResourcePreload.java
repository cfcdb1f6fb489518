/*
 * Downloads the route table's page urls one after another on a background daemon thread and writes
 * each body to the file the offline store gives for it. start snapshots the urls on the calling
 * thread; destroy sets a flag the worker checks before each url. A url that fails is skipped
 * silently.
 */
package com.netease.epay.sdk.h5c.turbo;

import android.content.Context;

import com.netease.epay.sdk.h5c.H5cRouteUtil;
import com.netease.epay.sdk.h5c.turbo.offlinepkg.OfflinePkgManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the route table's H5C pages in the background into the offline store
 * (OfflinePkgManager), which then answers the WebView's requests for them.
 */
public class H5CWebResourcePreload {
    /**
     * Volatile so the worker thread sees destroy()'s write.
     */
    private volatile boolean destroyed;

    public void start(Context context) {
        if (context == null) {
            return;
        }
        final File root = OfflinePkgManager.getRoot(context);
        // Copied so later route table updates do not change the list the worker walks; an empty
        // table starts no thread.
        final List<String> urls = new ArrayList<>(H5cRouteUtil.getRouteMapping().values());
        if (urls.isEmpty()) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each request may wait up to 10 seconds to connect and 20 seconds per read.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                for (String url : urls) {
                    if (destroyed) {
                        return;
                    }
                    fetch(client, root, url);
                }
            }
        }, "epay-h5c-preload");
        thread.setDaemon(true);
        thread.start();
    }

    static void fetch(OkHttpClient client, File root, String url) {
        File file = OfflinePkgManager.fileFor(root, url);
        // A url the store gives no file for is not downloaded.
        if (file == null) {
            return;
        }
        // Request.Builder.url throws IllegalArgumentException for a malformed url, which is caught
        // below along with I/O errors; the response is closed on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            byte[] body = response.body().bytes();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            // The body is written to a .tmp sibling and then renamed into place, so the target
            // never holds a half-written body; if the rename fails, the temporary file is deleted.
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(body);
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // The page loads from the network instead.
        }
    }

    /**
     * Takes effect before the worker's next url; it does not cancel a download in progress.
     */
    public void destroy() {
        destroyed = true;
    }
}
