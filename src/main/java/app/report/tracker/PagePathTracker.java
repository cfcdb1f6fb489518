/*
 * Keeps the app's page browsing path as a YXSPageProperty and carries it between activities as
 * JSON under the extra key "nes:path_cache". As an ActivityLifecycleCallbacks, it rebuilds or
 * reloads the current property when an activity is created or resumed, writes it into the
 * activity's Intent and copies it into the saved-state Bundle. restoreState and transferPathCache
 * feed it from other sources. Incoming tracking events are fanned out to two recorders that hold
 * this tracker. The resumed flag, together with clearResumed and confirmDelivery, gates a one-time
 * restore of the delivered mark.
 */
package app.report.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;
import com.netease.libs.collector.model.YXSPageModel;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.talnolor.statistics.yxs.EventPathModel;
import com.netease.talnolor.statistics.yxs.YXSPageProperty;

import app.util3.JsonUtil;
import app.util3.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import yxs.core.EventListener;

/**
 * 页面浏览路径
 */
public class PagePathTracker implements EventListener, Application.ActivityLifecycleCallbacks {
    /**
     * 当前是否处于resumed状态
     */
    public boolean resumed = false;

    /**
     * 当前页面属性，对应current_page。
     */
    public YXSPageProperty currentProperty;

    /**
     * onSaveInstanceState中保存的数据
     */
    public YXSPageProperty restoredProperty;
    /**
     * 当前页面的Intent
     */
    public Intent currentIntent;

    /**
     * 是否是启动页
     */
    public boolean splashPage = false;

    public YXSPageModel pageModel = new YXSPageModel();

    public EventListener pathRecorder;

    public EventListener eventRecorder;

    /**
     * Set lazily by getInstance with double-checked locking; volatile makes the fully built
     * tracker visible to other threads. The constructor is public, so other instances can also
     * exist.
     */
    public static volatile PagePathTracker instance;

    public static PagePathTracker getInstance() {
        if (instance == null) {
            synchronized (PagePathTracker.class) {
                if (instance == null) {
                    instance = new PagePathTracker();
                }
            }
        }
        return instance;
    }

    public PagePathTracker() {
        pathRecorder = new YpmPathHandler(this);
        eventRecorder = new YxsEventMarker(this);
    }

    @Override
    public void onEvent(final YXSEvent eventModel, YXSFixDegradeVO degradeVO) {
        try {
            // The path recorder runs first; if it throws, the event recorder is skipped for this
            // event, and the throwable is only reported, never rethrown.
            pathRecorder.onEvent(eventModel, degradeVO);
            eventRecorder.onEvent(eventModel, degradeVO);
        } catch (Throwable e) {
            LogUtils2.reportException(e);
        }
    }

    public YXSPageProperty getCurrentProperty() {
        return currentProperty;
    }

    /**
     * Each list comes from its own createPathList call, so the extended list and the current path
     * list never start out as the same object.
     */
    public final YXSPageProperty createDefaultProperty() {
        YXSPageProperty model = new YXSPageProperty();
        List<EventPathModel> list = createPathList();
        model.setExtendedList(list);
        list = createPathList();
        model.setCurrentPathList(list);
        return model;
    }

    public final List<EventPathModel> createPathList() {
        // 6 is only the initial capacity; the list grows past it.
        return new ArrayList<>(6);
    }

    public final YXSPageProperty getPropertyFromIntent(Intent intent) {
        String models = intent.getStringExtra("nes:path_cache");
        if (TextUtils.isEmpty(models)) {
            // A missing or empty extra yields a new default property here, whereas
            // getPropertyFromBundle returns null for the same case so that onActivityCreated can
            // fall back to restoredProperty.
            return createDefaultProperty();
        }
        return JsonUtil.parseObject(models, YXSPageProperty.class);
    }

    public final YXSPageProperty getPropertyFromBundle(Bundle state) {
        String models = state.getString("nes:path_cache");
        if (TextUtils.isEmpty(models)) {
            return null;
        }
        return JsonUtil.parseObject(models, YXSPageProperty.class);
    }

    public YXSPageModel getPageModel() {
        return pageModel;
    }

    public void clearResumed() {
        this.resumed = false;
    }

    public boolean isSplashPage() {
        return splashPage;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The splash flag reflects only the most recent activity created or resumed.
        if (activity instanceof SplashActivity) {
            this.splashPage = true;
        } else {
            this.splashPage = false;
        }
        this.resumed = true;
        this.currentIntent = activity.getIntent();
        // A non-null savedInstanceState means the activity is being recreated: the Bundle copy
        // wins, then the one kept by restoreState, then a new default.
        if (savedInstanceState != null) {
            YXSPageProperty model = getPropertyFromBundle(savedInstanceState);
            if (model != null) {
                this.currentProperty = model;
            } else {
                this.currentProperty = restoredProperty;
            }
            if (this.currentProperty == null) {
                this.currentProperty = createDefaultProperty();
            }
        } else {
            if (currentProperty == null) {
                this.currentProperty = createDefaultProperty();
            } else {
                // extendedList takes a copy of the current path list
                currentProperty.clearPathCache();
                // The fresh list holds the same elements as the current path list but is a
                // separate object, so adding to or removing from either list later leaves the
                // other unchanged.
                List<EventPathModel> previousPath = createPathList();
                previousPath.addAll(currentProperty.getCurrentPathList());
                currentProperty.setExtendedList(previousPath);
                // current_page清理
                currentProperty.clearMarks();
            }
        }
        // Writing the property into this activity's Intent lets onActivityResumed read it back
        // from there.
        putPathCache(currentIntent);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof SplashActivity) {
            this.splashPage = true;
        } else {
            this.splashPage = false;
        }
        // 当前intent
        currentIntent = activity.getIntent();
        resumed = true;
        // 读取cache
        currentProperty = getPropertyFromIntent(currentIntent);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // This local shadows the field: the Bundle gets the Intent copy, not the in-memory
        // currentProperty.
        YXSPageProperty currentProperty = getPropertyFromIntent(activity.getIntent());
        savePathCache(currentProperty, outState);
    }

    public void savePathCache(YXSPageProperty property, Bundle outState) {
        String jsonText = JsonUtil.toJsonString(property, true);
        outState.putString("nes:path_cache", jsonText);
    }

    public void restoreState(Bundle state) {
        YXSPageProperty model = getPropertyFromBundle(state);
        // A Bundle without the cache key sets restoredProperty to null.
        this.restoredProperty = model;
    }

    public void putPathCache(Intent intent) {
        String path = JsonUtil.toJsonString(currentProperty, true);
        intent.putExtra("nes:path_cache", path);
    }

    public void updatePageModel(YXSEvent eventModel) {
        pageModel = new YXSPageModel(eventModel);
    }

    /**
     * 从lastIntent中拷贝pathCache到availyIntent中
     *
     * @param lastIntent  老的intent
     * @param availyIntent 新的intent
     */
    public void transferPathCache(Intent lastIntent, Intent availyIntent) {
        copyPathCache(lastIntent, availyIntent);
    }

    /**
     * When the origin has no cache, neither currentProperty nor the target Intent is changed.
     */
    public final void copyPathCache(Intent origin, Intent target) {
        String cacheJson = origin.getStringExtra("nes:path_cache");
        if (TextUtils.isEmpty(cacheJson)) {
            // nothing to copy
            return;
        }
        currentProperty = JsonUtil.parseObject(cacheJson, YXSPageProperty.class);
        target.putExtra("nes:path_cache", cacheJson);
    }

    public void attachPathCache() {
        String path = JsonUtil.toJsonString(currentProperty, true);
        // currentIntent is set only in onActivityCreated and onActivityResumed, so one of them
        // must have run before this is called.
        currentIntent.putExtra("nes:path_cache", path);
    }

    public void confirmDelivery() {
        // Acts once per clearResumed call: the first call after clearing sets resumed back to
        // true, and later calls return here until clearResumed runs again.
        if (resumed) {
            return;
        }
        resumed = true;
        if (currentProperty == null) {
            return;
        }
        // restore the delivered mark from its copy and clear the copy
        currentProperty.deliveredMark = currentProperty.deliveredMarkCopy;
        currentProperty.deliveredMarkCopy = null;
    }
}
