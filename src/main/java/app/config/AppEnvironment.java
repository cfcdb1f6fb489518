/*
 * Resolves which server environment the app targets from a channel name, and maps that name to
 * locate servers, a pay base URL and debug or online flags. getEnvironmentName picks the name in
 * this order: a non-empty runtime value in channelHolder, then the cached channelName, then the
 * stored install channel, the router channel or one read from the installed APK. switchEnvironment
 * moves an install that is already on a beta name to another beta name, persisting it and clearing
 * locate caches. Each change channelHolder reports resets cached request headers. isDebugBuild and
 * isOnlineEnv compute their answer once, from the name seen on their first call, and keep it in
 * static fields.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.netease.mail.android.wzp.locate.LocateServers;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.WzpHeaders;
import com.netease.talnolor.http.wzp.WzpStack;

import app.channel.ChannelUtils;
import app.setting.PrefsUtils;
import app.util.ObservableValue;
import app.context.AppContextHolder;
import v1.ChannelHelper;

import java.io.File;
import java.util.Arrays;

public class AppEnvironment {
    private static final String ENV_BETA_DEV = "betaDev";
    private static final String ENV_BETA_PRE = "betaPre";
    private static final String ENV_BETA_ALPHA = "betaActPre";
    private static final String ENV_BETA_ONLINE = "betaOnline";
    private static final String ENV_TEST_BETA = "test_beta_online";

    private static final String CHANNEL = "Channel-";

    /**
     * Assigned only on the first isDebugBuild call and never cleared in this class, so later
     * channel changes don't alter that result.
     */
    public static Boolean betaCache;

    public static String channelName;

    public static boolean forceDebug;

    public static final LocateServers releaseServers = new LocateServers(Arrays.asList(
            Arrays.asList("lbs.mall.example:8080"),
            Arrays.asList("203.0.113.54:9801", "203.0.113.55:9801"),
            Arrays.asList("203.0.113.31:9801", "203.0.113.31:9801"),
            Arrays.asList("lbs-v6.mall.example:8080")
    ), "RELEASE");

    public static final LocateServers devServers = new LocateServers(Arrays.asList(
            Arrays.asList("203.0.113.204:8081")
    ), "TALNOLOR_DEV");

    public static final LocateServers actPreServers = new LocateServers(Arrays.asList(
            Arrays.asList("203.0.113.204:8080")
    ), "WZP_HOST_ACTION_PREV");

    public static final LocateServers betaPreServers = new LocateServers(Arrays.asList(
            Arrays.asList("203.0.113.204:8084")
    ), "TALNOLOR_DEV");

    /**
     * 封测环境 IPV6
     */
    public static final LocateServers ipv6Servers = new LocateServers(Arrays.asList(
            Arrays.asList("[2001:db8::251]:8080")
    ), "TALNOLOR_DEV_IPV6");

    public interface Callback2 {
        void onResult(String key);
    }

    /**
     * Runtime channel override: while its value is non-empty, getEnvironmentName returns it ahead
     * of every stored channel, and resetChannel clears it.
     */
    public static ObservableValue<String> channelHolder = new ObservableValue<>(null);

    static {
        // Registered once at class load, so each change the holder reports resets the cached
        // request headers for the new channel.
        channelHolder.addListener(s -> onChannelChanged(s));
    }

    public static void enableForceDebug() {
        forceDebug = true;
    }

    /**
     * Returns false when from, or its "from" query parameter, is empty or can't be read. The
     * callback runs after the holder is set, so headers are already reset when it fires.
     */
    public static boolean applyFromParam(String from, Callback2 callback) {
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(from);
            // A from value ending in ?from=abc sets the holder to abc. A value with no such
            // parameter returns false and leaves the holder unchanged.
            String channel = uri.getQueryParameter("from");
            if (TextUtils.isEmpty(channel)) {
                return false;
            }
            channelHolder.setValue(channel);
            if (callback != null) {
                callback.onResult(channel);
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    public static boolean isForceDebug() {
        return forceDebug;
    }

    public static void onChannelChanged(String channel) {
        WzpHeaders.resetCachedHeaders();
    }

    /**
     * Records the from query parameter as the scan channel only for http or https URLs whose host
     * ends with the suffix checked below. Any other URL, or one without a non-empty from, returns
     * false and saves nothing.
     */
    public static boolean saveChannelFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !host.endsWith(".mall.example")) {
            return false;
        }
        String from = uri.getQueryParameter("from");
        if (!TextUtils.isEmpty(from)) {
            GlobalInfo.saveScanChannel(from);
            return true;
        }
        return false;
    }

    /**
     * test_beta_online and betaActPre get the production pay host, betaPre the release host and
     * betaDev the plain-http test host. Any other name, betaDev_IPV6 included, falls to the
     * force-debug switch: the test host when it is on, production otherwise.
     */
    public static String getPayBaseUrl() {
        final String len = getEnvironmentName();
        if (TextUtils.equals(len, ENV_TEST_BETA)) {
            return "https://pay.mall.example";
        } else if (TextUtils.equals(len, ENV_BETA_PRE)) {
            return "https://payrelease.mall.example";
        } else if (TextUtils.equals(len, ENV_BETA_DEV)) {
            return "http://paytest.mall.example";
        } else if (TextUtils.equals(len, ENV_BETA_ALPHA)) {
            return "https://pay.mall.example";
        }
        if (AppEnvironment.isForceDebug()) {
            return "http://paytest.mall.example";
        } else {
            return "https://pay.mall.example";
        }
    }

    public static Boolean channelFromDefault;

    /**
     * Each call checks channelHolder again, so a runtime override takes effect at once, while the
     * stored lookup below runs only while channelName is null.
     */
    public static String getEnvironmentName() {
        if (channelFromDefault == null) {
            channelFromDefault = false;
        }

        if (!TextUtils.isEmpty(channelHolder.getValue())) {
            return channelHolder.getValue();
        }

        if (channelName != null) {
            return channelName;
        }

        // Marking the name as empty before the lookups means a nested call made during them
        // returns the empty name instead of starting the lookup again.
        channelName = "";
        final String lastChannel = GlobalInfo.getInstallChannel();
        String channel;
        if (!TextUtils.isEmpty(lastChannel)) {
            channel = lastChannel;
        } else {
            final String routerChannel = ChannelUtils.getChannel();
            if (!TextUtils.isEmpty(routerChannel)) {
                channel = routerChannel;
            } else {
                channel = ChannelHelper.readChannel(AppContextHolder.getApplication());
            }
            channelFromDefault = true;
            // Persisting the fallback makes later lookups take the stored branch above, which
            // leaves channelFromDefault false.
            GlobalInfo.setInstallChannel(channel);
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = channel;
        }
        return channel;
    }

    /**
     * Keys per-APK values by the installed APK's modification time and size, so 1000 and 2048 give
     * Channel-1000-2048. A differently built or updated APK changes the key, and values cached
     * under the old key stop being read.
     */
    public static String buildChannelId(Context context) {
        final String path = context.getApplicationInfo().sourceDir;
        File f = new File(path);
        if (f.exists()) {
            return CHANNEL + f.lastModified() + "-" + f.length();
        } else {
            return CHANNEL + "null";
        }
    }

    /**
     * Null when no color is stored or when it is one of the four preset labels below. Any other
     * stored string is returned unchanged.
     */
    @Nullable
    public static String getCustomServerHeader() {
        String envStr = "wzp_color";
        String key = "X-YX-COLOR";
        String color = PrefsUtils.getModuleString(envStr, key, null);
        if ("默认服务器".equals(color)) {
            return null;
        }
        if ("onlinePreview(活动预览)".equals(color)) {
            return null;
        }
        if ("release(预发)".equals(color)) {
            return null;
        }
        if ("online(线上)".equals(color)) {
            return null;
        }
        return color;
    }

    public static String getChannel() {
        Application ctx = AppContextHolder.getApplication();
        if (ctx == null) {
            return null;
        }

        final String key = buildChannelId(ctx);

        final String cached = GlobalInfo.getString(key);
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }

        final String lastChannel = GlobalInfo.getInstallChannel();
        String channel;
        if (!TextUtils.isEmpty(lastChannel)) {
            channel = lastChannel;
        } else {
            channel = ChannelHelper.readChannel(AppContextHolder.getApplication());
            // Only a channel read from the APK is cached under the APK key. The install-channel
            // branch writes nothing, so that channel is looked up again on the next call.
            GlobalInfo.putString(key, channel);
        }
        return channel;
    }

    public static Pair<Long, String> getTimeCache() {
        final GlobalInfo.TimeModel model = GlobalInfo.getScanChannel();
        if (model == null) {
            return null;
        }
        Object data = model.data;
        if (!(data instanceof String)) {
            return null;
        }
        String value = (String) data;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return new Pair<>(model.timestamp, value);
    }

    /**
     * test_beta_online uses the release list, while betaPre, betaDev, betaDev_IPV6 and betaActPre
     * each get their own list. Unlisted names take the dev list under force debug and the release
     * list otherwise.
     */
    public static LocateServers getLocateServers() {
        // A run names its own locate server ("host:port") in this property; it takes the place of the lists below.
        final String localServer = System.getProperty("wzp.locate.server");
        if (!TextUtils.isEmpty(localServer)) {
            return new LocateServers(Arrays.asList(Arrays.asList(localServer)), "LOCAL");
        }
        final String len = getEnvironmentName();
        if (TextUtils.equals(len, ENV_TEST_BETA)) {
            return releaseServers;
        } else if (TextUtils.equals(len, ENV_BETA_PRE)) {
            return betaPreServers;
        } else if (TextUtils.equals(len, ENV_BETA_DEV)) {
            return devServers;
        } else if (TextUtils.equals(len, "betaDev_IPV6")) {
            return ipv6Servers;
        } else if (TextUtils.equals(len, ENV_BETA_ALPHA)) {
            return actPreServers;
        }
        if (AppEnvironment.isForceDebug()) {
            return devServers;
        } else {
            return releaseServers;
        }
    }

    /**
     * True only when the cached beta flag is set and the version code is exactly 1770. A beta name
     * or force debug on any other version code gives false. The flag is computed once, so enabling
     * force debug after the first call has no effect here.
     */
    public static boolean isDebugBuild() {
        if (betaCache == null) {
            final String env = getEnvironmentName();
            betaCache = TextUtils.equals(env, ENV_BETA_DEV) || TextUtils.equals(env, ENV_BETA_PRE) || TextUtils.equals(env, ENV_TEST_BETA) || TextUtils.equals(env, ENV_BETA_ALPHA) || isForceDebug();
        }
        if (betaCache && AppVersionUtil.getVersionCode() == 1770) {
            return true;
        }
        return false;
    }

    /**
     * Cached on the first call. Every name except betaPre, betaDev and betaActPre counts as
     * online, so test_beta_online and betaDev_IPV6 both give true.
     */
    public static boolean isOnlineEnv() {
        if (onlineCache == null) {
            onlineCache = !TextUtils.equals(getEnvironmentName(), ENV_BETA_PRE) && !TextUtils.equals(getEnvironmentName(), ENV_BETA_DEV) && !TextUtils.equals(getEnvironmentName(), ENV_BETA_ALPHA);
        }
        return onlineCache;
    }

    public static Boolean onlineCache;

    public static boolean isBetaEnv(String value) {
        return TextUtils.equals(value, "betaDev") || TextUtils.equals(value, "betaPre") || TextUtils.equals(value, "test_beta_online") || TextUtils.equals(value, "betaDev_IPV6") || TextUtils.equals(value, "betaActPre");
    }

    public static boolean isBetaOnline() {
        return TextUtils.equals(getEnvironmentName(), ENV_BETA_ONLINE);
    }

    /**
     * Returns without change when the current cached name is non-empty and not a beta name, when
     * the target isn't a beta name, or when the target equals the current name. An empty or
     * unresolved current name doesn't block the switch. A non-empty channelHolder value still wins
     * in getEnvironmentName after a switch.
     */
    public static void switchEnvironment(String value) {
        if (!TextUtils.isEmpty(channelName)) {
            if (!isBetaEnv(channelName)) {
                return;
            }
        }
        if (!TextUtils.equals(value, "betaDev")) {
            if (!isBetaEnv(value)) {
                return;
            }
        }
        if (TextUtils.equals(value, channelName)) {
            return;
        }
        final String channelKey = buildChannelId(AppContextHolder.getApplication());
        channelName = value;
        GlobalInfo.putString(channelKey, value);
        GlobalInfo.setInstallChannel(value);
        WzpStack.clearLocateCaches(AppContext.getContext());
    }

    public static void resetChannel() {
        channelHolder.setValue(null);
    }

    public static String getSupportUrl() {
        return "https://support.mall.example";
    }

    public static class ServerEntry {
        public String name;
        public int priority;
        public String value;
        public String label;

        public ServerEntry(final String name, int priority, String value, String label) {
            this.name = name;
            this.priority = priority;
            this.value = value;
            this.label = label;
        }
    }
}
