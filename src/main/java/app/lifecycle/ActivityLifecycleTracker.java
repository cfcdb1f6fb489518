/*
 * Receives Android activity lifecycle callbacks, keeps weak sets of created, started and resumed
 * activities, and forwards each callback to the registered listeners. The started set drives
 * foreground and background events. On the first start or the last stop, this process's state is
 * written into a stored JSON map keyed by process name. onEnterForeground or onEnterBackground
 * fires only if no other process in that map is marked foreground. Static helpers wrap the
 * MmkvStore profile storage and lenient fastjson parsing used for that map. Query methods scan a
 * set under the instance lock and return a live activity, or null.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.AbstractSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.prefs.MmkvStore;
import app.context.AppContextHolder;
import util.clock.ProcessUtil;

/**
 * Tracks activity lifecycles and notifies listeners when the app enters the foreground or background,
 * taking the foreground state of other processes into account.
 **/
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * References are weak, so these sets do not keep activities alive. Removals and lookups build
     * a fresh HashedWeakReference for the same activity; it matches the stored one by hash and
     * referent identity. Copy-on-write sets iterate over a snapshot in insertion order, so
     * callbacks may change them while a query is scanning.
     */
    public AbstractSet<HashedWeakReference<Activity>> createdActivities = new CopyOnWriteArraySet<>();
    public AbstractSet<HashedWeakReference<Activity>> resumedActivities = new CopyOnWriteArraySet<>();
    public AbstractSet<HashedWeakReference<Activity>> startedActivities = new CopyOnWriteArraySet<>();

    /**
     * Copy-on-write, so the dispatch loops see a snapshot even if a listener adds or removes
     * listeners during a callback.
     */
    public List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList();
    /**
     * Hash of the most recently resumed activity. It is overwritten on each resume and never
     * cleared on pause or destroy.
     */
    public int resumedActivityHash;

    /**
     * Maps a section name to its storage module name: "app_profile" becomes "app_profileModule".
     * Null or empty input gives null.
     */
    public static String toModuleName(String sectionName) {
        if (TextUtils.isEmpty(sectionName)) {
            return null;
        }
        return String.format("%sModule", sectionName);
    }

    public static String getProfileValue(String section, String key, String defValue) {
        return getStorageValue(toModuleName(section), key, defValue);
    }

    public static void putProfileValue(String section, String key, String value) {
        putStorageValue(toModuleName(section), key, value);
    }

    public static String getStorageValue(String module, String key, String defaultValue) {
        return MmkvStore.getString(AppContextHolder.getContext(), module, key, defaultValue);
    }

    public static boolean putStorageValue(String moduleName, String key, String value) {
        return MmkvStore.putString(AppContextHolder.getContext(), moduleName, key, value);
    }

    /**
     * Returns null for null or empty input, and for any Throwable from fastjson, such as malformed
     * text or a JSON array. Feature.IgnoreNotMatch is passed to the parser.
     */
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = com.alibaba.fastjson.JSON.parseObject(json, Feature.IgnoreNotMatch);
        } catch (Throwable t) {
            logParseError(json, t);
        }

        return jsonObject;
    }

    public static void logParseError(String json, Throwable throwable) {
        String error = null != throwable ? throwable.toString() : "";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Added on create and removed only on destroy, so this set spans an activity's whole life.
        createdActivities.add(new HashedWeakReference<>(activity));
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The started set is left to onActivityStopped. Only the resumed and created sets are
        // cleared here.
        resumedActivities.remove(new HashedWeakReference<>(activity));
        createdActivities.remove(new HashedWeakReference<>(activity));

        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stored even if this activity later leaves the resumed set.
        resumedActivityHash = activity.hashCode();

        resumedActivities.add(new HashedWeakReference<>(activity));
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Pausing does not remove an activity from the resumed set; only this callback and destroy
        // do.
        resumedActivities.remove(new HashedWeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(new HashedWeakReference<>(activity));

        // First started activity and no other process in the foreground: the app entered the foreground.
        if (startedActivities.size() == 1 && !updateForegroundState(true)) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onEnterForeground();
            }
        }


        // Runs after any foreground event, so listeners see onEnterForeground before
        // onActivityStarted for the same activity.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(new HashedWeakReference<>(activity));

        // Listeners get onActivityStopped before onEnterBackground, the reverse of the order used
        // on start.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }

        // No started activity left and no other process in the foreground: the app entered the background.
        if (startedActivities.isEmpty() && !updateForegroundState(false)) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onEnterBackground();
            }
        }
    }

    //记录本进程的前台状态，并返回是否有其他进程处于前台

    public final boolean updateForegroundState(boolean appInForeground) {
        // Performs a read-modify-write of the map under section app_profile, key
        // proc_is_foreground. It sets this process's flag, saves the map, then ORs the flags of
        // every other process. Example: the stored map is {"main":true} and process "main:push"
        // goes foreground; the map becomes {"main":true,"main:push":true} and the method returns
        // true.
        Application application = ActivityTrackers.getApplication();
        String processKey = "app_profile";
        String valueKey = "proc_is_foreground";
        boolean resultInForeground = false;

        String jsonString = getProfileValue(processKey, valueKey, null);
        JSONObject procForegroundMap = parseJsonObject(jsonString);
        // A missing, empty or unparsable stored value starts a fresh map.
        if (null == procForegroundMap) {
            procForegroundMap = new JSONObject();
        }
        String currentProcName = ProcessUtil.getProcessName(application);

        procForegroundMap.put(currentProcName, appInForeground);

        putProfileValue(processKey, valueKey, JSON.toJSONString(procForegroundMap));
        for (Map.Entry<String, Object> entry : procForegroundMap.entrySet()) {
            // Entries whose value is not a Boolean are skipped, and so is this process's own
            // entry.
            if (entry.getValue() instanceof Boolean && !TextUtils.equals(entry.getKey(), currentProcName)) {
                boolean otherProcInForeground = (boolean) entry.getValue();
                resultInForeground = resultInForeground || otherProcInForeground;
            }
        }

        // True means another process is foreground; the callers then suppress their enter event.
        return resultInForeground;
    }

    /**
     * Returns the first created activity, in insertion order, that is an instance of the class and
     * is not finishing. isInstance is false for a cleared referent, so isFinishing is never called
     * on null.
     */
    public <T> Activity findActivity(Class<T> classOfActivity) {
        synchronized (this) {
            for (HashedWeakReference<Activity> ref : createdActivities) {
                Activity activity = ref.get();
                if (classOfActivity.isInstance(activity)) {
                    if (!activity.isFinishing()) {
                        return activity;
                    }
                }
            }
            return null;
        }
    }

    public int getResumedActivityHash() {
        return resumedActivityHash;
    }

    /**
     * The loop keeps overwriting its result, so the last live, non-finishing entry in insertion
     * order is returned.
     */
    public Activity getResumedActivity() {
        synchronized (this) {
            Activity resultActivity = null;
            for (HashedWeakReference<Activity> ref : resumedActivities) {
                Activity activity = ref.get();
                if (null != activity && !activity.isFinishing()) {
                    resultActivity = activity;
                }
            }
            return resultActivity;
        }
    }

    /**
     * Same scan as getResumedActivity, but over every created activity, so the most recently added
     * live, non-finishing one wins.
     */
    public Activity getLastCreatedActivity() {
        synchronized (this) {
            Activity resultActivity = null;
            for (HashedWeakReference<Activity> ref : createdActivities) {
                Activity activity = ref.get();
                if (null != activity && !activity.isFinishing()) {
                    resultActivity = activity;
                }
            }
            return resultActivity;
        }
    }


    /**
     * Unlike the other queries, this one does not check isFinishing; any live referent counts.
     */
    public Activity getStartedActivity() {
        synchronized (this) {
            Activity resultActivity = null;
            for (HashedWeakReference<Activity> ref : startedActivities) {
                if (ref.get() != null) {
                    Activity activity = ref.get();
                    resultActivity = activity;
                }
            }
            return resultActivity;
        }
    }

    /**
     * Matches by referent identity through a fresh HashedWeakReference.
     */
    public boolean isActivityResumed(Activity activity) {
        synchronized (this) {
            return null != activity && resumedActivities.contains(new HashedWeakReference<>(activity));
        }
    }

    /**
     * The contains check and the add happen under one lock, so a listener is never registered
     * twice by concurrent calls.
     */
    public void addListener(ActivityLifecycleListener listener) {
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(ActivityLifecycleListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }
}
