/*
 * Prefetches a batch of image URLs to the disk cache and reports, once, whether every distinct URL
 * loaded. loadImages resets the counters and starts fetches with this object as listener. Each
 * fetch callback bumps successCount or failCount. When the two reach totalCount, or the timer
 * fires first, finish delivers onFinished on the main thread.
 */
package share2;

import android.net.Uri;

import com.facebook.datasource.DataSource;

import app.gallery.ImageHelper;
import app.gallery.ImageUriListener;
import app.util.HandlerUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 批量加载图片，反馈是否加载成功
 */
public class ImageBatchLoader implements ImageUriListener {

    public int successCount;
    public int failCount;
    public int totalCount;

    /**
     * A java.util.Timer cannot be scheduled again after cancel, so loadImages creates a fresh one
     * for each batch.
     */
    public Timer timer = new Timer();
    public boolean finished = false;

    public interface LoadCallback {
        void onItemError(Uri uri, String msg);

        void onFinished(boolean success);
    }

    public LoadCallback callback;

    @Override
    public void onFetchSuccess(Uri uri, String requester) {
        successCount++;

        // Success needs every URL to succeed; example: with three URLs, two successes and one
        // failure end in finish(false) when the last of the three callbacks arrives.
        if (successCount == totalCount) {
            finish(true);
        } else if (successCount + failCount == totalCount) {
            finish(false);
        }
    }

    @Override
    public void onFetchFailure(final Uri uri, String requester, final Throwable throwable) {
        failCount++;
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onItemError(uri, throwable != null ? throwable.toString() : null);
            }
        });
        if (successCount + failCount == totalCount) {
            finish(false);
        }
    }

    @Override
    public void onFetchCancellation(Uri uri, String requester) {
        failCount++;
        // Unlike onFetchFailure, the item error is delivered on whatever thread the cancellation
        // arrives on.
        callback.onItemError(uri, "cancelled");
        if (successCount + failCount == totalCount) {
            finish(false);
        }
    }

    @Override
    public void onFetchStart(Uri uri, String requester) {
    }

    public final synchronized void finish(final boolean success) {
        // finished, checked inside this synchronized method, makes onFinished fire at most once
        // per batch even if the timeout and the last fetch arrive together.
        if (finished == false) {
            finished = true;
            timer.cancel();
            HandlerUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFinished(success);
                }
            });
        }
    }

    public void loadImages(final List<String> urls, final int delayMillis, LoadCallback callback) {
        // No callback means fire-and-forget prefetching with no counting and no timeout.
        if (callback == null) {
            timer.cancel();
            if (urls != null) {
                for (String url : urls) {
                    ImageHelper.prefetchToDiskCache(url);
                }
            }
        } else {
            if (CollectionUtils.isEmpty(urls)) {
                timer.cancel();
                // An empty list is reported through onItemError with a null uri.
                callback.onItemError(null, "empty urls");
            } else {
                this.callback = callback;
                Set<String> urlSet = new HashSet<>();
                // Duplicates are dropped so totalCount matches the number of fetches started;
                // example: [a, b, a] gives totalCount 2.
                urlSet.addAll(urls);
                totalCount = urlSet.size();
                successCount = 0;
                failCount = 0;
                finished = false;
                timer.cancel();
                timer = new Timer();
                final List<DataSource> sources = new ArrayList<>();
                for (String url : urlSet) {
                    DataSource source = ImageHelper.prefetchToDiskCache(url, this);
                    sources.add(source);
                }
                if (delayMillis > 0) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!finished) {
                                finish(false);
                                for (DataSource source : sources) {
                                    if (source != null) {
                                        source.close();
                                    }
                                }
                            }
                        }
                    }, delayMillis, 1L);
                }
            }
        }
    }
}
