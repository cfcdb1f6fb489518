/*
 * Runs app startup work from the splash screen. startTask leaves early if the activity is gone,
 * then creates the SearchBonusManager instance. It queues config loading, a startup log line,
 * network time sync and the pay and face singletons on the BackgroundExecutor. initServices then
 * runs config fetch, the cached user query and web cache sync on the calling thread. Because the
 * background job is only queued, these service calls can start before or during config loading.
 */
package app.splash.presenter;

import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.splash.SplashActivity;

import app.userconfig.ConfigFetchManager;
import app.feedback.log.FeedbackUtil;
import app.util3.string.StringUtils2;
import com.netease.yanxuan.application.AppContext;
import app.core.AppConfig;
import app.userconfig.ServerEnvironment;
import app.util3.DeviceUtil;
import app.push2.PushChannelManager;
import app.prefs.accessors.UserSession2;
import app.webcache.WebCacheManager;
import search.bonus.SearchBonusManager;
import app.task.BackgroundExecutor;
import app.util2.SystemUtils2;
import app.userpage.icon.FaceRecognizer;

public class SplashStartupTask extends SplashTask {
    /**
     * Set only by startTask. Unlike activityRef, it holds the activity strongly.
     */
    public SplashActivity activity;

    public SplashStartupTask(SplashActivity activity) {
        super(activity);
    }

    public void startTask() {
        // Covers a reference whose activity has already been collected.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        activity = activityRef.get();
        SearchBonusManager.getInstance();
        // 启动异步
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 加载配置
                ConfigManager.getInstance().load(false);
                // 记录日志
                logStartup(SplashStartupTask.this);
                // 时间同步
                SystemUtils2.syncTimeWithNetwork();
                // 提前去预处理一次
                JsPayManager.getInstance();
                FaceRecognizer.getInstance();
            }
        });
        initServices();
    }

    public final void initServices() {
        // 配置表拉取
        ConfigFetchManager.getInstance().fetchConfig(null);
        // 查询缓存用户信息
        UserSession2.queryUserInfo();
        // 开通离线 Web 缓存
        WebCacheManager.getInstance().startSync();
    }

    /**
     * Used by the background Runnable to write the log line for its outer task.
     */
    public static void logStartup(SplashStartupTask task) {
        task.logStartupInfo();
    }

    /**
     * Writes one line through FeedbackUtil with the startup time, version name, version code (the
     * %d), stored channel, device id and push token.
     */
    public final void logStartupInfo() {
        FeedbackUtil.logAndSave(StringUtils2.format("------- TalnoLor App is startup! "
                        + "YXApplication onCreate() use time %s version %s ver_code %d curr-chanid %s userid %s pushtoken %s ------",
                AppContext.getStartupTime(),
                AppConfig.versionName,
                AppConfig.versionCode,
                ServerEnvironment.getStoredChannel(),
                DeviceUtil.getDeviceId(),
                PushChannelManager.getInstance().getToken()));
    }
}
