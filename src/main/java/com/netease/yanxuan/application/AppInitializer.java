/*
 * Drives application startup in a fixed order. onCreateInit sets the global context, boots the SDK
 * and registers activity-lifecycle listeners. It then configures image, JSON and event-bus
 * libraries for every process, adds main-process components, and finally starts hot-fix and
 * monitoring services. Network, analytics and request-callback setup in initNetworkAndServices
 * runs only once the home privacy flag is set, either at once or later from a live-data observer.
 * initNetworkAndServices ends by scheduling deferredStartup on a background executor, which posts
 * more work to the main thread after one and five seconds. Two process checks are used:
 * isMainProcess here, and ProcessUtil.isMainProcess.
 */
package com.netease.yanxuan.application;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import abtest.ABTestManager;

import app.account.UserSession;

import analytics.EventTracker;

import app.apm.ApmGlobals;

import app.context.AppContextHolder;

import app.init.SdkBootstrap;

import app.clipboard.ClipboardCommandManager;

import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;

import com.alibaba.fastjson.serializer.FastJsonModifer;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.HttpManager;
import com.netease.hearttouch.hthttp.JsonBodyRequest;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CommonInitHelper;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.util.tinker.TinkerDownloader;
import com.netease.yanxuan.common.util.webview.Abi64WebViewCompat;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.util.log.TrafficLog;
import com.netease.yanxuan.crash.CrashUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpResponseHandler;
import com.netease.talnolor.http.wzp.WzpStack;
import com.netease.yanxuan.module.activitydlg.others.ActivityDialogDisplayer;
import com.netease.talnolor.module.image.crop.activity.ImageCropActivity;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;
import com.netease.yanxuan.module.image.preview.activity.SingleItemImagePreviewActivity;
import com.netease.yanxuan.module.image.preview.util.WebFrescoNetworkFetcher;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import com.netease.yanxuan.module.mainpage.PrivacyDialogUtil;
import com.netease.yanxuan.module.splash.SplashMediaRequestHelper;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.yanxuan.module.video.core.VideoView;
import com.netease.talnolor.tangram.domain.repository.prefetch.HomePagePrefetchHelper;
import com.tencent.tinker.entry.ApplicationLike;

import compose.ComposeActivityCallbacks;
import compose.util.ComposeHelper;

import app.config.AppEnvironment;

import app.corona.Corona;

import app.deeplink.DeepLinkDispatcher;

import diagnose.DiagnoseReporter;
import diagnose.LogcatDiagnoseLogger;

import dialog.DialogHelper;

import app.download.DownloadUtil;

import app.http.HttpErrorLogger;

import image.ImageHelper;

import app.cache2.ImageCacheManager;

import imageload.ImageComponents;
import imageload.ImageLoaderHolder;

import imagepicker.ImageSelectionConfig;

import app.imagepipeline.ImagePipelineInitializer;

import app.push.InstallationId;

import net.telmelor.NetInterceptSetup;

import app.lifecycle.ActivityTrackers;

import app.log.LogFacade;

import app.login2.LoginSdkInitializer;

import app.config2.ActivityMonitor;
import app.config2.FeatureFlags;

import obnemex.ObneMexLifecycle;

import app.network.CookieInterceptor;

import app.performance.PerformanceReporter;

import push.PushTokenManager;

import app.location.permission.RegionManager;

import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;

import routeguard.RouteGuard;

import app.router.LoginInterceptor;

import skin.SkinStyleUtil;

import app.statistics.yxs.AnalyticsUploader;
import app.statistics.yxs.PagePathTracker;
import app.statistics.yxs.StatisticsCryptor;
import app.statistics.yxs.StatisticsInfoProvider;
import statistics.StatisticsTracker;

import util.clock.ProcessUtil;
import system.SystemUtil;

import tac.TacIndexRequest;

import app.task.BackgroundExecutor;

import text.StringUtils;

import app.track.SearchActivityCloser;

import app.util.DeviceUtil;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.StrictModeHelper;
import app.util.ToastUtils;

import app.vaf.VafHolder;

import xcache.XCacheListener;
import com.netease.talnolor.application.BaseActivityHelper;
import com.netease.talnolor.application.BaseFragmentHelper;
import com.netease.talnolor.application.ReportService;

public class AppInitializer {

    /**
     * Runs deferredStartup off the main thread and, 60000 ms (one minute) later, clears WzpStack's
     * locate caches on the main thread.
     */
    public static void scheduleDeferredInit(Application app) {
        BackgroundExecutor.getInstance().execute(() -> AppInitializer.deferredStartup(app));
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                WzpStack.clearLocateCaches(AppContext.getContext());
            }
        }, 60000L);
    }

    /**
     * Writes a startup banner to the feedback log; the fourth placeholder, labelled userid,
     * receives the device id.
     */
    public static void logStartupInfo() {
        String fmt = StringUtils.format("\n\n\n ---------- TalnoLor App is startup! YXApplication onCreate() "
                        + " version %s ver_code %d curr-chanid %s userid %s ------",
                AppBuildConfig.versionName, AppBuildConfig.versionCode, AppEnvironment.getChannel(),
                DeviceUtil.getDeviceId());
        FeedbackLog.reportCrash(fmt);
    }

    /**
     * Entry point for application creation. Every step sits in one try block, so a throw reports
     * the exception and skips the remaining steps instead of crashing the process. Main-process
     * components are added only when isMainProcess accepts the current process name.
     */
    public static void onCreateInit(ApplicationLike applicationLike) {
        Application app = applicationLike.getApplication();
        AppContextHolder.init(app);
        try {
            SdkBootstrap.Companion.getInstance().init(app);
            registerLifecycleAndServices(app);
            ApmGlobals.appContext = app.getApplicationContext();
            com.netease.caesarapm.android.apm.span.dbm.DbmManager.getInstance().resume();

            initLibraries(applicationLike);
            if (isMainProcess(applicationLike.getApplication())) {
                LogUtil.logInfoChunked("YXApplication", "do init...");
                initMainProcessComponents(applicationLike);
            }
            initDeferredServices(applicationLike);
        } catch (Throwable throwable) {
            LogUtil.reportException(throwable);
        }
    }

    /**
     * Sets up the crash handler, the HTTP stack and the global request callbacks. Callers reach it
     * only after the privacy flag is set, either directly from initMainProcessComponents or
     * through initNetworkFallback.
     */
    public static void initNetworkAndServices(ApplicationLike applicationLike) {
        Application app = applicationLike.getApplication();
        logStartupInfo();
        CrashUtil.initCrashHandler(applicationLike);

        HttpManager.init(app, new WzpStack(), AppEnvironment.getPayBaseUrl(),
                null, new HttpErrorLogger());

        Corona.Companion.getInstance().startReporting();

        SystemUtil.syncTime();
        ActivityTrackers.addListener(new ObneMexLifecycle(app, DeviceUtil.getDeviceId(),
                TrafficLog.getTrafficInfo()));

        try {
            // The callback passed here handles every WzpStack response: dialog lookups on results,
            // login-failure reports on exceptions, error dialogs on server errors and the
            // login-retry flow.
            WzpStack.initWzp(app, WzpConstants.getWzpVersion(), PushTokenManager.getInstance().getToken(), new WzpResponseHandler.WzpGlobalCallback() {

                @Override
                public void onResult(AbstractWzpRequest request, ApiResponse response) {
                    // needReload is true for any URL except the tac index path; for that path it
                    // follows the request's personalized flag, so a non-personalized index request
                    // yields false.
                    boolean needReload = !"/api/tac/execute/index.json".equals(request.getUrl()) || ((TacIndexRequest) request).isPersonalized();
                    ActivityDialogDisplayer.getInstance().showForUrl(request.getUrl(), needReload);
                }

                @Override
                public String getFallbackMessage() {
                    return ResourceUtil.getString(R.string.network_load_fail);
                }

                @Override
                public void onException(String url, Exception e) {
                    // Only non-empty URLs on the login whitelist are reported, with the URL,
                    // exception message and cause joined by spaces.
                    if (!TextUtils.isEmpty(url) && LoginResultProcessUtils.isApiInWhiteList(url)) {
                        LoginResultProcessUtils.reportLoginFailure(UserSession.getFirebaseUserName(), url + " " + e.getMessage() + " " + e.getCause());
                    }
                }

                @Override
                public void onServerError(ApiResponse response) {
                    DialogHelper.getInstance().showError(response.getErrorMessage());
                }

                @Override
                public void onRetryAfterLogin(boolean isArray, HttpRequester requester, AbstractWzpRequest request, HttpCallback callback) {
                    // Delegates to LoginRetryHelper, which either resends the request once or
                    // sends the user to the login screen.
                    LoginRetryHelper.handleLoginRequired(isArray, requester, request, callback);
                }
            });
        } catch (Exception e) {
            // A failed WzpStack init shows a toast, reports, and rethrows as RuntimeException.
            // onCreateInit's catch absorbs it on the direct path, but when reached through the
            // privacy observer it propagates out of onChanged.
            ToastUtils.show(R.string.wzp_init_error);
            LogUtil.reportException(e);
            throw new RuntimeException(e);
        }

        CommonInitHelper.init(app);
        com.qiyukf.unicorn.api2.http.YSFHttpClient.setIsOnline(AppEnvironment.isOnlineEnv());

        SearchResultView.preload();

        // The network interceptor is installed only in debug builds.
        if (AppEnvironment.isDebugBuild()) {
            NetInterceptSetup.INSTANCE.install();
        }
        // Scheduled last, so deferredStartup runs only after the HTTP stack and WzpStack are
        // initialised.
        scheduleDeferredInit(app);
    }

    /**
     * Configures UI, logging, cookie, crypto, routing and image-picker components for processes
     * accepted by isMainProcess.
     */
    public static void initMainProcessComponents(ApplicationLike applicationLike) {
        Application app = applicationLike.getApplication();
        HTRefreshRecyclerView.setRefreshViewHolderClass(BoxStyleRefreshViewHolder.class);
        LogFacade.setPrinter(new LogUtil.LogDelegate());
        VideoView.init(app);

        JsonBodyRequest.setInterceptor(new CookieInterceptor());
        BaseActivityHelper.installActionInterceptor();
        BaseFragmentHelper.installActionInterceptor();
        CryptoUtil.getInstance().initKey(InstallationId.getInstallationId(app));
        ActivityTrackers.addLifecycleListener(new StatisticsTracker());
        ActivityTrackers.addLifecycleListener(new SearchActivityCloser());

        RouteGuard.addGuard(!AppEnvironment.isOnlineEnv(), SubjectActivity.class, new LoginInterceptor());

        SkinStyleUtil.init(app);
        ImageHelper.setup();
        ImageSelectionConfig selectionConfig = new ImageSelectionConfig.ImageSelection()
                .pickActivity(PickImageActivity.class)
                .previewActivity(SingleItemImagePreviewActivity.class)
                .multiPreviewActivity(MultiItemImagesPreviewActivity.class)
                .cropActivity(ImageCropActivity.class)
                .multiSelect(true)
                .build();
        HTImagePicker.INSTANCE.init(AppContext.getContext(), selectionConfig);

        // A second check through ProcessUtil gates analytics and network setup, so that code runs
        // only where both process checks pass.
        if (ProcessUtil.isMainProcess(app)) {
            EventTracker.getInstance().init(
                    app,
                    PagePathTracker.getInstance(),
                    PagePathTracker.getInstance(),
                    new StatisticsInfoProvider(),
                    new StatisticsCryptor(),
                    new AnalyticsUploader(),
                    AppEnvironment.isForceDebug(),
                    !AppEnvironment.isOnlineEnv());

            VafHolder.INSTANCE.registerBuilders();

            // With the privacy flag already set, network setup runs at once. Otherwise an observer
            // registered forever on the privacy live data calls initNetworkFallback for each true
            // value it receives and ignores false.
            if (GlobalInfo.isHomePrivacyFlag()) {
                initNetworkAndServices(applicationLike);
            } else {
                PrivacyDialogUtil.SinglePVLiveData.getInstance().observeForever(
                        new Observer<Boolean>() {

                            @Override
                            public void onChanged(Boolean aBoolean) {
                                if (aBoolean) {
                                    initNetworkFallback(applicationLike);
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Library setup that runs in every process, before the main-process check in onCreateInit.
     */
    public static void initLibraries(ApplicationLike applicationLike) {
        Application app = applicationLike.getApplication();
        ImageComponents.Builder componentsBuilder = new ImageComponents.Builder();
        // Animated images decode through the platform ImageDecoder on API 28 and above, and
        // through the GIF decoder below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.addDecoder(new ImageDecoderDecoder.Factory(false));
        } else {
            componentsBuilder.addDecoder(new GifDecoder.Factory(false));
        }
        // Only a factory is registered; each invocation calls buildImageLoader with the builder
        // captured here.
        ImageLoaderHolder.setImageLoaderFactory(() -> buildImageLoader(app, componentsBuilder));
        // StrictMode is configured but switched off.
        StrictModeHelper.configure(new StrictModeHelper.StrictModeConfig() {{
            enabled = false;
        }});
        // Since API 28 a WebView data directory cannot be shared between processes, so each
        // non-main process uses its process name as the suffix; a null name becomes the text
        // "null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ProcessUtil.isMainProcess(app)) {
            WebView.setDataDirectorySuffix("" + ProcessUtil.getProcessName(app));
        }
        FastJsonModifer.init();

        ImagePipelineInitializer.INSTANCE
                .initialize(
                        applicationLike.getApplication(),
                        null,
                        new DiagnoseReporter(),
                        new LogcatDiagnoseLogger(),
                        WebFrescoNetworkFetcher.getInstance());
        ImageCacheManager.setContext(applicationLike.getApplication());
        EventBusManager.getInstance().register(PageSelectable.class);
        // The event bus is enabled only under force-debug.
        EventBusManager.getInstance().setEnabled(AppEnvironment.isForceDebug());
        // Runs last; in a non-debug build with an invalid signature it ends the process, so none
        // of the later startup steps run.
        SafetyGuard.getInstance().checkSecurity();
    }

    /**
     * Starts hot-fix, traffic and monitoring services, all skipped when the privacy flag is unset.
     * The consent observer does not call this method later; it reaches only
     * initNetworkAndServices.
     */
    public static void initDeferredServices(ApplicationLike applicationLike) {
        Application app = applicationLike.getApplication();
        if (GlobalInfo.isHomePrivacyFlag()) {
            if (isMainProcess(applicationLike.getApplication())) {
                // Activity monitoring uses the broader isMainProcess check, while the branch below
                // uses ProcessUtil.
                ActivityMonitor.getInstance().start(applicationLike.getApplication(),
                        new FeatureFlags(false, true, true, true,
                                false, true),
                        new PerformanceReporter());
            }
            if (ProcessUtil.isMainProcess(app)) {
                // Tinker is installed before reportHotfixStatus, so HotfixManager.loadException
                // holds this launch's load result when the report reads it.
                HotfixManager.installTinker(applicationLike);
                TinkerDownloader.startDownloadService(app);
                ReportService.init(app);
                HotfixManager.reportHotfixStatus(app);
                TrafficMonitor.init(app);
                TrafficMonitor.startTraffic();
                TrafficMonitor.startReporting();
                SplashMediaRequestHelper.getInstance().requestBootMedia(true);
            } else {
                HotfixManager.installTinker(applicationLike);
                ReportService.init(app);
            }
        }

    }

    /**
     * Runs first among the setup steps in onCreateInit; ActivityTrackers.init comes before the
     * addListener calls on it.
     */
    public static void registerLifecycleAndServices(Application app) {
        ActivityTrackers.init(app);
        app.registerActivityLifecycleCallbacks(ComposeActivityCallbacks.CALLBACKS);
        ActivityTrackers.addListener(new AdapterConfigBuilder());
        ActivityTrackers.addListener(new DeepLinkDispatcher());
        ActivityTrackers.addListener(new XCacheListener());
    }

    /**
     * Accepts the package's own process and any process whose name starts with the package name
     * plus ":yx". For package a.b, a.b:yxweb passes, a.b:push fails, and a null name fails.
     */
    public static boolean isMainProcess(Application context) {
        String processName = ProcessUtil.getProcessName(context);
        if (processName == null) {
            return false;
        }
        boolean equals = TextUtils.equals(context.getPackageName(), processName);
        if (!equals) {
            equals = processName.startsWith(context.getPackageName() + ":yx");
        }
        return equals;
    }

    /**
     * Runs on the background executor from scheduleDeferredInit; steps that need the main thread
     * are posted through HandlerUtil.
     */
    public static void deferredStartup(final Application context) {
        ABTestManager.getInstance().refreshConfig();
        // ABTest config is refreshed now and again one second later via runDelayedAppTask.
        HandlerUtil.postDelayedOnMain(AppInitializer::runDelayedAppTask, 1000L);
        SearchResultView.init(context);
        com.netease.talnolor.push.PushManager.initPush(context);
        LoginSdkInitializer.init(context);
        HomePagePrefetchHelper.INSTANCE.refresh();

        ComposeHelper.INSTANCE.initialize();
        com.netease.talnolor.push.PushManager.special_default_push();
        //获取未读消息数
        com.qiyukf.yxbiz.GetUnReadMsgCountNetUtil.getInstance().queryUnReadMsgCount(null);

        // The WebView cache is cleared only on API 26 and 27.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isO = sdkInt == 26 || sdkInt == 27;
        if (isO) {
            Abi64WebViewCompat.clearWebViewCache();
        }
        // Downloads are allowed on any network, not Wi-Fi only.
        DownloadUtil.setWifiOnly(AppContext.getContext(), false);

        ClipboardCommandManager.register();
        com.netease.yanxuan.module.activitydlg.others.ActivityDialogDisplayer.getInstance().registerLifecycle();

        AppEnvironment.getEnvironmentName();
        RegionManager.ensureInstance();
        // Device info is reported five seconds later on the main thread through InitDelayedTask.
        HandlerUtil.postDelayedOnMain(new InitDelayedTask(), 5000L);
    }

    /**
     * Each call builds the components again from the shared builder, so the decoder added in
     * initLibraries applies to every loader built.
     */
    public static ImageLoader buildImageLoader(
            Application context,
            ImageComponents.Builder componentsBuilder) {
        return new ImageLoader.Builder(context)
                .c(componentsBuilder.build())
                .b();
    }

    /**
     * Called by the privacy observer; it forwards to initNetworkAndServices.
     */
    public static void initNetworkFallback(ApplicationLike applicationLike) {
        com.netease.yanxuan.application.AppInitializer.initNetworkAndServices(applicationLike);
    }

    /**
     * Second ABTest refresh, posted one second after the first in deferredStartup.
     */
    public static void runDelayedAppTask() {
        ABTestManager.getInstance().refreshConfig();
    }
}
