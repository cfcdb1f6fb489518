/*
 * YXApplicationLike is the Tinker ApplicationLike delegate that starts the app in every process it
 * runs in. onBaseContextAttached installs Tinker first and keeps any patch-load exception, which
 * onCreate later hands to the crash reporter. onCreate sets the global contexts, storage and
 * module lifecycle dispatcher, then calls init. init runs shared setup in all processes, network,
 * tracking and push setup only in UI processes, and statistics and hotfix reporting only in the
 * main process. Configuration, memory and termination callbacks are forwarded to the dispatcher
 * once onCreate has built it.
 */
package com.netease.yanxuan.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.alibaba.fastjson.serializer.FastJsonModifer;
import com.bun.miitmdid.core.JLibrary;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.tinker.TinkerResultService;
import com.netease.yanxuan.common.util.tinker.reporter.TinkerLoadException;
import com.netease.talnolor.application.BaseFragmentHelper;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.http.HttpDns;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpResponseHandler;
import com.netease.talnolor.http.wzp.WzpStack;
import com.netease.talnolor.module.image.crop.activity.ImageCropActivity;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;
import com.netease.yanxuan.module.image.preview.activity.SingleItemImagePreviewActivity;
import com.netease.yanxuan.module.splash.SplashMediaRequestHelper;
import com.netease.talnolor.performance.PerformanceListener;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.statistics.ReportService;
import com.qiyukf.unicorn.api2.http.YSFHttpClient;
import com.tencent.mmkv.MMKV;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import activitydialog.display.ActivityDialogDisplayer;
import apm.core.GlobalSettings;
import app.metrics.signal.SignalMonitor;
import app.metrics.report.MetricReporter;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.JsonBodyRequest;
import app.http.request.FastJsonRequest;
import app.http.request.HttpManager;
import media.thumbnail.holder.ClassSource;
import app.bootstrap2.AppBootstrap;
import app.cache.BitmapCache;
import app.apm.ApmGlobals;
import app.context.AppContextInitializer;
import app.task.BackgroundExecutor;
import app.util2.ProcessUtils;
import app.util2.SystemUtils2;
import app.activity.InitApplication;
import app.lifecycle.LifecycleDispatcher;
import app.obnemex.ObneMexApplication;
import app.core.kit.sdk.startup.SdkBootstrapApplication;
import app.bootstrap.AppInitApplication;
import yxs.core.Tracker;
import analytics.EventTracker;
import app.config.AppEnvironment;
import app.statistics.yxs.AnalyticsUploader;
import app.statistics.yxs.StatisticsCryptor;
import app.statistics.yxs.StatisticsInfoProvider;
import app.vaf.VafHolder;
import app.logging.LogFacade;
import app.api.ApiRegistrar;
import app.lifecycle.ActivityLifecycleListener;
import app.profiler.ProfilerInitializer;
import abtest.manager.ABTestManager;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import app.feedback.log.MemoryFeedbackUtil;
import app.feedback.log.NetFeedbackUploader;
import app.router.intercept.UrlSchemeUtils;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import app.util3.ScreenUtil;
import app.util3.ToastUtil2;
import app.location.permission.RegionManager;
import app.clipboard.ClipboardCommandManager;
import app.image.fresco.FrescoUtil;
import app.tinker.util.LogAdapter;
import app.tinker.report.LoadReporter;
import app.hotfix.AbiPatchListener;
import app.tinker.report.PatchReporter;
import app.userconfig.AbTestManager;
import app.userconfig.ServerEnvironment;
import app.flutter.setup.FlutterBootstrap;
import app.account.UserSession;
import com.netease.yanxuan.config.ConfigManager;
import app.login2.LoginSdkInitializer;
import app.tabs.TabSkinHelper;
import app.net.http.CookieInterceptor;
import app.ui.dialog2.SingletonDialogHolder;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import app.http.logging.HttpLogListener;
import app.prefs.StorageCleaner;
import app.cache2.CacheApplication;
import app.recommend.stats.CategorySorter;
import app.crash.CrashReporter;
import app.crash.FirebaseHelper;
import app.push.InstallationId;
import app.track.SearchActivityCloser;
import app.report.tracker.AwakeReportTask;
import app.report.tracker.DeviceInfoProvider;
import app.report.tracker.PagePathTracker;
import app.core.main.statistics.tracker.PageTrackerListener;
import app.report.tracker.StatisticsCrypto;
import weex.cache.WeexBundleCache;
import app.webcache.preload.PreloadManifest;
import app.webcache.preload.ResourcePreloader;
import app.perf.MonitorConfig;
import app.perf.PerfMonitorManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 应用管理类
 */
@Keep
public class YXApplicationLike extends ApplicationLike {
    /**
     * Suffix after the package name that isUIProcess accepts as a sub-module UI process; with
     * package "a.b", the process "a.b:yxchat" matches because it starts with "a.b:yx".
     */
    public static final String MODULE_PROCESS_PREFIX = ":yx";
    /**
     * Bundle id that the main process passes to WeexBundleCache.loadPage in doInitInUIProcess; on
     * success the returned url becomes the Tracker's degrade config.
     */
    public static final String CONFIG_BUNDLE_ID = "statisticsFixConfig";

    /**
     * 用于管理各子模块各生命周期事件的生命周期集合
     */
    public LifecycleDispatcher mApplicationLogicSet;

    public static final String TAG = "Tinker.SampleApplicationLike";
    /**
     * 补丁包加载过程中的异常信息
     */
    public TinkerLoadException tinkerLoadException = null;

    /**
     * constructor
     *
     * @param application   app对象
     * @param tinkerFlags   tinker标志
     * @param tinkerLoadVerifyFlag  是否开启补丁校验
     * @param applicationStartElapsedTime   应用启动时间
     * @param applicationStartMillisTime    应用启动时间
     * @param tinkerResultIntent    补丁包更新结果
     */
    public YXApplicationLike(
            Application application,
            int tinkerFlags,
            boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime,
            long applicationStartMillisTime,
            Intent tinkerResultIntent) {
        // Only forwards the arguments to ApplicationLike; all setup waits for
        // onBaseContextAttached and onCreate.
        super(
                application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * 根据安装渠道设置引导标记
     */
    private void checkChannel() {
        // Each guide flag can only be switched on here, never off: a flag already true stays true,
        // and a false flag becomes true only when the install channel is empty. With channel ""
        // and a false flag the result is true; with any non-empty channel it stays false.
        String channel = GlobalInfo.getInstallChannel();
        if (!GlobalInfo.isShowCategoryGuide()) {
            GlobalInfo.setShowCategoryGuide(TextUtils.isEmpty(channel));
        }
        if (!GlobalInfo.isShowHomeGuide()) {
            GlobalInfo.setShowHomeGuide(TextUtils.isEmpty(channel));
        }
    }

    /**
     * 异步初始化界面进程的资源
     */
    private void doAsyncInitUIProcess() {
        // Runs on BackgroundExecutor so onCreate does not block on it; nothing later in init waits
        // for this task to finish.
        BackgroundExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // The picker callback names the activities HTImagePicker opens for picking, single
                // and multiple preview and cropping; it must be built before HTImagePicker.init,
                // which receives the resulting ClassSource.
                ClassSource.PickCallback pickCallback = new ClassSource.PickCallback();
                pickCallback.setPickActivity(PickImageActivity.class);
                pickCallback.setSinglePreviewActivity(SingleItemImagePreviewActivity.class);
                pickCallback.setMultiPreviewActivity(MultiItemImagesPreviewActivity.class);
                pickCallback.setCropActivity(ImageCropActivity.class);
                pickCallback.setEnabled(true);
                final ClassSource classSource = pickCallback.build();
                HTImagePicker.INSTANCE.init(AppContext.getApplication(), classSource);

                // Preloads the resources that PreloadManifest lists, against the application
                // context.
                new ResourcePreloader().preloadManifest(getApplication(), PreloadManifest.getInstance());
                com.netease.talnolor.application.ReportService.init(getApplication());
                Application application = AppContext.getApplication();
                ScreenUtil.init(application);
                RegionManager.ensureInstance();
                ConfigManager.getInstance().load(false);
                UserSession.getCookieMap();
                ServerEnvironment.getChannel();
                ClipboardCommandManager.register();
                SystemUtils2.syncTimeWithNetwork();
                FeedbackLog.init();
            }
        });
    }

    /**
     * 所有进程都需要执行的初始化
     */
    private void doInitInAllProcess(final Context context) {
        //初始化FastJson
        FastJsonModifer.init();

        // Receives the exception captured in onBaseContextAttached, which runs before onCreate, so
        // a patch load failure reaches the crash reporter.
        CrashReporter.install(this, tinkerLoadException);
        FrescoUtil.initFresco(context);

        // Login SDK setup runs off the main thread; the rest of this method does not wait for it.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LoginSdkInitializer.init(getApplication());
            }
        });

        BitmapCache.init(context);

        ApiRegistrar.registerAll();

        // The OAID library is started only on devices DeviceUtil reports as supported, and any
        // Throwable, linkage errors included, is caught so this step cannot stop startup.
        try {
            if (DeviceUtil.isOaidSupported()) {
                JLibrary.InitEntry(getApplication());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 界面进程的初始化
     */
    private void doInitInUIProcess(final Context context) {
        // The box-style header becomes the refresh view for every HTRefreshRecyclerView created
        // afterwards.
        HTRefreshRecyclerView.setRefreshViewHolderClass(BoxStyleRefreshViewHolder.class);
        // Result is not used here; the same id is read again below for WZP and crypto.
        InstallationId.getInstallationId(getApplication());
        try {
            // The common WZP tasks hand on their answers here: 600 (sign in again), 800 (update the app), and a
            // success, whose url may trigger an activity popup.
            WzpStack.initWzp(context, WzpConstants.getWzpVersion(), InstallationId.getInstallationId(context), new WzpResponseHandler.WzpGlobalCallback() {
                @Override
                public void onException(String task, Exception e) {
                }

                // A response that needs a login passes the parser, the original task and its
                // callback to LoginRetryHelper.
                @Override
                public void onRetryAfterLogin(boolean isArray, HttpRequester jsonParser, AbstractWzpRequest task, HttpCallback callback) {
                    LoginRetryHelper.handleLoginRequired(isArray, jsonParser, task, callback);
                }

                @Override
                public void onServerError(ApiResponse response) {
                    // The server's error message is shown through the single shared dialog holder.
                    SingletonDialogHolder.getInstance().showDialog(response.getErrorMessage());
                }

                @Override
                public void onResult(AbstractWzpRequest task, ApiResponse response) {
                    // After each successful common task, its url is offered to the activity popup
                    // displayer.
                    ActivityDialogDisplayer.getInstance().tryShowForUrl(task.getUrl());
                }

                @Override
                public String getFallbackMessage() {
                    // Returns null, so no fallback message is supplied by this callback.
                    return null;
                }
            });
        } catch (IOException e) {
            // WZP setup failure is fatal to init: a toast, an exception report, then a
            // RuntimeException. onCreate catches it, so the steps after init there (lifecycle
            // callback registration, launch timing, performance monitor) are skipped.
            ToastUtil2.showShort(R.string.wzp_resfile_not_found);
            LogUtils2.reportException(e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            ToastUtil2.showShort(R.string.wzp_init_error);
            LogUtils2.reportException(e);
            throw new RuntimeException(e);
        }
        // HttpManager sends its requests through a WzpStack, so this must come after initWzp
        // above.
        HttpManager.init(context, new WzpStack(), ServerEnvironment.getPayBaseUrl(), null,
                new HttpLogListener());
        // FastJsonRequest gets its own cookie interceptor, separate from the one set on
        // JsonBodyRequest next.
        FastJsonRequest.setRequestHandler(new CookieInterceptor());
        // WZP requests (JsonBodyRequest) keep and send the session cookies too.
        JsonBodyRequest.setRequestHandler(new app.network.CookieInterceptor());
        // HTTP DNS setup for this UI process.
        HttpDns.init(context);

        // PageSelectable is registered on the event bus, but the bus is enabled only when
        // ServerEnvironment reports a debug build.
        EventBusManager.getInstance().register(PageSelectable.class);
        EventBusManager.getInstance().setEnabled(ServerEnvironment.isDebug());

        // Crypto is keyed with the device id, so it must run after InstallationId can read the
        // context.
        CryptoUtil.getInstance().init(InstallationId.getInstallationId(context));

        // Page tracking and search-activity closing both hear AppContext's activity lifecycle
        // events.
        AppContext.registerListener(new PageTrackerListener());
        AppContext.registerListener(new SearchActivityCloser());
        // Each page's resume may ask for the server's activity popup and, for a fragment, its reach popups.
        ActivityDialogDisplayer.getInstance().registerLifecycle();
        // Installs the action interceptor used by BaseFragmentHelper.
        BaseFragmentHelper.installActionInterceptor();

        // Log calls made through LogFacade are routed into LogUtils2.
        LogFacade.setDelegate(new LogUtils2.LogAdapter());
        // The URL scheme router is set up here, before any page can route.
        UrlSchemeUtils.initRouter();
        TabSkinHelper.init(getApplication());
        //第三方库初始化
        ProfilerInitializer.init();
        // The customer-service HTTP client's online flag follows ServerEnvironment.isOverseas.
        YSFHttpClient.setIsOnline(ServerEnvironment.isOverseas());

        // Statistics trackers run only in the main process; UI sub-module processes skip this
        // block. For Tracker, the last two flags are the debug switch and "not overseas".
        if (ProcessUtils.isMainProcess(context)) {
            Tracker.getInstance().init(context, PagePathTracker.getInstance(), PagePathTracker.getInstance(),
                    new DeviceInfoProvider(), new StatisticsCrypto(), new AwakeReportTask(), ServerEnvironment.isDebug(), !ServerEnvironment.isOverseas());
            // The other tracker's callers (the web pages' events among them) record and upload through it.
            EventTracker.getInstance().init(context, app.statistics.yxs.PagePathTracker.getInstance(),
                    app.statistics.yxs.PagePathTracker.getInstance(), new StatisticsInfoProvider(), new StatisticsCryptor(),
                    new AnalyticsUploader(), AppEnvironment.isForceDebug(), !AppEnvironment.isOnlineEnv());
            // The home's VirtualView cards: the screen density for their sizes and the app's own image element.
            VafHolder.INSTANCE.registerBuilders();

            // Tracker configuration and hotfix reporting happen in the background after the
            // tracker is initialised above.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Only a successful load changes the degrade config; onError does nothing, so
                    // the tracker keeps whatever it had.
                    WeexBundleCache.getInstance().loadPage(CONFIG_BUNDLE_ID, new WeexBundleCache.WeexPageCallback() {
                        @Override
                        public void onSuccess(String url, String file) {
                            Tracker.getInstance().setDegradeConfig(url);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    // Category sorting vectors are prepared from the application context.
                    CategorySorter.initVectors(getApplication());

                    /*
                    补充热补丁相关统计点
                    */
                    FirebaseHelper.logLaunchEvent(getApplication());
                    // Runs only when a patch is loaded. NEW_TINKER_ID loses its "tinker_id_"
                    // prefix, so "tinker_id_1234" becomes "1234". That id goes to Firebase as
                    // "hotfix_patch_loaded" and to MetricReporter as "hotfix_patch_load".
                    if (Tinker.with(getApplication()).isTinkerLoaded()) {
                        String tid = Tinker.with(getApplication()).getTinkerLoadResultIfPresent().getPackageConfigByName("NEW_TINKER_ID").replace("tinker_id_", "");
                        Bundle params = new Bundle();
                        params.putString("versionCode", tid);
                        FirebaseAnalytics.getInstance(getApplication()).logEvent("hotfix_patch_loaded", params);
                        Map<String, Object> data = new HashMap<>(3);
                        data.put("versionName", "5.6.8");
                        data.put("versionCode", tid);
                        data.put("result", "success");
                        MetricReporter.report("hotfix_patch_load", data, null);
                    }

                }
            });
        }

        // Three separate A/B managers request or refresh their config, in the main process only.
        if (ProcessUtils.isMainProcess(getApplication())) {
            AbTestManager.getInstance().requestConfig();
            ABTestManager.getInstance().requestConfig();
            // The experiments that the common WZP tasks wait for (AbtConfigHolder).
            abtest.ABTestManager.getInstance().refreshConfig();
        }
        // Push is initialised in every UI process, not only the main one.
        PushManager.initPush(getApplication());
    }

    /**
     * Runs from onCreate after AppContext, MMKV and the module dispatcher are ready.
     */
    private void init(Context context) {
        // All-process setup comes first, because the UI steps rely on it, e.g. Fresco and the
        // crash reporter.
        doInitInAllProcess(context);

        // The UI process work runs synchronously, and only then is the async UI work queued.
        if (isUIProcess()) {
            LogUtils2.info("YXApplication", "do init...");
            doInitInUIProcess(context);
            doAsyncInitUIProcess();
        }

        // Only the main process runs these two hooks. Every other process, UI sub-module processes
        // included, instead initialises the statistics ReportService.
        if (ProcessUtils.isMainProcess(context)) {
            doInitInMainProcess(context);
            doAsyncInitInMainProcess(context);
        } else {
            ReportService.init(context);
        }
    }

    /**
     * 初始化各子模块相关的内容
     */
    private void initModuleApplications(Application application) {
        // Seven module applications share one dispatcher, which receives every lifecycle event
        // this class forwards.
        mApplicationLogicSet = new LifecycleDispatcher(
                new AppContextInitializer(application),
                new SdkBootstrapApplication(application),
                new ObneMexApplication(application, DeviceUtil.getDeviceId(), NetFeedbackUploader.getInstance()),
                new AppBootstrap(application, ServerEnvironment.isOverseas()),
                new InitApplication(application),
                new AppInitApplication(application),
                new CacheApplication(application)
        );

        // Module onCreate is dispatched at once, before init runs the rest of the setup.
        mApplicationLogicSet.onCreate();
        // App-wide foreground and background changes seen by AppContext are turned into
        // onForeground and onBackground on every module.
        AppContext.registerListener(new ActivityLifecycleListener() {
            @Override
            public void onEnterForeground() {
                mApplicationLogicSet.onForeground();
            }

            @Override
            public void onEnterBackground() {
                mApplicationLogicSet.onBackground();
            }
        });
    }

    @Override
    public void onBaseContextAttached(Context context) {
        super.onBaseContextAttached(context);
        // Runs before Tinker is installed, as the first step after the base context attaches.
        FinalizerWatchdogStopper.stopFinalizerWatchdog();
        // Patch upgrade retry is turned on for this application.
        UpgradePatchRetry.getInstance(getApplication()).setRetryEnable(true);
        TinkerInstaller.setLogIml(new LogAdapter());
        LoadReporter loadReporter = new LoadReporter(getApplication());
        // Installs Tinker with the load and patch reporters, ABI patch listener, result service
        // and UpgradePatch. It must run here, before onCreate, so a patch applies before
        // application code starts.
        TinkerInstaller.install(this, loadReporter, new PatchReporter(getApplication()), new AbiPatchListener(getApplication()), TinkerResultService.class, new UpgradePatch());
        // Read only after install, so it holds whatever the load reporter recorded during that
        // install.
        tinkerLoadException = loadReporter.getLoadException();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dispatcher is null until onCreate reaches initModuleApplications. If an earlier step
        // threw, it stays null.
        if (mApplicationLogicSet != null) {
            mApplicationLogicSet.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        try {
            // Every startup step sits in this try: any Throwable is reported and the remaining
            // steps are skipped, but the process keeps running.
            super.onCreate();
            // Both monitoring libraries read the application context from these static fields.
            GlobalSettings.context = getApplication().getApplicationContext();
            ApmGlobals.appContext = getApplication().getApplicationContext();

            // Start mark for the launch timing computed at the end of onCreate.
            long currentTime = SystemClock.elapsedRealtime();
            // From Android P, a WebView data directory cannot be shared across processes, so each
            // non-main process uses its own process name as the suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!ProcessUtils.isMainProcess(getApplication())) {
                    WebView.setDataDirectorySuffix("" + ProcessUtils.getCurrentProcessName(getApplication()));
                }
            }

            FlutterBootstrap.init(getApplication());

            // Must precede initModuleApplications and init, which call AppContext.getApplication
            // and AppContext.registerListener.
            AppContext.init(getApplication());

            // MMKV is initialised before StorageCleaner and the modules that may read it.
            MMKV.initialize(getApplication());
            StorageCleaner.clearStorage();
            checkChannel();
            initModuleApplications(getApplication());
            SignalMonitor.getInstance().start();
            SplashMediaRequestHelper.getInstance().requestBootMedia(true);
            init(getApplication().getApplicationContext());
            // Registered last, after init, so AppContext's callbacks see only activities created
            // after setup.
            registerActivityLifecycleCallbacks(AppContext.activityLifecycleCallbacks);

            long appLaunchTime = SystemClock.elapsedRealtime();
            // Both values are differences of elapsedRealtime. E.g. class load at 1000, currentTime
            // 1300 and appLaunchTime 2100 give pre = 300 and onCreate = 800.
            AppContext.preLaunchMillis = currentTime - YXApplication.APP_CLASS_LOAD_TIME;
            AppContext.onCreateMillis = appLaunchTime - currentTime;
            LogUtils2.info("YXApplication", String.format(Locale.CHINA, "pre = %d, onCreate = %d", AppContext.preLaunchMillis, AppContext.onCreateMillis));

            // The performance monitor starts last and is skipped if any earlier step threw.
            PerfMonitorManager.getInstance().init(getApplication(), new MonitorConfig(false, true, true, true, true, true), new PerformanceListener());
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Logs the low-memory warning before modules are told.
        MemoryFeedbackUtil.logMemoryWarning(getApplication(), "App onLowMemory");
        if (mApplicationLogicSet != null) {
            mApplicationLogicSet.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mApplicationLogicSet != null) {
            mApplicationLogicSet.onTerminate();
        }
        // The shared background executor is shut down after the modules have handled termination.
        BackgroundExecutor.getInstance().shutdown();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryFeedbackUtil.logMemoryWarningAt(getApplication(), "App onTrimMemory", level);
        if (mApplicationLogicSet != null) {
            mApplicationLogicSet.onTrimMemory(level);
        }
        // Only TRIM_MEMORY_UI_HIDDEN clears Fresco caches; other levels are only logged and
        // forwarded. A failure while clearing is ignored.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                try {
                    FrescoUtil.clearCaches(true, false);
                } catch (Exception ignored) {
                }
                break;
        }
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(
            Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the real Application, which owns the registration.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }


    private void doInitInMainProcess(final Context context) {
    }

    private void doAsyncInitInMainProcess(final Context context) {
    }

    private boolean isUIProcess() {
        Context context = getApplication();

        //判断进程为UI进程
        String curProcessName = ProcessUtils.getCurrentProcessName(context);
        // A null process name is never treated as a UI process.
        if (curProcessName == null) {
            return false;
        }

        // 主进程和子模块进程都视为UI进程
        return TextUtils.equals(context.getPackageName(), curProcessName) || curProcessName.startsWith(context.getPackageName() + MODULE_PROCESS_PREFIX);
    }
}
