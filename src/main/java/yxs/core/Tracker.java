/*
 * Singleton front end of the event tracking SDK. Its public track methods build a YXSEvent, fill
 * its shared fields, pass it to the EventListener, and post it to a data HandlerThread that stores
 * it in EventCache and rewrites the cache file, encrypted when a cipher is set. Uploads run on a
 * separate upload HandlerThread. They are triggered by certain event types, by 10 pending events,
 * by going to background and by a repeating 10-second timer on the main looper. Each upload moves
 * the pending events into a batch and hands the payload to ConfigFetcher, whose onResponse and
 * onError callbacks settle that batch. All EventCache access is serialized on the Tracker.class
 * lock. init has to run first, because it creates the handlers, the cache and the degrade holder.
 */
package yxs.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.util.LocPageUtil;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import app.util2.ProcessUtils;
import util.collection.CollectionUtils2;
import collector.base.CacheFlags;
import yxs.cache.EventCache;
import app.stat.callback.ConfigFetcher;
import app.stat.callback.FetchCallback;
import floatview.FloatPageManager;
import app.stat.degrade.DegradeConfigHolder;
import app.stat.page.AppForegroundListener;
import app.stat.page.PageStatisticsListener;
import app.stat.page.PageTracker;
import app.stat.page.PageUrlProvider;
import app.stat.util.EventFilters;
import app.stat.util.FileUtils;
import app.stat.util.LogUtils2;
import collector.view.ViewTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点sdk核心类，单例
 *
 * 通过 init() 完成初始化，随后可通过 trackEvent() 等方法记录事件。
 *
 * 事件发送流程:
 * 1、触发事件记录(trackEvent)
 * 2、事件记录回调通知
 * 3、事件持久化缓存和内存缓存
 * 4、检测事件是否满足上传要求，如果满足直接上传，如果不满足等待下次循环自动上传
 * 5、上传请求回调
 */
public class Tracker implements AppForegroundListener, FetchCallback {

    // ———— 单例访问 ————

    public static Tracker instance;

    /**
     * Double-checked locking on Tracker.class, the same lock that guards the event cache
     * elsewhere.
     */
    public static Tracker getInstance() {
        if (instance == null) {
            synchronized (Tracker.class) {
                if (instance == null) {
                    instance = new Tracker();
                }
            }
        }
        return instance;
    }

    /** 页面跟踪器 */
    public PageTracker lifecycleTracker = new PageTracker(this);

    public DeviceInfo deviceInfo;

    public EventListener eventListener;

    public Context context;

    public Handler mainHandler;

    /**
     * Data thread: cache writes and file reads and writes. Tasks posted to a Handler run one at a
     * time, in the order they were posted.
     */
    public Handler dataHandler;
    public HandlerThread dataThread;

    /**
     * Upload thread: builds payloads and calls the uploader, keeping this work off the data thread
     * and the main thread.
     */
    public Handler uploadHandler;
    public HandlerThread uploadThread;

    public EventCache eventCache;

    public ConfigFetcher uploader;

    public DataCipher dataCipher;

    /**
     * Page names waiting for a URL. applyPendingPageUrls maps each one to the next URL it is
     * given, then empties the list.
     */
    public List<String> pendingPageNames = new ArrayList<>();

    /**
     * Filled on the first getSessionPrefix call.
     */
    public String sessionPrefix;

    public DegradeConfigHolder degradeController;

    /** 等待目标页确定后才处理的跳转事件列表 */
    public List<YXSEvent> bufferedEvents = new ArrayList<>();

    /** 页面地址记录：pageName -> 页面完整路径 */
    public Map<String, String> pageUrlMap = new HashMap<>();

    // ———— 初始化 ————

    /**
     * 初始化sdk，设置必要参数后使用前一定要先调用
     */
    public void init(Context context, Application.ActivityLifecycleCallbacks callbacks,
                     EventListener eventListener, DeviceInfo deviceInfo, DataCipher dataCipher,
                     ConfigFetcher uploader, boolean resident, boolean debugMode) {

        this.context = context;

        // context必须为Application的context，否则抛出异常
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("context must be an application");
        }

        // 要求必须在主线程初始化，否则抛出异常
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("埋点sdk必须在主线程初始化");
        }

        // Global flags. With debug on, every track method triggers an upload right away.
        CacheFlags.enabled = resident;
        CacheFlags.debug = debugMode;
        this.deviceInfo = deviceInfo;
        this.uploader = uploader;
        this.eventListener = eventListener;

        // 注册Application生命周期回调，包括App前后台切换和Activity生命周期回调
        ((Application)context).registerActivityLifecycleCallbacks(callbacks);
        ((Application)context).registerActivityLifecycleCallbacks(lifecycleTracker);

        eventCache = new EventCache(deviceInfo);
        this.dataCipher = dataCipher;
        this.dataThread = new HandlerThread("yxs-data");
        this.uploadThread = new HandlerThread("yxs-upload");

        // The threads and handlers must exist before loadCacheAsync and scheduleDelayedFlush,
        // which post to dataHandler and mainHandler.
        this.dataThread.start();
        this.uploadThread.start();
        this.dataHandler = new Handler(dataThread.getLooper());
        this.uploadHandler = new Handler(uploadThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Created before any event can be tracked, because every track method reads its degrade
        // config.
        this.degradeController = new DegradeConfigHolder(this);
        // Restoring the disk cache runs on the data thread, so events tracked right after init are
        // queued behind it.
        loadCacheAsync();
        scheduleDelayedFlush();
    }

    // ———— 公共 API：基础埋点 ————

    /**
     * 打view点
     */
    public void tagView(View view) {
        ViewTracker.reportViewClick(view);
    }

    public boolean isPageTracked() {
        return lifecycleTracker.isSameActivityRestart();
    }

    /**
     * 返回页面跟踪器状态对应的 isReturn 值（1 或 0）
     */
    public int getIsReturn() {
        // Returns 1 when the page tracker reports that the activity changed, else 0. Only events
        // whose name starts with 'view' get this value.
        return lifecycleTracker.isActivityChanged() ? 1 : 0;
    }

    /**
     * async to init cache data
     */
    public final void loadCacheAsync() {
        postToDataThread(new Runnable() {
            @Override
            public void run() {
                // The lock is held during the restore so no upload or cache write sees a
                // half-restored map.
                synchronized (Tracker.class) {
                    try {
                        String cache = FileUtils.readFileText(getSessionPrefix(), -1L, null);
                        if (dataCipher != null) {
                            cache = dataCipher.decrypt(cache);
                        }
                        eventCache.restoreEvents(cache);
                    } catch (Exception ex) {
                        LogUtils2.logError(ex);
                    }
                }
            }
        });
    }

    /**
     * 为缓冲的跳转事件补充目标页，缓存并按需上传
     */
    public void applyPageUrlAndFlush(String currentUrl) {
        // Pending page names are mapped first, even when there are no buffered jump events.
        applyPendingPageUrls(currentUrl);
        if (bufferedEvents.isEmpty()) {
            return;
        }
        // The buffer is copied and cleared before any other work, so events buffered later are not
        // mixed into this flush.
        List<YXSEvent> pending = new ArrayList<>();
        pending.addAll(bufferedEvents);
        bufferedEvents.clear();
        String decoded;
        try {
            decoded = URLDecoder.decode(currentUrl, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            decoded = currentUrl;
        }
        boolean isViewEventUploaded = false;
        // If decoding fails, the raw URL is used. An empty result leaves the events' target page
        // unset, but they are still cached below.
        if (!TextUtils.isEmpty(decoded)) {
            for (YXSEvent e : pending) {
                e.setToPage(decoded);
                // Records whether at least one view event is present; if so, an extra
                // uploadIfNeeded runs after the per-event checks.
                if (EventFilters.isViewEvent(e) && !isViewEventUploaded) {
                    isViewEventUploaded = true;
                }
                LogUtils2.logEvent(e);
            }
        }
        // Caching is posted to the data thread while uploads go to the upload thread. An upload
        // requested below may run before these events reach the pending pool, and would then carry
        // only what was already pending.
        cacheEventsAsync(pending);
        for (YXSEvent e : pending) {
            uploadIfCriticalEvent(e);
        }
        if (CacheFlags.debug) {
            uploadEvents();
        }
        if (isViewEventUploaded) {
            uploadIfNeeded();
        }
    }

    /**
     * 将事件发送出去，延迟用于合并埋点。默认10s合并一次
     */
    public final void uploadNow() {
        uploadEvents();
    }

    // ———— 公共 API：事件埋点 ————

    /**
     * view或click事件调用
     */
    public void trackEvent(String eventName, String pageName) {
        trackEventWithExtras(eventName, pageName, null);
    }

    /**
     * 带自定义fromPage的事件跟踪
     */
    public void trackEventWithFrom(String eventName, String pageName, String fromPage, Map<String, Object> extras) {
        trackEventImpl(eventName, pageName, fromPage, extras, false, false);
    }

    /**
     * 构建并记录一条事件
     */
    public void trackEventImpl(String eventName, String pageName, String fromPage, Map<String, Object> extras, boolean flagA, boolean flagB) {
        // 创建事件
        YXSEvent event = new YXSEvent();
        // 赋值
        event.setEventName(eventName);
        event.setPageName(pageName);
        // The action is the part of the name before the first underscore; for example 'click_buy'
        // gives 'click'.
        event.setEventAction(getEventAction(eventName));
        event.setExtras(extras);
        if (flagA) event.markEntrance();
        if (flagB) event.markTakeLast();
        event.setLogSource("app");
        // 校验context
        if (context == null) {
            // Before init, context and eventCache are both null, so events tracked then are
            // dropped here.
            return;
        }
        // 校验数据缓存管理器
        if (eventCache == null) {
            return;
        }

        // 补充数据
        if (eventName.startsWith("view")) {
            // Only events whose name starts with 'view' carry isReturn.
            event.setIsReturn(getIsReturn());
        }
        fillEventFields(event, false);
        // fillEventFields has just set fromPage to the current page URL. This replaces it with the
        // caller's value, which the wrapper methods also take from getCurrentPageUrl(false).
        event.setFromPage(fromPage);

        // 监听
        eventListener.onEvent(event, degradeController.getDegradeConfig());

        // 缓存
        cacheEventAsync(event);
        // 上传
        if (CacheFlags.debug) {
            // In debug mode every event is uploaded right away, on top of the type-based check
            // below.
            uploadEvents();
        }
        // Open-app and special awake events are also sent on their own by the following
        // sendPageEvent call, besides being cached.
        uploadIfCriticalEvent(event);
        // 满足条件时直接发送
        sendPageEvent(event);

        // 打日志
        logEvent(event);
    }

    /**
     * 带自定义extras的view或click事件
     */
    public void trackEventWithExtras(String eventName, String pageName, Map<String, Object> extras) {
        // The current page URL is captured at call time as the event's fromPage.
        trackEventWithFrom(eventName, pageName, getCurrentPageUrl(false), extras);
    }

    public void logEvent(String eventName, String pageName, Map<String, Object> extras) {
        trackEventWithExtras(eventName, pageName, extras);
    }

    /**
     * 带标志位的事件跟踪
     */
    public void trackEventFlags(String eventName, String pageName, Map<String, Object> extras, boolean flagA, boolean flagB) {
        trackEventImpl(eventName, pageName, getCurrentPageUrl(false), extras, flagA, flagB);
    }

    /**
     * 根据原始内容记录事件
     */
    public void trackRawEvent(String content, boolean onlyNonView) {
        YXSEvent event = new YXSEvent();
        event.fillContent(content);
        // With onlyNonView set, content whose event name starts with 'view' is dropped before any
        // field is filled.
        if (onlyNonView && !TextUtils.isEmpty(event.getEventName()) && event.getEventName().startsWith("view")) {
            return;
        }
        if (context == null) {
            return;
        }
        if (eventCache == null) {
            return;
        }
        // Passing true skips setting the variant summary from deviceInfo.
        fillEventFields(event, true);
        // Here caching is posted before the listener runs. The listener still works on the same
        // object that the data thread will store.
        cacheEventAsync(event);
        eventListener.onEvent(event, degradeController.getDegradeConfig());
        if (CacheFlags.debug) {
            uploadEvents();
        }
        uploadIfCriticalEvent(event);
        logEvent(event);
    }

    /**
     * 事件：页面跳转
     */
    public void trackToPageEvent(String eventName, String pageName) {
        trackToPageEventWithExtras(eventName, pageName, null);
    }

    /**
     * 事件：页面跳转，带自定义extras
     */
    public void trackToPageEventWithExtras(String eventName, String pageName, Map<String, Object> extras) {
        YXSEvent event = new YXSEvent();
        event.markToPage();
        event.setEventName(eventName);
        event.setPageName(pageName);
        event.setEventAction(getEventAction(eventName));
        event.setLogSource("app");
        event.setExtras(extras);
        if (context == null) {
            return;
        }
        if (eventCache == null) {
            return;
        }
        fillEventFields(event, false);
        eventListener.onEvent(event, degradeController.getDegradeConfig());
        // Search keyword clicks are cached right away. Every other jump event waits in
        // bufferedEvents until applyPageUrlAndFlush supplies the target page and caches it.
        if (EventFilters.isClickEvent(event) && EventFilters.isSearchKeywordClick(event)) {
            cacheEventAsync(event);
        } else {
            bufferedEvents.add(event);
        }
        if (CacheFlags.debug) {
            uploadEvents();
        }
        // A buffered event is not in the cache yet, so an upload triggered here only sends events
        // that are already pending.
        uploadIfCriticalEvent(event);
        logEvent(event);
    }

    /**
     * 事件：页面跳转，带目标页面
     */
    public void trackToPageEventWithTarget(String eventName, String pageName, Map<String, Object> extras, String toPage) {
        YXSEvent event = new YXSEvent();
        event.markToPage();
        event.setEventName(eventName);
        event.setPageName(pageName);
        event.setEventAction(getEventAction(eventName));
        event.setLogSource("app");
        event.setExtras(extras);
        if (context == null) {
            return;
        }
        if (eventCache == null) {
            return;
        }
        event.setTimeStamp(System.currentTimeMillis());
        fillEventFields(event, false);
        // The caller supplies the target page, so this event skips the buffer and is cached at
        // once.
        event.setToPage(toPage);
        eventListener.onEvent(event, degradeController.getDegradeConfig());
        cacheEventAsync(event);
        if (CacheFlags.debug) {
            uploadEvents();
        }
        uploadIfCriticalEvent(event);
        logEvent(event);
    }

    /**
     * 设置降级配置json串
     */
    public void setDegradeConfig(String json) {
        degradeController.parseConfig(json);
    }

    /**
     * 自定义fragment页面
     */
    public boolean trackFragmentPage(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }
        // Tags the fragment's root view with its simple class name under a fixed view-tag key.
        fragment.getView().setTag(0xff000002, fragment.getClass().getSimpleName());
        PageStatisticsListener listener = null;
        if (fragment instanceof PageStatisticsListener) {
            listener = (PageStatisticsListener) fragment;
            // A fragment that reports page statistics as enabled makes this return false without
            // touching the page tracker.
            if (listener.isPageStatisticsEnabled()) {
                return false;
            }
        }
        // When the tracker accepts the fragment as a page, the listener callback fires unless the
        // same activity restarted. The flags are reset unless a child fragment provides its own
        // page URL.
        if (lifecycleTracker.onPageFragmentEnabled(fragment)) {
            if (listener != null && !isPageTracked()) {
                listener.onPageStatistics();
            }
            if (fragment.getChildFragmentManager() == null || !hasPageFragmentChild(fragment.getChildFragmentManager().getFragments())) {
                updatePageStatistics();
            }
            return true;
        }
        // Otherwise the fragment still counts when the current and previous page URLs are equal.
        if (TextUtils.equals(getCurrentPageUrl(false), getPreviousPageUrl())) {
            if (fragment.getChildFragmentManager() == null || !hasPageFragmentChild(fragment.getChildFragmentManager().getFragments())) {
                updatePageStatistics();
            }
            return true;
        }
        return false;
    }

    /**
     * 重置页面跟踪状态
     */
    public void updatePageStatistics() {
        lifecycleTracker.resetFlags();
    }

    // ———— Fragment 页面辅助方法 ————

    public final boolean hasPageFragmentChild(List<Fragment> children) {
        // Returns true as soon as any child is a PageUrlProvider with a non-empty URL. A null or
        // empty list gives false.
        if (CollectionUtils2.isCollectionEmpty(children)) {
            return false;
        }
        for (Fragment child : children) {
            if (child instanceof PageUrlProvider &&
                    !TextUtils.isEmpty(((PageUrlProvider) child).getPageUrl())) {
                return true;
            }
        }
        return false;
    }

    public boolean isPageFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.getView() == null) {
            return false;
        }
        return lifecycleTracker.isFragmentVisible(fragment);
    }

    public boolean isPageFragmentWithParent(Fragment fragment) {
        if (fragment == null || fragment.getView() == null) {
            return false;
        }
        if (fragment.getParentFragment() != null) {
            // Only the direct parent is checked; both it and the fragment must be visible to the
            // page tracker.
            return isPageFragment(fragment.getParentFragment()) && isPageFragment(fragment);
        }
        return isPageFragment(fragment);
    }

    /**
     * 通知PageTracker前后台切换
     */
    public void onAppForeground() {
        lifecycleTracker.resetPreviousPage();
    }

    @Override
    public void onForeground() {
    }

    /**
     * 通知PageTracker前后台切换
     */
    @Override
    public void onBackground() {
        // Going to background triggers an upload without the degrade check.
        uploadEvents();
    }

    // ———— 内部事件构建 ————

    /**
     * 补充事件的公共字段：来源页、AB 信息、版本、时间戳、会话和序号
     */
    public final void fillEventFields(YXSEvent event, boolean isRawEvent) {
        // fromPage comes from the current page URL, undecoded.
        event.setFromPage(getCurrentPageUrl(false));
        event.setAbTestInfo(deviceInfo.getSessionId());
        event.setAppVersion(deviceInfo.getUserAgent());
        // Raw events skip the variant summary.
        if (!isRawEvent) {
            event.setAbTestDis(deviceInfo.getVariantSummary(event.getEventName()));
        }
        // The timestamp must be set before the sequence below, which embeds it.
        setTimestampAndSession(event);
        // locPage is filled only when the event has none; LocPageUtil then maps its page name.
        if (TextUtils.isEmpty(event.getLocPage())) {
            event.setLocPage(getPreviousPageUrl());
            LocPageUtil.mapPageName(event, null);
        }
        long sid = eventCache.nextSequence();
        // The sequence is type code, counter and timestamp: a click with counter 3 at timestamp
        // 5000 becomes 'c_3_5000'. This string is the key in both EventCache maps.
        event.setSequence(getEventTypeCode(event.getEventName()) + "_" + sid + "_" + event.getTimeStamp());
    }

    /**
     * 将等待中的页面名与当前页面地址关联
     */
    public final void applyPendingPageUrls(String pageUrl) {
        if (pendingPageNames.isEmpty()) {
            return;
        }
        for (String pageName : pendingPageNames) {
            pageUrlMap.put(pageName, pageUrl);
        }
        // The list is cleared after mapping, so each pending name is bound to exactly one URL.
        pendingPageNames.clear();
    }

    public void registerPageFragment(PageUrlProvider provider) {
        // 页面事件只在主进程里面记录
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        lifecycleTracker.setPage(provider);
    }

    public String getFrequency() {
        // Written to the payload as frequency. It matches the 10000 ms delay in
        // scheduleDelayedFlush.
        return String.valueOf(10);
    }

    public JSONObject buildEventJson(YXSEvent event) {
        return eventCache.buildEventJson(event);
    }

    public String buildUploadPayload(List<YXSEvent> events) {
        return eventCache.buildUploadPayload(events);
    }

    /**
     * 获取当前页面Fragment
     */
    public final PageUrlProvider getCurrentPageFragment() {
        // The current page here is what PageTracker.getPreviousPage returns;
        // getPreviousPageFragment uses getCurrentPage instead.
        return lifecycleTracker.getPreviousPage();
    }

    /**
     * 获取当前页面URL
     */
    public String getCurrentPageUrl(boolean decode) {
        // Returns an empty string when no page is known yet.
        if (getCurrentPageFragment() == null) {
            return "";
        }
        String url = getCurrentPageFragment().getPageUrl();
        // A decoding failure leaves the raw URL.
        if (decode) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Throwable ex) {
                // ignore
            }
        }
        return url;
    }

    /**
     * 获取上一页Fragment
     */
    public final PageUrlProvider getPreviousPageFragment() {
        return lifecycleTracker.getCurrentPage();
    }

    /**
     * 获取上一页URL
     */
    public final String getPreviousPageUrl() {
        if (getPreviousPageFragment() == null) {
            return "";
        }
        return getPreviousPageFragment().getPageUrl();
    }

    /**
     * 根据事件名获取action
     */
    public final String getEventAction(String eventName) {
        // 特殊处理来自推送的事件
        if (eventName.equals("receive_push")) {
            return "receive_push";
        }
        String[] parts = eventName.split("_");
        // 'click_buy_now' gives 'click'. A name with no underscore is returned whole. A name made
        // only of underscores splits to an empty array and is returned as it is.
        return parts.length > 0 ? parts[0] : eventName;
    }

    /**
     * 获取事件类型编号
     */
    public final String getEventTypeCode(String eventName) {
        // Prefix test only: 'viewHome' gives 'v', 'clickBtn' gives 'c', and everything else gives
        // 'o'.
        if (eventName.startsWith("view")) {
            return "v";
        } else if (eventName.startsWith("click")) {
            return "c";
        } else {
            return "o";
        }
    }

    public final String getSessionPrefix() {
        // The file path is looked up once and reused for all later reads and writes.
        if (sessionPrefix == null) {
            sessionPrefix = eventCache.getSessionPrefix();
        }
        return sessionPrefix;
    }

    /**
     * 满足条件时直接发送该事件
     */
    public final void sendPageEvent(YXSEvent event) {
        // Open-app and special awake events are also sent at once as single-event JSON, in
        // addition to the normal batched upload.
        if (EventFilters.isOpenApp(event)) {
            sendEvent(event);
        } else if (EventFilters.isSpecialAppAwake(event)) {
            sendEvent(event);
        }
    }

    public final void setTimestampAndSession(YXSEvent event) {
        // The timestamp and the session share one clock reading, so the session gap check uses the
        // event's own time.
        long current = System.currentTimeMillis();
        event.setTimeStamp(current);
        event.setSessionId(eventCache.updateSessionId(current));
    }

    public final void saveEventsAsync() {
        postToDataThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String data;
                    // Only serialization holds the lock; encryption and the file write happen
                    // outside it.
                    synchronized (Tracker.class) {
                        data = eventCache.serializeEvents();
                    }
                    if (dataCipher != null) {
                        data = dataCipher.encrypt(data);
                    }
                    // An empty result is written as 'empty', the marker restoreEvents treats as no
                    // data.
                    if (TextUtils.isEmpty(data)) {
                        data = "empty";
                    }
                    // The whole persisted set is rewritten each time, replacing the file.
                    FileUtils.writeText(getSessionPrefix(), data);
                } catch (Exception ex) {
                    LogUtils2.logError(ex);
                }
            }
        });
    }

    public final void uploadIfCriticalEvent(YXSEvent event) {
        // These types upload at once, whatever the degrade setting. View events go through
        // uploadIfNeeded, which respects it.
        if (EventFilters.isOpenApp(event) || EventFilters.isSpecialAppAwake(event)
                || EventFilters.isClickEvent(event) || EventFilters.isAddEvent(event)
                || EventFilters.isCollectEvent(event)) {
            uploadEvents();
        }
        if (EventFilters.isViewEvent(event)) {
            uploadIfNeeded();
        }
    }

    public final void cacheEventAsync(final YXSEvent event) {
        dataHandler.post(safeRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (Tracker.class) {
                    eventCache.addEvent(event);
                    // The save is posted as a separate data-thread task. It runs after this task
                    // finishes and sees the added event.
                    saveEventsAsync();
                    // Ten or more pending events trigger a degrade-aware upload, even without a
                    // critical event.
                    if (eventCache.getSortedPendingEvents().size() >= 10) {
                        uploadIfNeeded();
                    }
                }
            }
        }));
    }

    public final void cacheEventsAsync(final List<YXSEvent> events) {
        dataHandler.post(safeRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (Tracker.class) {
                    for (YXSEvent e : events) {
                        eventCache.addEvent(e);
                    }
                    saveEventsAsync();
                    if (eventCache.getSortedPendingEvents().size() >= 10) {
                        uploadIfNeeded();
                    }
                }
            }
        }));
    }

    public final void uploadIfNeeded() {
        // While uploads are degraded, nothing is sent from here; events stay pending for the other
        // triggers.
        if (degradeController.isUploadDegraded()) {
            return;
        }
        uploadEvents();
    }

    public final void logEvent(final YXSEvent event) {
        // Events go to the floating panel only when logging is enabled. The two log lines below
        // are always passed to LogUtils2.
        if (LogUtils2.enabled) {
            FloatPageManager.getInstance().addEvent(event);
        }
        LogUtils2.logMessage(event.getEventName() + "  extras: " +
                JSON.toJSONString(event.getExtras(), true));
        LogUtils2.logMessage(event.getEventName() + "  parmas: " +
                JSON.toJSONString(event.getParams(), true));
    }

    public final void postToDataThread(Runnable task) {
        // Every data-thread task is wrapped, so an exception is logged instead of propagating.
        dataHandler.post(safeRunnable(task));
    }

    public final void scheduleDelayedFlush() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                uploadNow();
                // Reposts itself after each run, giving an upload attempt every 10 seconds. The
                // actual upload work is posted to the upload thread.
                scheduleDelayedFlush();
            }
        };
        Handler h = mainHandler;
        h.postDelayed(safeRunnable(task), 10000);
    }

    public final void uploadEvents() {
        uploadHandler.post(safeRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (Tracker.class) {
                    // A quick check under the lock first, then the network check without holding
                    // it.
                    if (CollectionUtils2.isCollectionEmpty(eventCache.getSortedPendingEvents())) {
                        return;
                    }
                }
                if (!NetworkUtil.isNetworkAvailable()) {
                    return;
                }
                // Checked again under the lock, because the data thread or the callbacks may have
                // changed the pool while the lock was released.
                synchronized (Tracker.class) {
                    List<YXSEvent> events = eventCache.getSortedPendingEvents();
                    if (events == null || events.size() == 0) {
                        return;
                    }
                    // The batch is queued before the payload is built, so one list is both the
                    // in-flight batch and the payload source. buildUploadPayload may shrink it.
                    eventCache.enqueueBatch(events);
                    String payload = buildUploadPayload(events);
                    LogUtils2.logWithTag("upload_debug", payload);
                    // The payload goes to ConfigFetcher with this object as callback. A later
                    // onResponse or onError with tag 1 settles the batch.
                    uploader.requestConfig(payload, Tracker.this);
                    // JSON objects kept from tag 2 responses are each passed to sendEvents with
                    // flag true.
                    List<JSONObject> items = eventCache.getPendingJson();
                    if (items != null && items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            uploader.sendEvents(items.get(i), Tracker.this, true);
                        }
                    }
                }
            }
        }));
    }

    public final Runnable safeRunnable(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Only Exception is caught; an Error still propagates.
                    task.run();
                } catch (Exception ex) {
                    LogUtils2.logError(ex);
                }
            }
        };
    }

    @Override
    public void onResponse(int tag, JSONObject response) {
        synchronized (Tracker.class) {
            // Tag 1 with a response: the oldest batch is taken off, and its events go back to the
            // pending pool for a later upload.
            if (tag == 1) {
                List<YXSEvent> events = eventCache.pollBatch();
                eventCache.restorePendingEvents(events);
            } else if (tag == 2) {
                eventCache.addJson(response);
            }
        }
    }

    @Override
    public void onError(int tag) {
        synchronized (Tracker.class) {
            // Tag 1 on error: the oldest batch is confirmed, its events are dropped from
            // persistence and their sequences are recorded as uploaded.
            if (tag == 1) {
                eventCache.confirmBatchSent();
            } else if (tag == 2) {
                // Tag 2 on error: the buffered JSON is discarded.
                eventCache.clearJson();
            }
        }
        // Saved after every error callback, so the disk cache matches the changed persisted map.
        saveEventsAsync();
    }

    public void sendEvent(YXSEvent event) {
        JSONObject json = buildEventJson(event);
        // Sent with flag false, while uploadEvents passes true for buffered JSON.
        uploader.sendEvents(json, this, false);
    }
}
