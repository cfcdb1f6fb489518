/*
 * Builds analytics events, fills them with page, device, session and sequence details, keeps them
 * in an EventCache, and uploads them in batches. Cache changes and file writes run on a data
 * HandlerThread, and sends run on an upload HandlerThread. Both threads and the response callbacks
 * share the cache under the EventTracker class lock. init must run on the main thread with an
 * Application first; until then every tracking method returns early because cache is null. Events
 * from trackDirect are held in pendingEvents until flushPending supplies their destination URL,
 * and a main-thread timer requests an upload at a fixed interval.
 */
package analytics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.JsonResultHandler;
import app.callback3.ResponseListener;
import app.page.VisibilityListener;
import app.page.PageStatisticsAware;
import app.page.PageStatisticsTracker;
import app.page.PageUrlProvider;
import app.util3.CollectionUtils;
import config.SdkConfig;
import degrade.FixDegradeHolder;
import floatview.FloatPageManager;
import sdk.common.EventFilters;
import sdk.common.FileUtils;
import sdk.common.StatLogger;
import tracker.ViewTracker;
import util.clock.ProcessUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.cache.EventCache;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.util.LocPageUtil;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import dialog.WarnModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventTracker implements VisibilityListener, ResponseListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads.
     */
    static volatile EventTracker instance;

    /**
     * Read as seconds: scheduleFlush multiplies it by 1000, so 10 gives a 10000 ms flush period,
     * and getTimeoutText returns "10".
     */
    private final long timeoutMillis = 10;
    /**
     * After a store, an upload is requested once the cache holds at least this many sorted events,
     * unless uploads are degraded.
     */
    private final int batchSize = 10;


    /**
     * Created in init; while it is null, track, trackFilled, trackToPage and trackDirect return
     * before filling or storing anything.
     */
    private EventCache cache;

    /**
     * The data thread runs cache additions, cache restore and file persistence; the upload thread
     * runs the send tasks.
     */
    private HandlerThread dataThread;
    private HandlerThread uploadThread;
    private Handler dataHandler;
    private Handler uploadHandler;
    /**
     * Main-looper handler that drives the repeating flush timer.
     */
    private Handler mainHandler;

    private DeviceInfoProvider deviceInfo;
    private JsonResultHandler sender;
    private Context context;
    /**
     * Events from trackDirect waiting for a destination URL; flushPending drains them into the
     * cache.
     */
    private List<YXSEvent> pendingEvents = new ArrayList<>();
    private FixDegradeHolder degradeHolder;

    private FixDegradeListener fixListener;
    /**
     * Receives each key in pendingPages, mapped to the URL passed to the next flushPending.
     */
    private Map<String, String> pageUrls = new HashMap<>();
    /**
     * Keys waiting for a URL; bindPendingPages maps them all to one URL and then clears the list.
     */
    private List<String> pendingPages = new ArrayList<>();

    /**
     * Lazily taken from the cache's device key and used as the file name for the persisted cache.
     */
    private String sessionId;

    private ValueTransformer transformer;

    /**
     * Registered as activity lifecycle callbacks in init; it tracks the current and previous page
     * and their changed or resumed flags.
     */
    private PageStatisticsTracker pageStatistics = new PageStatisticsTracker(this);

    public String getTimeoutText() {
        return String.valueOf(timeoutMillis);
    }

    public void onPageTouch(View decorView) {
        ViewTracker.track(decorView);
    }

    private void flushEventsNow() {
        uploadEvents();
    }

    public EventTracker() {
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock once the instance exists,
     * and the check inside the lock stops two threads from both creating one.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Prefix for the sequence string: "view_home" gives "v", "click_buy" gives "c", and any other
     * name gives "o".
     */
    private String eventTypeCode(String eventName) {
        if (eventName.startsWith("view")) {
            return "v";
        }
        return eventName.startsWith("click") ? "c" : "o";
    }

    /**
     * Reads the URL of the page that pageStatistics reports as its previous page, returning ""
     * when there is none; decode applies UTF-8 URL decoding.
     */
    public String currentPageUrl(boolean decode) {
        if (currentPageFragment() == null) {
            return "";
        }
        String pageUrl = currentPageFragment().getPageUrl();
        return !decode ? pageUrl : safeDecode(pageUrl);
    }

    /**
     * If decoding throws, for example on a malformed percent escape, the undecoded URL is returned
     * instead.
     */
    private String safeDecode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Throwable ignored) {
            return url;
        }
    }

    @NonNull
    private String eventAction(String eventName) {
        // "receive_push" is kept whole because splitting on the underscore would reduce it to
        // "receive".
        if (eventName.equals("receive_push")) {
            return eventName;
        }
        // The action is the text before the first underscore: "click_buy_now" gives "click", and
        // "" gives "".
        String[] split = eventName.split("_");
        // The array is empty only for names made of underscores alone, such as "__", and then the
        // whole name is returned.
        if (split.length > 0) {
            return split[0];
        }
        return eventName;
    }

    /**
     * Needs cache to be set, so it is only valid after init; the same value names the persistence
     * file in both loadCacheAsync and persistCache.
     */
    private String getSessionId() {
        if (sessionId == null) {
            sessionId = cache.getDeviceKey();
        }
        return sessionId;
    }

    /**
     * Open-app events and app-awake-from-H5 events are also sent on their own through uploadEvent,
     * on the calling thread, in addition to the normal cached path.
     */
    private void sendIfNeeded(YXSEvent eventJson) {
        if (EventFilters.isOpenAppEvent(eventJson)) {
            uploadEvent(eventJson);
        } else if (EventFilters.isSpecialAppAwakeFromH5(eventJson)) {
            uploadEvent(eventJson);
        }
    }

    /**
     * Each thread is started before its Handler is built, because a HandlerThread has no looper
     * until it runs. The cache restore is posted before any store task can be queued. Both
     * lifecycle callbacks are registered on the Application.
     */
    public void init(Context context,
                     Application.ActivityLifecycleCallbacks callback,
                     FixDegradeListener fixListener,
                     DeviceInfoProvider deviceInfo,
                     ValueTransformer transformer,
                     JsonResultHandler sender,
                     boolean offlineEnabled,
                     boolean uploadEnabled) {
        // Assigned before the Application check, so a failed init leaves context set but cache
        // null, and tracking still stops at the cache check.
        this.context = context;
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("context must be an application");
        }
        // Handlers and lifecycle registration must be set up from the main thread; any other
        // thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("埋点sdk必须在主线程初始化");
        }
        // These static flags are shared globally and are read at every tracking call to decide
        // whether to request uploads.
        SdkConfig.offlineEnabled = offlineEnabled;
        SdkConfig.uploadEnabled = uploadEnabled;
        this.deviceInfo = deviceInfo;
        this.sender = sender;
        this.fixListener = fixListener;
        ((Application) context).registerActivityLifecycleCallbacks(callback);
        ((Application) context).registerActivityLifecycleCallbacks(pageStatistics);
        cache = new EventCache(deviceInfo);
        this.transformer = transformer;
        dataThread = new HandlerThread("yxs-data");
        uploadThread = new HandlerThread("yxs-upload");
        dataThread.start();
        uploadThread.start();
        dataHandler = new Handler(dataThread.getLooper());
        uploadHandler = new Handler(uploadThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        // The degrade holder gets this tracker and later supplies the degrade info passed to
        // fixListener and the upload-degraded check used by flushIfIdle.
        degradeHolder = new FixDegradeHolder(this);
        // Posted first on the single data thread, so persisted events are restored before any
        // storeEvent task queued later runs.
        loadCacheAsync();
        // Starts the repeating timer; each run reschedules the next one.
        scheduleFlush();
    }

    /**
     * True only when some child fragment implements PageUrlProvider and returns a non-empty URL; a
     * null or empty list gives false.
     */
    private boolean hasPageFragment(List<Fragment> fragments) {
        if (CollectionUtils.isEmpty(fragments)) {
            return false;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof PageUrlProvider) {
                if (!TextUtils.isEmpty(((PageUrlProvider) fragment).getPageUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a warning dialog through deviceInfo for click events. Pages in the first list are
     * exempt; every other page, including searchresult and launchpage, warns on any click event.
     * The page name must be non-null, since equals is called on it.
     */
    private void warnMarkLost(YXSEvent event) {
        // Events on these pages never produce a warning.
        if (event.getPageName().equals("index") ||
                event.getPageName().equals("catelist") ||
                event.getPageName().equals("recognition") ||
                event.getPageName().equals("cart") ||
                event.getPageName().equals("mypage") ||
                event.getPageName().equals("searchkw") ||
                event.getPageName().equals("accassociate") ||
                event.getPageName().equals("accassociate") ||
                event.getPageName().equals("register") ||
                event.getPageName().equals("accountlink") ||
                event.getPageName().equals("accountlinknew")) {
            // 这些页面不做检查
        } else if (event.getPageName().equals("searchresult") || event.getPageName().equals("launchpage")) {
            if (EventFilters.isClickEvent(event)) {
                WarnModel model = new WarnModel();
                model.type = "mark丢失";
                model.title = "Mark丢失了";
                model.content = "去找页面相应的开发补充, EventName = " + event.getEventName() + " pageName = " + event.getPageName();
                model.leftBtn = "我知道了";
                model.rightBtn = "同左边";
                model.eventName = event.getEventName();
                model.pageName = event.getPageName();
                model.mark = event.getMark();
                deviceInfo.showWarning(model);
            }
        } else if (EventFilters.isClickEvent(event)) {
            WarnModel model = new WarnModel();
            model.type = "mark丢失";
            model.title = "Mark丢失了";
            model.content = "去找页面相应的开发补充, EventName = " + event.getEventName() + " pageName = " + event.getPageName();
            model.leftBtn = "我知道了";
            model.rightBtn = "同左边";
            model.eventName = event.getEventName();
            model.pageName = event.getPageName();
            model.mark = event.getMark();
            deviceInfo.showWarning(model);
        }
    }

    /**
     * Binds waiting page keys to url, then moves all held events into a local list before use, so
     * events added later wait for the next URL. It stores them, requests uploads, and requests one
     * more upload when the batch holds a view event.
     */
    public void flushPending(String url) {
        bindPendingPages(url);
        if (pendingEvents.isEmpty()) {
            return;
        }
        // The copy lets the shared list be cleared at once, while later steps work on the events
        // taken now.
        List<YXSEvent> eventJsons = new ArrayList<>();
        eventJsons.addAll(pendingEvents);
        pendingEvents.clear();
        // On a decoding failure url keeps its raw value and processing continues.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception ignored) {
        }
        boolean hasViewEvent = false;
        // With an empty URL the events are still stored and sent, but without a destination page
        // and without being logged here.
        if (!TextUtils.isEmpty(url)) {
            for (YXSEvent eventJson : eventJsons) {
                eventJson.setToPage(url);
                if (EventFilters.isViewEvent(eventJson) && !hasViewEvent) {
                    hasViewEvent = true;
                }
                StatLogger.logEvent(eventJson);
            }
        }
        // This only posts to the data thread, so the uploads requested below may run before these
        // events reach the cache; storeEvents checks the batch size again after adding them.
        storeEvents(eventJsons);
        for (YXSEvent eventJson : eventJsons) {
            flushIfRequired(eventJson);
        }
        if (SdkConfig.uploadEnabled) {
            uploadEvents();
        }
        if (hasViewEvent) {
            flushIfIdle();
        }
    }

    /**
     * Main path for a single event. entrance and takeLast set flags on the event. skipStorage
     * sends just this event at once through sendImmediate instead of caching it and requesting
     * batch uploads.
     */
    public void track(String eventType,
                      String pageName,
                      String fromUrl,
                      Map<String, Object> properties,
                      boolean entrance,
                      boolean takeLast,
                      boolean skipStorage) {
        // The event is built before the init checks, so a call made before init does only this
        // setup and then returns.
        YXSEvent event = new YXSEvent();
        event.setEventName(eventType);
        event.setPageName(pageName);
        event.setEventAction(eventAction(eventType));
        event.setExtras(properties);
        if (entrance) {
            event.markEntrance();
        }
        if (takeLast) {
            event.markTakeLast();
        }
        event.setLogSource("app");
        if (context == null) {
            return;
        }
        if (cache == null) {
            return;
        }
        // View events record whether the page changed: 1 if it did, else 0.
        if (eventType.startsWith("view")) {
            event.setIsReturn(getReturnState());
        }
        // fillEventInfo sets fromPage to the previous page URL; the next line then replaces it
        // with the fromUrl passed in, so this order must stay.
        fillEventInfo(event, false);
        event.setFromPage(fromUrl);
        // Runs after filling so the listener sees the complete event; fixListener comes from init
        // and is called without a null check.
        fixListener.onFixDegrade(event, degradeHolder.getDegradeInfo());
        if (!skipStorage)
            storeEvent(event);
        if (SdkConfig.uploadEnabled) {
            uploadEvents();
        }
        if (!skipStorage) {
            flushIfRequired(event);
        } else {
            sendImmediate(event);
        }
        // Open-app and H5-awake events are sent individually as well.
        sendIfNeeded(event);
        logEvent(event);
        warnMarkLost(event);

    }

    /**
     * Builds an event from a content string; fillContent returns whether the event should be sent
     * at once instead of cached. With quiet set, view events are dropped. filled=true stops
     * fillEventInfo from recomputing the A/B split value.
     */
    public void trackFilled(String content, boolean quiet) {
        YXSEvent event = new YXSEvent();
        boolean needDelay = event.fillContent(content);
        if (quiet) {
            if (!TextUtils.isEmpty(event.getEventName()) && event.getEventName().startsWith("view")) {
                return;
            }
        }
        if (context == null) {
            return;
        }
        if (cache == null) {
            return;
        }
        fillEventInfo(event, true);
        if (!needDelay)
            storeEvent(event);
        fixListener.onFixDegrade(event, degradeHolder.getDegradeInfo());
        if (SdkConfig.uploadEnabled) {
            uploadEvents();
        }
        if (!needDelay) {
            flushIfRequired(event);
        } else {
            sendImmediate(event);
        }
        logEvent(event);
    }

    /**
     * For events whose destination URL is already known, so they are stored at once rather than
     * held for flushPending.
     */
    public void trackToPage(String eventType,
                            String pageName,
                            Map<String, Object> properties,
                            String toPageUrl) {
        YXSEvent event = new YXSEvent();
        event.markToPage();
        event.setEventName(eventType);
        event.setPageName(pageName);
        event.setEventAction(eventAction(eventType));
        event.setLogSource("app");
        event.setExtras(properties);
        if (context == null) {
            return;
        }
        if (cache == null) {
            return;
        }
        // stampEvent inside fillEventInfo sets the timestamp again just after this.
        event.setTimeStamp(System.currentTimeMillis());
        fillEventInfo(event, false);
        // Set after filling, since fillEventInfo does not touch the destination page.
        event.setToPage(toPageUrl);
        fixListener.onFixDegrade(event, degradeHolder.getDegradeInfo());
        storeEvent(event);
        if (SdkConfig.uploadEnabled) {
            uploadEvents();
        }
        flushIfRequired(event);
        logEvent(event);
    }

    /**
     * Callback from the sender, run under the class lock because the cache is shared. Type 1 puts
     * the batch taken by pollBatch back in the queue. Type 2 keeps extra as a pending object,
     * which uploadEvents resends. Type 3 with a non-empty "events" array calls requeueEvents with
     * null. Any other type changes nothing.
     */
    @Override
    public void onResponse(int type, JSONObject extra) {
        synchronized (EventTracker.class) {
            if (type == 1) {
                cache.requeueEvents(cache.pollBatch());
            } else if (type == 2) {
                cache.addPendingObject(extra);
            } else if (type == 3) {
                if (extra != null
                        && extra.containsKey("events")
                        && extra.getJSONArray("events") != null
                        && extra.getJSONArray("events").size() > 0) {
                    JSONObject jsonObject = null;
                    JSONArray arrayjson = extra.getJSONArray("events");
                    if (arrayjson.get(0) instanceof JSONObject
                    ) {
                        jsonObject = (JSONObject) arrayjson.get(0);
                    }
                    cache.requeueEvents(null);
                }
            }
        }
    }

    /**
     * Type 1 marks the current batch as sent, and type 2 drops the pending objects. The cache is
     * then persisted for every type.
     */
    @Override
    public void onError(int type) {
        synchronized (EventTracker.class) {
            if (type == 1) {
                cache.markBatchSent();
            } else if (type == 2) {
                cache.clearPendingObjects();
            }
        }
        persistCache();
    }

    /**
     * Requests an upload only while the degrade holder does not report uploads as degraded.
     */
    private void flushIfIdle() {
        if (!degradeHolder.isUploadDegraded()) {
            uploadEvents();
        }
    }

    /**
     * Returns true when the shown fragment counts as a page change for statistics. A fragment that
     * implements PageStatisticsAware and reports itself enabled returns false. A change also
     * triggers onPageStatistics when the page is not resumed. The page flags are reset unless a
     * child fragment supplies its own page URL.
     */
    public boolean onFragmentShown(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }
        // The view is tagged with the fragment's simple class name under a fixed tag key.
        fragment.getView().setTag(0xFF000002, fragment.getClass().getSimpleName());
        PageStatisticsAware statisticsAware;
        if (fragment instanceof PageStatisticsAware) {
            statisticsAware = (PageStatisticsAware) fragment;
            if (statisticsAware.isPageStatisticsEnabled()) {
                return false;
            }
        } else {
            statisticsAware = null;
        }
        boolean pageChanged = pageStatistics.isPageChangedFragment(fragment);
        if (pageChanged) {
            if (statisticsAware != null && !isPageResumed()) {
                statisticsAware.onPageStatistics();
            }
            if (fragment.getChildFragmentManager() == null || !hasPageFragment(fragment.getChildFragmentManager().getFragments())) {
                resetPageSession();
            }
            return true;
        }
        // With no detected change, a previous page URL equal to the current page URL is still
        // treated as shown.
        if (TextUtils.equals(currentPageUrl(false), currentLocPage())) {
            if (fragment.getChildFragmentManager() == null || !hasPageFragment(fragment.getChildFragmentManager().getFragments())) {
                resetPageSession();
            }
            return true;
        }
        return false;
    }

    /**
     * The session id is derived from the same millisecond as the timestamp, so both agree.
     */
    private void stampEvent(YXSEvent eventJson) {
        long stampMillis = System.currentTimeMillis();
        eventJson.setTimeStamp(stampMillis);
        eventJson.setSessionId(cache.updateSessionId(stampMillis));
    }

    /**
     * Calls from any process other than the main one are ignored.
     */
    public void registerPage(PageUrlProvider urlProvider) {
        if (!ProcessUtil.isMainProcess(context)) {
            return;
        }
        pageStatistics.setCurrentPage(urlProvider);
    }

    /**
     * Open-app, H5-awake, click, add and collect events request an upload at once. View events
     * request one only when uploads are not degraded. An event matching both groups requests two.
     */
    private void flushIfRequired(YXSEvent eventJson) {
        if (EventFilters.isOpenAppEvent(eventJson)
                || EventFilters.isSpecialAppAwakeFromH5(eventJson)
                || EventFilters.isClickEvent(eventJson)
                || EventFilters.isAddEvent(eventJson)
                || EventFilters.isCollectEvent(eventJson)) {
            uploadEvents();
        }
        if (EventFilters.isViewEvent(eventJson)) {
            flushIfIdle();
        }
    }

    public boolean isPageVisible(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }
        return pageStatistics.isFragmentVisible(fragment);
    }

    /**
     * A child fragment counts as visible only if its direct parent is visible too; only one parent
     * level is checked.
     */
    public boolean isVisible(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }

        if (fragment.getParentFragment() != null) {
            return isPageVisible(fragment.getParentFragment()) && isPageVisible(fragment);
        } else {
            return isPageVisible(fragment);
        }
    }

    /**
     * Events are added to the floating page only when logging is enabled; the extras and params
     * are logged as pretty-printed JSON either way.
     */
    private void logEvent(YXSEvent eventJson) {
        if (StatLogger.enabled) {
            FloatPageManager.getInstance().addEvent(eventJson);
        }
        StatLogger.logMessage(eventJson.getEventName() + "  extras: " + JSON.toJSONString(eventJson.getExtras(), true));
        StatLogger.logMessage(eventJson.getEventName() + "  parmas: " + JSON.toJSONString(eventJson.getParams(), true));
    }

    /**
     * Fills the shared fields. filled=true skips the A/B split value, and locPage is filled and
     * mapped only when empty. The sequence uses the timestamp set by stampEvent, so it must come
     * last: a view event with sequence 42 and timestamp 5000 gives "v_42_5000".
     */
    private void fillEventInfo(YXSEvent eventJson, boolean filled) {
        String currentUrl = currentPageUrl(false);
        eventJson.setFromPage(currentUrl);
        eventJson.setAbTestInfo(deviceInfo.getAbTestInfo());
        eventJson.setAppVersion(deviceInfo.getAppVersion());
        if (!filled) {
            eventJson.setAbTestDis(deviceInfo.getAbTestDis(eventJson.getEventName()));
        }
        stampEvent(eventJson);
        if (TextUtils.isEmpty(eventJson.getLocPage())) {
            eventJson.setLocPage(currentLocPage());
            LocPageUtil.mapPageName(eventJson, deviceInfo);
        }
        long sequenceIndex = cache.nextSequence();
        String eventType = eventTypeCode(eventJson.getEventName());
        eventJson.setSequence(eventType + "_" + sequenceIndex + "_" + eventJson.getTimeStamp());
    }

    /**
     * All waiting keys get the same URL, and the list is cleared so each key is bound once.
     */
    private void bindPendingPages(String urlString) {
        if (pendingPages.isEmpty()) {
            return;
        }
        for (String key : pendingPages) {
            pageUrls.put(key, urlString);
        }
        pendingPages.clear();
    }

    /**
     * Backed by the previous page, which is why currentPageUrl and fromPage describe that page.
     */
    @Nullable
    private PageUrlProvider currentPageFragment() {
        return pageStatistics.getPreviousPage();
    }

    @Nullable
    private PageUrlProvider getCurrentFragment() {
        return pageStatistics.getCurrentPage();
    }

    /**
     * Returns the current page's URL, or "" when no page is registered.
     */
    private String currentLocPage() {
        if (getCurrentFragment() == null) {
            return "";
        }
        return getCurrentFragment().getPageUrl();
    }


    public boolean isPageResumed() {
        return pageStatistics.isPageResumed();
    }

    /**
     * 1 when pageStatistics reports a page change, otherwise 0; stored on view events as the
     * return flag.
     */
    public int getReturnState() {
        return pageStatistics.isPageChanged() ? 1 : 0;
    }

    /**
     * Restores the persisted cache on the data thread under the class lock. The file is named by
     * the session id and decrypted when a transformer is set. Any exception is only logged, so
     * tracking continues without the saved events.
     */
    private void loadCacheAsync() {
        postData(new Runnable() {
            @Override
            public void run() {
                synchronized (EventTracker.class) {
                    String serialized = null;
                    try {
                        serialized = FileUtils.readFile(getSessionId(), -1L, null);
                        if (transformer != null) {
                            serialized = transformer.decrypt(serialized);
                        }
                        cache.restoreEvents(serialized);
                    } catch (Exception e) {
                        StatLogger.logError(e);
                    }
                }
            }
        });
    }

    /**
     * This method and the aliases below all reach track through trackWithParams, with the previous
     * page URL as fromPage and caching enabled.
     */
    public void trackSimple(String eventType, String pageName) {
        trackWithParams(eventType, pageName, null);
    }

    public void logEvent(String eventType, String pageName) {
        trackSimple(eventType, pageName);
    }

    public void logEventWithParams(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    public void trackEvent(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    public void trackShow(String eventType, String pageName) {
        trackSimple(eventType, pageName);
    }

    public void trackShow(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    public void trackShowEvent(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    public void trackClick(String eventType, String pageName) {
        trackSimple(eventType, pageName);
    }

    public void trackClick(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    public void trackClickEvent(String eventType, String pageName, Map<String, Object> properties) {
        trackWithParams(eventType, pageName, properties);
    }

    /**
     * Entry point for callers that supply their own from-page URL.
     */
    public void trackWithFromPage(String eventType, String pageName, String fromUrl, Map<String, Object> properties, boolean skipStorage) {
        track(eventType, pageName, fromUrl, properties, false, false, skipStorage);
    }

    /**
     * Uses the previous page URL as the from page.
     */
    public void trackWithFlag(String eventType, String pageName, Map<String, Object> properties, boolean skipStorage) {
        trackWithFromPage(eventType, pageName, currentPageUrl(false), properties, skipStorage);
    }

    public void trackWithParams(String eventType, String pageName, Map<String, Object> properties) {
        trackWithFlag(eventType, pageName, properties, false);
    }

    /**
     * Same as trackWithParams, but also sets the entrance and takeLast flags.
     */
    public void trackWithFlags(String eventType, String pageName, Map<String, Object> properties, boolean entrance, boolean takeLast) {
        track(eventType, pageName, currentPageUrl(false), properties, entrance, takeLast, false);
    }

    /**
     * Goes to trackDirect with caching enabled, so most of these events wait in pendingEvents for
     * flushPending.
     */
    public void trackSimpleAsync(String eventType, String pageName) {
        trackAsyncWithParams(eventType, pageName, null);
    }

    public void trackAsyncWithParams(String eventType, String pageName, Map<String, Object> properties) {
        trackDirect(eventType, pageName, properties, false);
    }

    public void resetPageSession() {
        pageStatistics.resetFlags();
    }

    public void clearSession() {
        pageStatistics.resetPreviousPage();
    }

    /**
     * Both conversions are delegated to the cache, which builds the JSON sent by the sender.
     */
    public JSONObject toJsonEvent(YXSEvent event) {
        return cache.buildEventJson(event);
    }

    public JSONObject toJsonEvents(List<YXSEvent> events) {
        return cache.buildBatchPayload(events);
    }

    @Override
    public void onEnterForeground() {

    }

    /**
     * Leaving the foreground requests an upload so cached events are sent.
     */
    @Override
    public void onEnterBackground() {
        uploadEvents();
    }

    /**
     * Catches Exception so one failing task does not end its handler thread; an Error still
     * propagates.
     */
    private Runnable wrapSafe(final Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    StatLogger.logError(e);
                }
            }
        };
    }

    /**
     * Sends one event on the upload thread with the immediate flag set; the event never enters the
     * cache.
     */
    private void sendImmediate(final YXSEvent jsonObject) {
        uploadHandler.post(wrapSafe(new Runnable() {
            @Override
            public void run() {
                synchronized (EventTracker.class) {
                    List<YXSEvent> payload = new ArrayList<>();
                    payload.add(jsonObject);
                    sender.handleSuccess(toJsonEvents(payload), EventTracker.this, true);
                }
            }
        }));
    }

    /**
     * Checks for an empty cache under the lock, then checks the network without holding it. It
     * reads the events again under the lock, since other threads may have changed the cache in
     * between.
     */
    private void uploadEvents() {
        uploadHandler.post(wrapSafe(new Runnable() {
            @Override
            public void run() {
                synchronized (EventTracker.class) {
                    if (CollectionUtils.isEmpty(cache.getSortedEvents())) {
                        return;
                    }
                }
                if (!NetworkUtil.isNetworkAvailable()) {
                    return;
                }
                List<YXSEvent> eventsToSend;
                synchronized (EventTracker.class) {
                    List<YXSEvent> unsentEvents = cache.getSortedEvents();
                    if (unsentEvents == null || unsentEvents.size() == 0) {
                        return;
                    }
                    // At most 100 events go per send: with 250 waiting, the first 100 are sent and
                    // the rest wait for later requests.
                    if (unsentEvents.size() > 100) {
                        // Copied so the batch does not stay a view over the cache's own list.
                        eventsToSend = new ArrayList<>(unsentEvents.subList(0, 100));
                    } else {
                        eventsToSend = new ArrayList<>(unsentEvents);
                    }
                    // Records the batch so a later onResponse or onError can requeue it or mark it
                    // sent.
                    cache.batchEvents(eventsToSend);
                    sender.handleSuccess(toJsonEvents(eventsToSend), EventTracker.this, false);
                    // Each stored pending object is resent individually after the batch.
                    List<JSONObject> fpo = cache.getPendingObjects();
                    if (fpo != null && fpo.size() > 0) {
                        for (int i = 0; i < fpo.size(); i++) {
                            JSONObject jsonObjectEvent = fpo.get(i);
                            sender.handleFailure(jsonObjectEvent, EventTracker.this, true);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Runs on the calling thread without the class lock, unlike the queued sends.
     */
    public void uploadEvent(YXSEvent event) {
        sender.handleFailure(toJsonEvent(event), EventTracker.this, false);
    }

    /**
     * Builds a to-page event. When caching is on, it is either stored at once or held in
     * pendingEvents until flushPending gives it a destination. skipStorage sends it at once
     * instead.
     */
    public void trackDirect(String eventType, String pageName, Map<String, Object> properties, boolean skipStorage) {
        YXSEvent event = new YXSEvent();
        event.markToPage();
        event.setEventName(eventType);
        event.setPageName(pageName);
        event.setEventAction(eventAction(eventType));
        event.setLogSource("app");
        event.setExtras(properties);
        if (context == null) {
            return;
        }
        if (cache == null) {
            return;
        }
        fillEventInfo(event, false);
        fixListener.onFixDegrade(event, degradeHolder.getDegradeInfo());
        // 搜索关键词点击事件直接存储，其他事件暂存，等待跳转页面地址
        if (!skipStorage) {
            if (EventFilters.isClickEvent(event) && EventFilters.isSearchKeywordClick(event)) {
                storeEvent(event);
            } else {
                pendingEvents.add(event);
            }
        }
        if (SdkConfig.uploadEnabled) {
            uploadEvents();
        }
        // For held events this may request an upload before they reach the cache; they are stored
        // later by flushPending.
        if (!skipStorage) {
            flushIfRequired(event);
        } else {
            sendImmediate(event);
        }
        logEvent(event);
        warnMarkLost(event);
    }

    /**
     * Serializes under the lock, then encrypts and writes outside it. An empty result is written
     * as the literal "empty". The write is posted as a separate data-thread task, so when called
     * from a store task it runs after that task releases the lock.
     */
    private void persistCache() {
        postData(new Runnable() {
            @Override
            public void run() {
                try {
                    String content;
                    synchronized (EventTracker.class) {
                        content = cache.serializeCachedEvents();
                    }
                    if (transformer != null) {
                        content = transformer.encrypt(content);
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = "empty";
                    }
                    FileUtils.writeString(getSessionId(), content);
                } catch (Exception e) {
                    StatLogger.logError(e);
                }
            }
        });
    }

    /**
     * Adds one event on the data thread, persists the cache, and requests an upload once batchSize
     * is reached.
     */
    private void storeEvent(final YXSEvent jsonObject) {
        dataHandler.post(wrapSafe(new Runnable() {
            @Override
            public void run() {
                synchronized (EventTracker.class) {
                    cache.addEvent(jsonObject);
                    persistCache();
                    if (cache.getSortedEvents().size() >= batchSize) {
                        flushIfIdle();
                    }
                }
            }
        }));
    }

    /**
     * Adds the whole list before persisting once, so a single file write covers every event in the
     * list.
     */
    private void storeEvents(final List<YXSEvent> eventJson) {
        dataHandler.post(wrapSafe(new Runnable() {
            @Override
            public void run() {
                synchronized (EventTracker.class) {
                    for (YXSEvent json : eventJson) {
                        cache.addEvent(json);
                    }
                    persistCache();
                    if (cache.getSortedEvents().size() >= batchSize) {
                        flushIfIdle();
                    }
                }
            }
        }));
    }

    private void postData(Runnable task) {
        dataHandler.post(wrapSafe(task));
    }

    /**
     * The task requests an upload and then reschedules itself, giving a fixed gap of timeoutMillis
     * * 1000 = 10000 ms between runs.
     */
    private void scheduleFlush() {
        mainHandler.postDelayed(wrapSafe(new Runnable() {
            @Override
            public void run() {
                flushEventsNow();
                scheduleFlush();
            }
        }), timeoutMillis * 1000);
    }
}
