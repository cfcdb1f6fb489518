/*
 * Fetches the pull-down roof model, preloads its two images and hands it to the fragment once both
 * have loaded. Models from the HTTP callback queue in pendingRoofs in arrival order; a new one
 * starts loading only when nothing else is queued, and each success or failure in showRoof or
 * tryShowRoof starts the next queued model. The four image flags belong to whichever model is
 * loading and are set on the main thread by the cached path or the two callback classes.
 * shouldShow checks a record kept in shared preferences to decide whether the current roof may be
 * shown again.
 */
package app.recommend;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.home.recommend.model.RoofFrequencyModel;

import app.gallery.ImageHelper;
import app.api.home.HomeFloorRequest;
import app.setting.PrefsUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RoofPresenter implements HttpCallback {
    public RecommendFragment fragment;
    public RoofModel currentRoof;
    /**
     * Insertion-ordered, so the first entry is the oldest queued model and the next to load.
     */
    public Map<Long, RoofModel> pendingRoofs = new LinkedHashMap<>();
    /**
     * Main-looper handler used by both the cached path and the image callbacks, so the flags and
     * tryShowRoof are touched on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a HomeFloorRequest is in flight; both HTTP responses clear it.
     */
    public Request roofRequest;
    public boolean indexImageReady;
    public boolean bgImageReady;
    public boolean indexImageDone;
    public boolean bgImageDone;

    public RoofPresenter(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An empty value makes getRoofRecord return null, so shouldShow treats any roof as not yet
     * shown.
     */
    public static void clearRoofRecord() {
        PrefsUtils.putDefaultString("roof_show_record", "");
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed; parse errors are
     * swallowed.
     */
    public static RoofFrequencyModel getRoofRecord() {
        String value = PrefsUtils.getDefaultString("roof_show_record", "");
        RoofFrequencyModel model = null;
        try {
            if (!TextUtils.isEmpty(value)) {
                model = JSON.parseObject(value, RoofFrequencyModel.class);
            }
        } catch (Throwable e) {
        }
        return model;
    }

    public static void saveRoofRecord(RoofFrequencyModel record) {
        PrefsUtils.putDefaultString("roof_show_record", JSON.toJSONString(record));
    }

    /**
     * Drops the call while a request is still pending, so repeated refreshes send at most one
     * query at a time.
     */
    public void queryRoof() {
        if (roofRequest != null) {
            return;
        }
        HomeFloorRequest request = new HomeFloorRequest();
        roofRequest = request.query(this);
    }

    /**
     * The four flags are reset for this model; each image then reports either through a posted
     * runnable when already cached or through its callback after prefetching.
     */
    public final void loadRoofImages(final RoofModel model) {
        indexImageReady = false;
        bgImageReady = false;
        indexImageDone = false;
        bgImageDone = false;
        String indexImageUrl = UrlGenerator.legacyUrl(model.indexImg, 0, RoofRefreshViewHolder.ROOF_INDEX_HEIGHT, 75);
        if (ImageHelper.isCached(indexImageUrl)) {
            // Posted even when cached, so tryShowRoof sees the flags set on the main thread and
            // never runs before this method returns; the first of its two calls returns early.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    indexImageReady = true;
                    indexImageDone = true;
                    tryShowRoof(model);
                }
            });
        } else {
            ImageHelper.prefetchToBitmapCache(indexImageUrl, new RoofIndexImageCallback(RoofPresenter.this, model));
        }
        String bgImageUrl = UrlGenerator.legacyUrl(model.bgImg, 0, ScreenUtils2.getScreenHeight(), 75);
        if (ImageHelper.isCached(bgImageUrl)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bgImageReady = true;
                    bgImageDone = true;
                    tryShowRoof(model);
                }
            });
        } else {
            ImageHelper.prefetchToBitmapCache(bgImageUrl, new RoofBgImageCallback(RoofPresenter.this, model));
        }
    }

    public final void tryShowRoof(RoofModel model) {
        // Waits until both images have reported. If either failed, the failed roof is dropped and
        // the next pending roof loads, becoming current unless a shown roof is current.
        if (!indexImageDone || !bgImageDone) {
            return;
        }
        if (indexImageReady && bgImageReady) {
            showRoof(model);
        } else {
            pendingRoofs.remove(model.id);
            // Also true when no roof is current. Example: queue A (current, failed), B: A is
            // removed, current becomes null and then B, and B loads. If A was already shown and
            // queued B fails, A stays current while the next queued model loads.
            boolean failedWasCurrent = currentRoof == null || currentRoof.id == model.id;
            if (failedWasCurrent) {
                currentRoof = null;
            }
            if (pendingRoofs.size() > 0) {
                Iterator<Map.Entry<Long, RoofModel>> iter = pendingRoofs.entrySet().iterator();
                if (iter.hasNext()) {
                    Map.Entry<Long, RoofModel> entry = iter.next();
                    if (failedWasCurrent) {
                        currentRoof = entry.getValue();
                    }
                    loadRoofImages(entry.getValue());
                }
            }
        }
    }

    /**
     * After binding, this model becomes current and the next queued model, if any, starts loading;
     * it replaces this one only once it is shown.
     */
    public final void showRoof(RoofModel model) {
        fragment.bindRoof(model);
        pendingRoofs.remove(model.id);
        this.currentRoof = model;
        // check next
        if (pendingRoofs.size() > 0) {
            Iterator<Map.Entry<Long, RoofModel>> iter = pendingRoofs.entrySet().iterator();
            if (iter.hasNext()) {
                Map.Entry<Long, RoofModel> entry = iter.next();
                loadRoofImages(entry.getValue());
            }
        }
    }

    /**
     * Frequency 0 and unknown values never show; 1 shows unless the stored record has this roof's
     * id; 2 shows when no record exists or the day count has advanced. Showing overwrites the
     * record, so a second call the same day returns false for 2, and false for 1 once the id is
     * stored.
     */
    public boolean shouldShow() {
        if (currentRoof == null) {
            return false;
        }
        boolean shouldShow = false;
        int frequency = currentRoof.frequency;
        long id = currentRoof.id;
        long currentTime = System.currentTimeMillis();
        RoofFrequencyModel localRecord = getRoofRecord();
        switch (frequency) {
            case 0:
                break;
            case 1:
                shouldShow = (localRecord == null) || (localRecord.id != id);
                break;
            case 2:
                if (localRecord != null) {
                    // Days are counted since the epoch in UTC by integer division of milliseconds
                    // by 86,400,000. Example: a record at 23:00 UTC and a call at 01:00 UTC the
                    // next day give days > lastDays, so the roof shows two hours later.
                    long days = currentTime / (24 * 60 * 60 * 1000);
                    long lastDays = localRecord.timestamp / (24 * 60 * 60 * 1000);
                    if (days > lastDays) {
                        shouldShow = true;
                    }
                } else {
                    shouldShow = true;
                }
                break;
            default:
                break;
        }
        if (shouldShow) {
            RoofFrequencyModel record = new RoofFrequencyModel();
            record.id = id;
            record.timestamp = currentTime;
            saveRoofRecord(record);
        }
        return shouldShow;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Clears the in-flight guard so the next queryRoof can send again.
        if (HomeFloorRequest.class.getName().equals(className)) // clear reqeust
        {
            roofRequest = null;
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        if (TextUtils.equals(className, HomeFloorRequest.class.getName())) {
            if (modelObject instanceof RoofModel) {
                RoofModel model = (RoofModel) modelObject;
                // An empty title falls back to a string resource.
                if (TextUtils.isEmpty(model.title)) {
                    model.title = ResourceUtil.getString2(R.string.roof_default_name);
                }
                // The first model becomes current and loads at once; later models with new ids are
                // queued and load at once only when the queue was empty, otherwise the running
                // load reaches them through showRoof or tryShowRoof. Models whose id is current or
                // already queued are ignored.
                if (currentRoof == null) {
                    currentRoof = model;
                    pendingRoofs.put(currentRoof.id, currentRoof);
                    loadRoofImages(model);
                } else if (currentRoof.id != model.id && !pendingRoofs.containsKey(model.id)) {
                    pendingRoofs.put(model.id, model);
                    if (pendingRoofs.size() == 1)
                        loadRoofImages(model);
                }
            }
            // Cleared whatever the payload type.
            roofRequest = null;
        }
    }

    /**
     * These static accessors let the callback classes set the presenter's fields; each setter
     * returns the value it was given.
     */
    public static boolean setIndexImageReady(RoofPresenter presenter, boolean ready) {
        presenter.indexImageReady = ready;
        return ready;
    }

    public static boolean setIndexImageDone(RoofPresenter presenter, boolean done) {
        presenter.indexImageDone = done;
        return done;
    }

    public static void checkAndShowRoof(RoofPresenter presenter, RoofModel model) {
        presenter.tryShowRoof(model);
    }

    public static Handler getMainHandler(RoofPresenter presenter) {
        return presenter.mainHandler;
    }

    public static boolean setBgImageReady(RoofPresenter presenter, boolean ready) {
        presenter.bgImageReady = ready;
        return ready;
    }

    public static boolean setBgImageDone(RoofPresenter presenter, boolean done) {
        presenter.bgImageDone = done;
        return done;
    }

    public RoofModel getCurrentRoof() {
        return currentRoof;
    }

    public void setCurrentRoof(RoofModel model) {
        currentRoof = model;
    }
}
