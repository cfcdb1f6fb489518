/*
 * Keeps one shared image collection and one shared video collection and fills them off the main
 * thread. scanAsync wraps the context from ContextUtil in a ScanTask. execute2 loads the store
 * chosen by the type on a new single-thread executor, then posts to the main looper, where the
 * listener receives that same store. resolveString asks the image store first and then the video
 * store for a thumbnail string, and falls back to the caller's default.
 */
package app.picker.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.thumbnail.collection.ImageCollection;
import media.thumbnail.collection.ThumbnailCollection;
import media.thumbnail.collection.VideoCollection;

public class MediaScanner {

    /**
     * Static, so every scan and every resolveString call share the same two stores.
     */
    public static ImageCollection primaryStore = new ImageCollection();

    public static VideoCollection secondaryStore = new VideoCollection();

    public static VideoCollection getSecondaryStore() {
        return secondaryStore;
    }

    public static ImageCollection getPrimaryStore() {
        return primaryStore;
    }

    public static String resolveString(int placeId, String fallback) {
        // Passing null as the default makes a miss show as null, so the video store can be tried.
        // If neither store has placeId, fallback is returned.
        String result = getPrimaryStore().getThumbnail(placeId, null);
        if (result == null) {
            result = getSecondaryStore().getThumbnail(placeId, null);
        }
        return result != null ? result : fallback;
    }

    public interface ScanListener {
        void onScanComplete(ThumbnailCollection collection);
    }

    public static void scanAsync(
            @Nullable ScanListener listener,
            int type,
            boolean collectMd5) {
        Context context = ContextUtil.INSTANCE.getContext();

        ScanTask task = new ScanTask(context, listener, type, collectMd5);
        task.execute2();
    }

    public static class ScanTask {
        public Context context;
        public int scanType;
        public ScanListener listener = null;
        public Handler handler;
        public boolean scanFlag = false;

        public ScanTask(Context context, ScanListener listener, int scanType, boolean scanFlag) {
            this.context = context;
            this.listener = listener;
            this.scanType = scanType;
            this.scanFlag = scanFlag;
            // Bound to the main looper whatever thread builds the task, so notifyComplete runs on
            // the main thread.
            handler = new Handler(Looper.getMainLooper());
        }

        public void runScan() {
            // Type 2 selects the video store, and any other value selects the image store.
            boolean isPrimary = scanType != 2;
            ThumbnailCollection store = isPrimary ? getPrimaryStore() : getSecondaryStore();
            store.load(this.context, this.scanFlag);

        }

        public void execute2() {
            // A new executor per scan. Shutting it down right after execute lets the queued work
            // finish and then releases the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runScan();
                    // Posted only after runScan returns. If loading throws, nothing is posted and
                    // the listener is never called.
                    getHandler(ScanTask.this).post(new Runnable() {
                        @Override
                        public void run() {
                            notifyComplete(null);
                        }
                    });
                }
            });
            executor.shutdown();
        }

        /**
         * The argument is not used. The store is chosen again from scanType by the same rule as
         * runScan, so the listener gets the collection that was just loaded.
         */
        public void notifyComplete(Object result) {
            if (this.listener != null) {
                boolean isPrimaryCollection = this.scanType != 2;
                ThumbnailCollection store = isPrimaryCollection ? MediaScanner.getPrimaryStore() : MediaScanner.getSecondaryStore();
                this.listener.onScanComplete(store);
            }
        }

        public static Handler getHandler(ScanTask task) {
            return task.handler;
        }
    }

}
