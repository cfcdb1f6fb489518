/*
 * Downloads a set of image URLs to disk and reports one overall result. prefetch removes duplicate
 * URLs, resets the counters and starts one download per URL with this object as its listener. The
 * success, failure and cancel callbacks count outcomes and call finish once every URL is accounted
 * for. An optional timer calls finish early and closes the data sources. finish is guarded by the
 * finished flag, so only the first path to reach it reports.
 */
package app.share.qrcode;

import android.net.Uri;

import com.facebook.datasource.DataSource;

import app.image.fresco.DownloadCallback;
import app.image.fresco.FrescoUtil;
import app.util3.ThreadUtil;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Prefetches distinct URLs to disk. It reports once through Callback2, either when every URL has
 * loaded or failed, or when the timeout fires. The finished flag is reset at the start of each prefetch.
 */
public class ImagePrefetcher implements DownloadCallback {

    /**
     * Replaced on each prefetch because a cancelled java.util.Timer cannot schedule new tasks.
     */
    public Timer timer = new Timer();
    public Callback2 callback;
    public boolean finished;
    public int total;
    public int failed;
    public int loaded;

    public ImagePrefetcher() {
        this.finished = false;
    }

    @Override
    public void onSuccess(Uri url, String localPath) {
        // Success needs every URL loaded. With total 3, two loads and one failure make
        // loaded+failed reach 3 on the last callback, which finishes with false.
        loaded++;
        if (loaded == total) {
            finish(true);
        } else if ((loaded + failed) == total) {
            finish(false);
        }
    }

    @Override
    public void onProgress(Uri url, String localPath) {
    }

    @Override
    public void onFailure(final Uri url, String localPath, final Throwable throwable) {
        failed++;
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(url, throwable != null ? throwable.toString() : null);
            }
        });
        if ((loaded + failed) == total) {
            finish(false);
        }
    }

    @Override
    public void onCancel(Uri uri, String errorMsg) {
        failed++;
        callback.onError(uri, "cancelled");
        if ((loaded + failed) == total) {
            finish(false);
        }
    }

    /**
     * synchronized together with the flag means a timer thread and a download callback racing here
     * report only once; the callback runs on the main thread.
     */
    public final synchronized void finish(final boolean success) {
        if (!finished) {
            finished = true;
            timer.cancel();
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFinished(success);
                }
            });
        }
    }

    public void prefetch(final List<String> urls, int timeout, Callback2 callback) {
        // With no callback nothing is reported, so the downloads are started without a listener
        // and the counters are left alone.
        if (callback == null) {
            timer.cancel();
            if (urls != null) {
                for (String url : urls) {
                    FrescoUtil.prefetchToDisk(url);
                }
            }
            return;
        }

        if (CollectionUtils2.isCollectionEmpty(urls)) {
            timer.cancel();
            callback.onError(null, "empty urls");
            return;
        }

        this.callback = callback;

        // Duplicates collapse, so total counts distinct URLs: the list [a, a, b] gives total 2 and
        // starts two downloads.
        Set<String> filteredUrls = new HashSet<>();
        filteredUrls.addAll(urls);
        total = filteredUrls.size();
        loaded = 0;
        failed = 0;
        finished = false;
        timer.cancel();
        timer = new Timer();

        final List<DataSource> dataSources = new ArrayList<>();
        for (String u : filteredUrls) {
            DataSource dataSource = FrescoUtil.prefetchToDiskWithListener(u, this);
            dataSources.add(dataSource);
        }

        // A timeout of zero or less schedules nothing, leaving completion to the download
        // callbacks.
        if (timeout > 0) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!finished) {
                        finish(false);
                        // Null data sources are skipped when closing.
                        for (DataSource ds : dataSources) {
                            if (ds != null) {
                                ds.close();
                            }
                        }
                    }
                }
            }, timeout, 1);
        }
    }

    public interface Callback2 {

        void onError(Uri czzUrl, String msg);

        void onFinished(boolean success);
    }
}
