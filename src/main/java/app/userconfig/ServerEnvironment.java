/*
 * Works out which channel the app runs under and maps it to locate servers, a pay base URL and
 * environment flags. getChannel resolves the channel in priority order: a channel set from a wake
 * link, then the cached field, then the stored install channel, then the channel read from the
 * package. Most other methods branch on that result. switchChannel moves between internal beta
 * channels at runtime; it persists the target, flags the locate cache for clearing and restarts
 * the process, so the static caches, which last only for the process, are rebuilt. Wake links and
 * app links feed separate stores: the observable channel and the scan channel in GlobalInfo.
 */
package app.userconfig;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.libs.uibase.event.EventFinishAllActivities;
import com.netease.mail.android.wzp.locate.LocateServers;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.WzpStack;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;

import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import v1.ChannelHelper;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.prefs.accessors.UserPrefs;
import app.util3.DeviceUtil;
import app.util3.ObservableValue;
import app.util3.ThreadUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 定位服务器地址
 */

public class ServerEnvironment {
    /** 正式locate地址修改入口 * */
    public static final LocateServers RELEASE_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("lbs.shop.mall.example:8080"),
                    Arrays.asList("203.0.113.1:9801", "203.0.113.2:9801"),
                    Arrays.asList("203.0.113.3:9801","203.0.113.3:9801")), "RELEASE");
    /**
     * Each LocateServers takes a list of server groups and a label; each test set here has a
     * single group with one address, and three of them share the TALNOLOR_DEV label.
     */
    public static final LocateServers PRESSURE_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.4:8083")), "PRESSURE");
    /** 联调locate地址修改入口 * */
    public static final LocateServers DEV_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.5:8081")), "TALNOLOR_DEV");
    public static final LocateServers BETA_PRE_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.5:8084")), "TALNOLOR_DEV");
    public static final LocateServers FEATURE3_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.5:8086")), "TALNOLOR_DEV");
    public static final LocateServers IPV6_DEV_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("[2001:db8::1]:8080")), "TALNOLOR_DEV_IPV6");
    public static final LocateServers ACTION_PREV_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.5:8080")), "WZP_HOST_ACTION_PREV");

    /** 联调临时 * */
    public static final LocateServers DEV_TEMP_SERVERS = new LocateServers(
            Arrays.asList(Arrays.asList("203.0.113.5:8082")), "TALNOLOR_DEV_TEMP");


    /**
     * Null means not resolved yet; once getChannel stores a non-null value, even "", that value is
     * returned without another lookup, unless a wake channel takes priority.
     */
    public static String channel;
    /**
     * Null until the first getChannel call, then FALSE, and TRUE once the channel had to be read
     * from the package because no install channel was stored.
     */
    public static Boolean channelFallback = null;
    public static Boolean overseasCache = null; //海外判断缓存
    /**
     * Both caches are filled on first use and never reset in this class, so they hold for the rest
     * of the process.
     */
    public static Boolean betaCache = null; //是否是test环境暂时缓存

    /**
     * channel改变
     */
    public static ObservableValue<String> channelObservable = new ObservableValue<>(null);

    static {
        // Whenever the wake channel changes, whether set by handleWakeUri or cleared by
        // resetChannel, device info is reset.
        channelObservable.addListener(new ObservableValue.ValueListener<String>() {
            @Override
            public void onValueChanged(String newValue) {
                DeviceUtil.resetDeviceInfo();
            }
        });
    }

    /**
     * 读取唤起链接中的from参数作为渠道
     * @param wakeUri 唤起链接
     * @return true 请求已处理
     */
    public static boolean handleWakeUri(String wakeUri) {
        if (TextUtils.isEmpty(wakeUri)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(wakeUri);
            String from = uri.getQueryParameter("from");
            // A missing from or an internal beta channel is refused with false, so a link cannot
            // put the app on a test environment; for example from=abc becomes the channel, while
            // from=betaDev is ignored.
            if (TextUtils.isEmpty(from) || isBetaChannel(from)) {
                return false;
            } else {
                // Setting the observable makes getChannel return this value ahead of the install
                // channel until resetChannel clears it.
                channelObservable.setValue(from);
                FirebaseAnalytics.getInstance(AppContext.getApplication()).setUserProperty("wakeChannel", from);
                InfoReportManager.getInstance().reportSilentEvent();
            }
        } catch (Exception e) {
        }
        // Also reached when parsing or reporting throws, so true does not prove the channel was
        // set.
        return true;
    }

    /**
     * 处理AppLink请求。
     *
     * @param appLink 链接
     * @return true 收到请求
     */
    public static boolean handleAppLinkUri(String appLink) {
        if (TextUtils.isEmpty(appLink)) {
            return false;
        }
        if (appLink.startsWith("http://") || appLink.startsWith("https://")) {
            Uri uri = Uri.parse(appLink);
            String host = uri.getHost();
            // Only http or https links to a host ending in the app's own domain suffix count, and
            // only when they carry a non-empty from. That value is stored as the scan channel read
            // back by getCachedTimestamp and does not change getChannel.
            if (host != null && host.endsWith(".mall.example")) {
                String range = uri.getQueryParameter("from");
                if (!TextUtils.isEmpty(range)) {
                    GlobalInfo.saveScanChannel(range);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清除唤起的渠道
     */
    public static void resetChannel() {
        channelObservable.setValue(null);
    }

    public static String getPayBaseUrl() {
        String c = getChannel();
        // Unlisted channels fall to the last branch, where the debug flag picks the test pay host
        // or the default one; test_beta_online and betaActPre also use the non-debug default host.
        if (TextUtils.equals(c, "test_beta_online")) {
            return "https://pay.shop.mall.example";
        } else if (TextUtils.equals(c, "betaPre")) {
            return "https://payrelease.shop.mall.example";
        } else if (TextUtils.equals(c, "betaDev") || TextUtils.equals(c, "betaDevTemp")) {
            return "http://paytest.qa.client.mall.example";
        } else if (TextUtils.equals(c, "betaActPre")) {
            return "https://pay.shop.mall.example";
        } else {
            //正式
            if (ServerEnvironment.isDebug()) {
                return "http://paytest.qa.client.mall.example";
            } else {
                return "https://pay.shop.mall.example";
            }
        }
    }

    public static String getChannel() {
        if (channelFallback == null) {
            channelFallback = Boolean.FALSE;
        }
        // A non-empty wake channel wins over everything and is not copied into the channel field.
        if (!TextUtils.isEmpty(channelObservable.getValue())) {
            return channelObservable.getValue();
        } else {
            String c = channel;
            if (c != null) {
                return c;
            }
        }
        channel = "";

        String ch = GlobalInfo.getInstallChannel();

        if (TextUtils.isEmpty(ch)) {
            ch = ChannelHelper.getChannel(AppContext.getApplication());
            channelFallback = Boolean.TRUE;
            // The package channel is written back as the install channel, so later processes find
            // it stored and leave channelFallback FALSE.
            GlobalInfo.setInstallChannel(ch);
        }

        // The channel field is still "" here, so it takes ch. If ch is null, the field becomes
        // null again and the next call repeats the lookup; an empty ch stays cached as "".
        if (TextUtils.isEmpty(channel)) {
            channel = ch;
        }

        return ch;
    }

    public static String getChannelFingerprint(Context context) {
        // The key depends on the installed package file's modification time and size; for example,
        // time 1234 and size 5678 give "Channel-1234-5678". A different package file therefore
        // gives a new key, and a missing file gives the shared key "Channel-null".
        String c = context.getApplicationInfo().sourceDir;
        File f = new File(c);
        if (f.exists()) {
            return "Channel-" + f.lastModified() + "-" + f.length();
        }
        return "Channel-null";
    }

    /**
     * 記憶用户最開始安裝時的渠道
     *
     * @return 安裝包的渠道
     */
    public static String getStoredChannel() {
        Application application = AppContext.getApplication();
        if (application == null) {
            return null;
        }
        String packageKey = getChannelFingerprint(application);
        // The lookup order is the value stored under this package's key, then the install channel,
        // then the package channel, and only the last is saved under the key.
        String ret = GlobalInfo.getString(packageKey);

        if (!TextUtils.isEmpty(ret)) {
            return ret;
        } else {
            ret = GlobalInfo.getInstallChannel();
            if (TextUtils.isEmpty(ret)) {
                ret = ChannelHelper.getChannel(AppContext.getApplication());
                GlobalInfo.putString(packageKey, ret);
            }

            return ret;
        }
    }

    /**
     * 获取带缓存的渠道来源。
     *
     * @return 非空string。 time 入库时间
     */
    public static Pair<Long, String> getCachedTimestamp() {
        GlobalInfo.TimeModel model = GlobalInfo.getScanChannel();
        // Returns null when handleAppLinkUri saved nothing or when the saved data is not a
        // non-empty string.
        if (model != null && model.data instanceof String) {
            String channel = (String) model.data;
            if (!TextUtils.isEmpty(channel)) {
                return new Pair<Long, String>(model.timestamp, channel);
            }
        }
        return null;
    }

    /**
     * locate服务器地址
     *
     * @return LocateServers
     */
    public static LocateServers getServers() {
        // switchChannel sets this flag before its restart, so the first lookup in the new process
        // drops locate caches from the previous environment, then clears the flag so this runs
        // only once.
        if (UserPrefs.isLocateClearFlag()) {
            //清理缓存
            WzpStack.clearLocateCaches(AppContext.getApplication());
            UserPrefs.setLocateClearFlag(false);
        }
        String channel = getChannel();
        // Unlisted channels reach the last branch, where debug builds use DEV_SERVERS and others
        // RELEASE_SERVERS; test_beta_online also maps to RELEASE_SERVERS.
        if (TextUtils.equals(channel, "test_beta_online")) {
            return RELEASE_SERVERS;
        } else if (TextUtils.equals(channel, "betaPre")) {
            return BETA_PRE_SERVERS;
        } else if (TextUtils.equals(channel, "betaDev")) {
            return DEV_SERVERS;
        } else if (TextUtils.equals(channel, "betaDevTemp")) {
            return DEV_TEMP_SERVERS;
        } else if (TextUtils.equals(channel, "betaActPre")) {
            return ACTION_PREV_SERVERS;
        } else if (TextUtils.equals(channel, "betaReview")) {
            return PRESSURE_SERVERS;
        } else if (TextUtils.equals(channel, "FEATURE3")) {
            return FEATURE3_SERVERS;
        } else if (TextUtils.equals(channel, "betaDev_IPV6")) {
            return IPV6_DEV_SERVERS;
        } else {
            //正式
            if (isDebug()) {
                return DEV_SERVERS;
            } else {
                return RELEASE_SERVERS;
            }
        }
    }

    public static boolean isDebug() {
        return AppConfig2.debug;
    }

    public static boolean isGoogleMarket() {
        return TextUtils.equals("aos_market_google", getChannel());
    }

    /**
     * The Google market build updates only through the market, so it checks for no update itself.
     */
    public static boolean isUpdateDisabled() {
        return isGoogleMarket();
    }

    /**
     * Incremental (patch) updates go the same way as whole ones.
     */
    public static boolean isPatchEnabled() {
        return !isUpdateDisabled();
    }

    /**
     * A new id for this install's statistics; the caller stores it.
     */
    public static String createStatId() {
        return UUID.randomUUID().toString();
    }

    public static boolean isOnlineBeta() {
        return TextUtils.equals(getChannel(), "betaOnline");
    }

    public static boolean isOverseas() {
        if (overseasCache == null) {
            // True for every channel except the four named here, and fixed at the first call for
            // the rest of the process.
            overseasCache = !TextUtils.equals(getChannel(), "betaPre") && !TextUtils.equals(getChannel(), "betaDev") &&
                    !TextUtils.equals(getChannel(), "betaDevTemp") && !TextUtils.equals(getChannel(), "betaActPre");
        }
        return overseasCache;
    }

    /**
     * 是否是国内市场
     */
    public static boolean isDomesticMarket() {
        String channel = getChannel();
        // Only these two market channels count; any other channel, beta ones included, gives
        // false.
        return TextUtils.equals("aos_market_360", channel)
                || TextUtils.equals("aos_market_tencent", channel);
    }

    public static boolean isTestEnv() {
        if (betaCache == null) {
            String channel = getChannel();
            // Unlike isBetaChannel, this list leaves out betaDev_IPV6 and FEATURE3, so those
            // channels count as a test environment only in a debug build.
            betaCache = TextUtils.equals(channel, "betaDev")
                    || TextUtils.equals(channel, "betaPre")
                    || TextUtils.equals(channel, "test_beta_online")
                    || TextUtils.equals(channel, "betaDevTemp")
                    || TextUtils.equals(channel, "betaActPre")
                    || TextUtils.equals(channel, "betaReview")
                    || ServerEnvironment.isDebug();
        }
        return betaCache;
    }

    /**
     * 校验是否是内测渠道
     */
    public static boolean isBetaChannel(String channel) {
        // These eight names are the channels handleWakeUri refuses and the only targets
        // switchChannel accepts.
        return TextUtils.equals(channel, "betaDev")
                || TextUtils.equals(channel, "betaPre")
                || TextUtils.equals(channel, "test_beta_online")
                || TextUtils.equals(channel, "betaDevTemp")
                || TextUtils.equals(channel, "betaActPre")
                || TextUtils.equals(channel, "betaReview")
                || TextUtils.equals(channel, "betaDev_IPV6")
                || TextUtils.equals(channel, "FEATURE3");
    }

    public static void switchChannel(final String target) {
        //内测渠道之间才能切换
        if (!TextUtils.isEmpty(channel) && !isBetaChannel(channel)) {
            return;
        }
        if (!TextUtils.equals(target, "betaDev") && !isBetaChannel(target)) {
            return;
        }
        // Switching to the channel already held does nothing and causes no restart.
        if (TextUtils.equals(target, channel)) {
            return;
        }

        //更新安装渠道
        String key = getChannelFingerprint(AppContext.getApplication());
        // Writes the target under the package key and as the install channel, so after the restart
        // both getChannel and getStoredChannel return it.
        channel = target;
        GlobalInfo.putString(key, target);
        GlobalInfo.setInstallChannel(target);
        // Makes the first getServers call after the restart clear the locate caches.
        UserPrefs.setLocateClearFlag(true);

        //结束所有页面,kill并重启
        ThreadUtil.postDelayedOnNewHandler(new Runnable() {
            @Override
            public void run() {
                EventBusManager.getInstance().post(new EventFinishAllActivities());
                Context context = AppContext.getApplication();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The launch intent is scheduled 50 ms ahead before the process is killed, so the
                // system starts the app again after it dies; FLAG_ONE_SHOT lets that PendingIntent
                // fire once.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, restartIntent);

                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);

    }

}
