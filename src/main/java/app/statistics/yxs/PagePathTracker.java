/*
 * Keeps process-wide page path state for analytics by listening to Activity lifecycle callbacks.
 * It passes a serialized YXSPageProperty from screen to screen in the "nes:path_cache" intent
 * extra, and keeps a saved-state Bundle copy under the same key. onActivityCreated builds or
 * restores currentProperty and writes it into the new Activity's intent. onActivityResumed then
 * reads it back from that intent, so the intent extra carries the path between screens.
 * Fix/degrade notifications are fanned out to two processors that hold this tracker, and the
 * shared fields are plain and unsynchronized.
 */
package app.statistics.yxs;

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

import analytics.FixDegradeListener;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面路径管理器
 */

public class PagePathTracker implements FixDegradeListener, Application.ActivityLifecycleCallbacks {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a partly built instance.
     */
    public static volatile PagePathTracker instance;


    /**
     * Both processors are built with this tracker, so they can read and change its state when
     * onFixDegrade forwards events to them.
     */
    public FixDegradeListener mYpmListener = new EventYpmProcessor(this);
    public FixDegradeListener mMarkListener = new EventMarkProcessor(this);
    public boolean eventPending;

    /**
     * Set true on Activity creation or resume and by markDelivered, and cleared only by
     * deactivate; markDelivered acts only on the change from false to true.
     */
    public boolean active;
    public boolean splashShowing = false;
    public boolean eventReady;
    public Intent currentIntent;
    public YXSPageProperty currentProperty;
    /**
     * Filled by loadSavedProperty and used as the fallback when onActivityCreated gets a saved
     * Bundle that has no path cache of its own.
     */
    public YXSPageProperty savedProperty;
    public YXSPageModel pageModel = new YXSPageModel();
    public YXSEvent lastEvent;

    /**
     * 获取单例
     */
    public static PagePathTracker getInstance() {
        if (instance == null) {
            synchronized (PagePathTracker.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new PagePathTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFixDegrade(YXSEvent event, YXSFixDegradeVO degradeVO) {
        // If the first processor throws, the exception is printed and the second processor is
        // skipped for that event.
        try {
            mYpmListener.onFixDegrade(event, degradeVO);
            mMarkListener.onFixDegrade(event, degradeVO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final YXSPageProperty createEmptyProperty() {
        YXSPageProperty property = new YXSPageProperty();
        property.setExtendedList(newPathList());
        property.setCurrentPathList(newPathList());
        return property;
    }


    public final YXSPageProperty propertyFromIntent(Intent intent) {
        // A missing or empty extra yields a fresh empty property rather than null.
        String json = intent.getStringExtra("nes:path_cache");
        if (TextUtils.isEmpty(json)) {
            return createEmptyProperty();
        } else {
            return JsonUtil.parseObject(json, YXSPageProperty.class);
        }
    }

    public final YXSPageProperty propertyFromBundle(Bundle savedInstanceState) {
        String json = savedInstanceState.getString("nes:path_cache");
        // Unlike propertyFromIntent, an absent cache here returns null, so onActivityCreated can
        // fall back to savedProperty and then to an empty property.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.parseObject(json, YXSPageProperty.class);
    }

    public void markDelivered() {
        // Only on the change from inactive to active does the pending copy of the delivered mark
        // become the current one, after which the copy is cleared; repeated calls while active
        // change nothing.
        if (!active) {
            active = true;
            if (currentProperty != null) {
                currentProperty.deliveredMark = currentProperty.deliveredMarkCopy;
                currentProperty.deliveredMarkCopy = null;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof SplashActivity) {
            splashShowing = true;
        } else {
            splashShowing = false;
        }
        active = true;
        currentIntent = activity.getIntent();
        // A recreated Activity tries its own Bundle first, then savedProperty, then a new empty
        // property, in that order.
        if (null != savedInstanceState) {
            currentProperty = propertyFromBundle(savedInstanceState);
            if (currentProperty == null) {
                currentProperty = savedProperty;
            }
            if (currentProperty == null) {
                currentProperty = createEmptyProperty();
            }
        } else {
            if (null == currentProperty) {
                currentProperty = createEmptyProperty();
            } else {
                // For a new Activity, the cached path is cleared, the previous page's current path
                // list is copied into a new extended list, and then the marks are cleared. The
                // copy keeps the extended list a separate list object from the current-path list.
                currentProperty.clearPathCache();
                List<EventPathModel> list = newPathList();
                list.addAll(currentProperty.getCurrentPathList());
                currentProperty.setExtendedList(list);
                currentProperty.clearMarks();
            }
        }
        // Writing the property into this Activity's intent is what lets onActivityResumed and
        // onActivitySaveInstanceState read it back later.
        putPathCache(currentIntent);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        { splashShowing = activity instanceof SplashActivity; }
        currentIntent = activity.getIntent();
        active = true;
        // Each resume replaces currentProperty with the copy parsed from the resumed Activity's
        // intent, so returning to an earlier screen restores that screen's path.
        currentProperty = propertyFromIntent(currentIntent);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The state saved comes from the Activity's own intent, not from currentProperty, so each
        // Activity saves its own path.
        YXSPageProperty property = propertyFromIntent(activity.getIntent());
        savePathCache(property, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void loadSavedProperty(Bundle savedInstanceState) {
        savedProperty = propertyFromBundle(savedInstanceState);
    }

    public void setPendingEvent(YXSEvent event) {
        // All three fields are set together, and nothing in this class clears eventPending or
        // eventReady.
        lastEvent = event;
        eventPending = true;
        eventReady = true;
    }

    public final List<EventPathModel> newPathList() {
        // The capacity of 6 only sizes the backing array; the list can still grow past it.
        return new ArrayList<>(6);
    }

    public final void copyPathCache(Intent oldIntent, Intent newIntent) {
        // When the old intent has no cache, neither currentProperty nor the new intent is changed.
        String property = oldIntent.getStringExtra("nes:path_cache");
        if (TextUtils.isEmpty(property)) {
            return;
        }
        // currentProperty is replaced by the parsed value, and the new intent gets the identical
        // JSON string.
        currentProperty = JsonUtil.parseObject(property, YXSPageProperty.class);
        newIntent.putExtra("nes:path_cache", property);
    }

    public YXSPageProperty getCurrentProperty() {
        {
            return currentProperty;
        }
    }

    public YXSPageModel getPageModel() {
        return pageModel;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isSplash() {
        return splashShowing;
    }

    public void setPageModel(YXSEvent event) {
        pageModel = new YXSPageModel(event);
    }

    public void copyPathCacheTo(Intent sourceIntent, Intent targetIntent) {
        copyPathCache(sourceIntent, targetIntent);
    }

    public void putPathCache(Intent currentIntent) {
        // The parameter shadows the field of the same name, so this writes to the given intent,
        // not to the field.
        currentIntent.putExtra("nes:path_cache", JsonUtil.toJsonString(currentProperty, true));
    }

    public void putPathCacheToIntent() {
        // Uses the currentIntent field, which stays null until an Activity has been created or
        // resumed, so calling this earlier throws NullPointerException.
        currentIntent.putExtra("nes:path_cache", JsonUtil.toJsonString(currentProperty, true));
    }

    public void savePathCache(YXSPageProperty property, Bundle outState) {
        outState.putString("nes:path_cache", JsonUtil.toJsonString(property, true));
    }
}
