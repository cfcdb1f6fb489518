/*
 * Fetches roof models over HTTP and hands one to the fragment only after both its cover image and
 * its background image are in the image cache. New roofs arrive in onHttpSuccessResponse and are
 * queued in pendingRoofs in arrival order. loadRoofImages prefetches one roof's two images, and
 * four shared flags record whether each load has finished and whether it succeeded. Each
 * completion, from the cache or from a listener, is posted to the main handler and goes to
 * tryShowRoof, which waits for both and then shows the roof or drops it and starts the next queued
 * one. checkFrequency separately decides from a saved record whether the current roof may be shown
 * under its frequency rule, and saves the show when it may.
 */
package app.home.recommend.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.home.recommend.model.RoofFrequencyModel;

import app.home.recommend.RoofFloorTask;
import app.http.request.ResponseCallback;
import app.image.fresco.FrescoUtil;
import app.image.fresco.ImagePrefetchListener;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoofController implements ResponseCallback {
    public RecommendFragment fragment;

    /**
     * All four flags belong to the roof whose images are loading now; loadRoofImages clears them
     * and the completions set them, so only one roof's pair can be tracked at a time.
     */
    public boolean coverLoaded;
    public boolean coverFinished;
    public boolean bgLoaded;
    public boolean bgFinished;

    /**
     * Insertion order makes the first entry the next roof to load; keys are roof ids, so one id is
     * queued at most once.
     */
    public Map<Long, RoofModel> pendingRoofs = new LinkedHashMap<>(); // 需要加载
    /**
     * Set to the first received roof before its images load, so it can hold a roof that is not yet
     * displayed.
     */
    public RoofModel currentRoof; // 当前正在显示的

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null while a roof request is running; cleared on a success or an error response for
     * RoofFloorTask.
     */
    public Request roofRequest;

    public RoofController(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    public RoofModel getCurrentRoof() {
        return currentRoof;
    }

    public void requestRoofs() {
        // A call made while a request is running is dropped.
        if (roofRequest != null) {
            return;
        }
        RoofFloorTask task = new RoofFloorTask();
        roofRequest = task.query(this);
    }

    /**
     * Shows a roof only once both image loads have finished. If either failed or was cancelled, it
     * drops the failed roof from pendingRoofs and starts loading the first remaining entry in
     * insertion order. The for loop with break just takes that first entry.
     */
    public final void tryShowRoof(final RoofModel roof) {
        // Waits until both the cover and the background have reported, whatever the result.
        if (!coverFinished || !bgFinished) {
            return;
        }
        if (coverLoaded && bgLoaded) {
            showRoofNow(roof);
        } else {
            pendingRoofs.remove(roof.id);
            // A shown roof stays current; only a failed current roof is replaced.
            boolean failedWasCurrent = currentRoof == null || currentRoof.id == roof.id;
            if (failedWasCurrent) {
                currentRoof = null;
            }
            if (pendingRoofs.size() > 0) {
                for (Map.Entry<Long, RoofModel> entry : pendingRoofs.entrySet()) {
                    if (failedWasCurrent) {
                        currentRoof = entry.getValue();
                    }
                    loadRoofImages(entry.getValue());
                    break;
                }
            }
        }
    }

    public final void loadRoofImages(final RoofModel roof) {
        coverLoaded = false;
        bgLoaded = false;
        coverFinished = false;
        bgFinished = false;
        // The URL built here is both checked in the cache and prefetched, so a cache hit skips the
        // network listener.
        String indexUrl = UrlGenerator.legacyUrl(roof.indexImg, 0, RoofRefreshViewHolder.ROOF_INDEX_HEIGHT, 75);
        if (FrescoUtil.isCachedUrl(indexUrl)) {
            // A cache hit is also posted, not handled inline, so every completion reaches the
            // flags and tryShowRoof through the main handler, as the listeners' do.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    coverLoaded = true;
                    coverFinished = true;
                    tryShowRoof(roof);
                }
            });
        } else {
            RoofCoverListener coverListener = new RoofCoverListener(this, roof);
            FrescoUtil.prefetchBitmapWithListener(indexUrl, coverListener);
        }

        // The background is requested at the real screen height, the cover at the fixed roof index
        // height.
        String bgUrl = UrlGenerator.legacyUrl(roof.bgImg, 0, ScreenUtil.getRealScreenHeight(), 75);
        if (FrescoUtil.isCachedUrl(bgUrl)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bgLoaded = true;
                    bgFinished = true;
                    tryShowRoof(roof);
                }
            });
        } else {
            RoofBgListener bgListener = new RoofBgListener(this, roof);
            FrescoUtil.prefetchBitmapWithListener(bgUrl, bgListener);
        }
    }

    public void setCurrentRoof(RoofModel roof) {
        this.currentRoof = roof;
    }

    /**
     * Returns false when nothing is current. Frequency 1 shows once per roof id, frequency 2 once
     * per day, and any other value never shows. A true result also saves the id and time, so the
     * next call sees this show.
     */
    public boolean checkFrequency() {
        if (currentRoof == null) {
            return false;
        }
        int frequency = currentRoof.frequency;
        long id = currentRoof.id;

        boolean showRoof = false;
        long now = System.currentTimeMillis();
        RoofFrequencyModel roofInfo = GlobalInfo.getRoofShowRecord();
        if (frequency == 1) { // 只显示 1 次
            // A saved record for another roof id counts as never shown.
            if (roofInfo == null || (roofInfo.id != id)) { // 没记录 or 换了 id
                showRoof = true;
            }
        } else if (frequency == 2) { // 每天最多显示 1 次
            if (roofInfo == null) {
                showRoof = true;
            } else {
                // Ids are not compared here, so any roof shown earlier the same day blocks this
                // one.
                long recentShowTime = roofInfo.timestamp;
                // Day numbers are whole days since the epoch in UTC, so the day changes at UTC
                // midnight. Example: a record at 86,400,000 ms is day 1; now at 172,800,001 ms is
                // day 2, so the roof shows again.
                long recentDay = recentShowTime / DateUtils.DAY_IN_MILLIS;
                long currentDay = now / DateUtils.DAY_IN_MILLIS;
                if (currentDay > recentDay) { // 第二天显示
                    showRoof = true;
                } else { // 同一天
                    // 不显示
                }
            }
        }

        if (showRoof) {
            RoofFrequencyModel info = new RoofFrequencyModel();
            info.id = id;
            info.timestamp = now;
            GlobalInfo.setRoofShowRecord(info);
        }
        return showRoof;
    }

    /**
     * 两张图片都加载完成后展示屋顶，并继续预加载剩下的
     */
    public final void showRoofNow(RoofModel roof) {
        // The fragment is told first; the roof then leaves the queue and becomes current even if
        // another roof was current before.
        fragment.showRoof(roof);
        pendingRoofs.remove(roof.id);
        currentRoof = roof;
        if (pendingRoofs.size() > 0) {
            // 接着加载剩下的
            for (Map.Entry<Long, RoofModel> entry : pendingRoofs.entrySet()) {
                loadRoofImages(entry.getValue());
                break;
            }
        }
    }

    /**
     * One listener per cover prefetch; each outcome is posted to the main handler, sets both cover
     * flags and calls tryShowRoof with the roof this listener was made for.
     */
    public static class RoofCoverListener extends ImagePrefetchListener {
        private final RoofController controller;
        private final RoofModel roof;

        public RoofCoverListener(RoofController controller, RoofModel roof) {
            this.controller = controller;
            this.roof = roof;
        }

        @Override
        public void onCancellation(Uri uri, String debugString) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setCoverLoaded(controller, false);
                    setCoverFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }

        @Override
        public void onSuccess(Uri uri, String debugString) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setCoverLoaded(controller, true);
                    setCoverFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }

        @Override
        public void onFailure(Uri uri, String debugString, Throwable throwable) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setCoverLoaded(controller, false);
                    setCoverFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }
    }

    /**
     * Same as RoofCoverListener, but it sets the background flags.
     */
    public static class RoofBgListener extends ImagePrefetchListener {
        private final RoofController controller;
        private final RoofModel roof;

        public RoofBgListener(RoofController controller, RoofModel roof) {
            this.controller = controller;
            this.roof = roof;
        }

        @Override
        public void onCancellation(Uri uri, String debugString) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setBgLoaded(controller, false);
                    setBgFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }

        @Override
        public void onSuccess(Uri uri, String debugString) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setBgLoaded(controller, true);
                    setBgFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }

        @Override
        public void onFailure(Uri uri, String debugString, Throwable throwable) {
            getMainHandler(controller).post(new Runnable() {
                @Override
                public void run() {
                    setBgLoaded(controller, false);
                    setBgFinished(controller, true);
                    showRoof(controller, roof);
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int taskType, String taskName, Object resultData) {
        // Responses for other task names are ignored and leave roofRequest unchanged.
        if (TextUtils.equals(taskName, RoofFloorTask.class.getName())) { // 屋顶
            if (resultData instanceof RoofModel) {
                RoofModel roof = (RoofModel) resultData;
                // A missing title is replaced with the default string resource before the roof is
                // queued.
                if (TextUtils.isEmpty(roof.title)) {
                    roof.title = ResourceUtil.getString3(R.string.roof_default_name);
                }
                // The first roof becomes current and starts loading at once; it is also queued, so
                // showRoofNow or tryShowRoof can remove it by id.
                if (currentRoof == null) { // 当前没有屋顶
                    currentRoof = roof;
                    pendingRoofs.put(roof.id, currentRoof);
                    loadRoofImages(roof);
                } else if (currentRoof.id != roof.id && !pendingRoofs.containsKey(roof.id)) {
                    // 新的屋顶，加入到 pendingRoofs 里，预加载
                    // 防止重复加载
                    pendingRoofs.put(roof.id, roof);
                    // Loading starts only when this roof is alone in the queue; otherwise a load
                    // is already running, and this roof is loaded when it reaches the front.
                    if (pendingRoofs.size() == 1) {
                        loadRoofImages(roof);
                    }
                }
            }
            // Cleared even when resultData is not a RoofModel, so requestRoofs can run again.
            roofRequest = null;
        }
    }

    @Override
    public void onHttpErrorResponse(int taskType, String taskName, int errorCode, String message) {
        if (RoofFloorTask.class.getName().equals(taskName)) {
            roofRequest = null;
        }
    }

    /**
     * Static forwarders used by the listener classes; each setter below stores the value and
     * returns it.
     */
    public static void showRoof(final RoofController controller, RoofModel roof) {
        controller.tryShowRoof(roof);
    }

    public static boolean setCoverLoaded(final RoofController controller, boolean loaded) {
        return controller.coverLoaded = loaded;
    }

    public static boolean setCoverFinished(final RoofController controller, boolean finished) {
        return controller.coverFinished = finished;
    }

    public static boolean setBgLoaded(final RoofController controller, boolean loaded) {
        return controller.bgLoaded = loaded;
    }

    public static boolean setBgFinished(final RoofController controller, boolean finished) {
        return controller.bgFinished = finished;
    }

    public static Handler getMainHandler(final RoofController controller) {
        return controller.mainHandler;
    }
}
