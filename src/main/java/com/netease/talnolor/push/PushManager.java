/*
 * Manages the app's account binding for the WZP push channel, and runs bind and unbind work on a
 * single background handler thread that is created with the singleton. initPush installs the
 * PushConfig callback and initialises PushManager2. In the main process only, it then enables the
 * channel with a handler factory and binds or unbinds depending on whether notifications are
 * enabled. A bind always includes an anonymous entry and adds the logged-in user's entry, and
 * rebinding is triggered by switches to Wi-Fi, permanent-token refreshes and broadcasts to
 * PushEventReceiver. It also opens the system notification settings, reports clicks on third-party
 * channel notifications and exposes the token and channel info, returning empty strings when they
 * are absent.
 */
package com.netease.talnolor.push;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import app.lifecycle.ActivityTrackers;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.method.HTMethodRouter;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.push.AndroidBindMessageListener;
import com.netease.mail.android.push.AndroidPushChannelHandler;
import com.netease.mail.android.push.AndroidPushChannelHandlerFactory;
import com.netease.mail.android.push.Push;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.push.Bind;
import com.netease.mobimail.log.Logger2;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.WzpConstants;

import app.account.UserSession;
import app.login.UserSessionManager;
import app.option.NetworkChangeListener;
import app.push.PushMessageHandler;
import pushcore.PushResultCallback;
import app.push.PushTracker;
import analytics.EventTracker;
import push.PushManager2;
import toast.ActivityTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.clock.ProcessUtil;

public class PushManager {

    /**
     * Singleton published through double-checked locking in getInstance; volatile so other threads
     * see a fully built instance.
     */
    private static volatile PushManager sInstance = null;
    /**
     * Handler on the PushThread looper, where all bind, unbind and callback work is posted. It is
     * assigned in getInstance just before sInstance, so code that reaches it through the instance
     * finds it set.
     */
    private static Handler sHandler = null;
    /**
     * Wall-clock time of the latest bindIfLogin call that passed the notification check, used to
     * debounce rapid rebinds; null until the first such call.
     */
    private volatile Long lastBindTime;
    /**
     * Created once in tryInitInnerPush and reused if initialisation runs again.
     */
    private PushChannelHandlerFactory mPushChannelHandlerFactory;

    /**
     * Turns explicit broadcasts built by the static send helpers into push actions. Only the first
     * matching extra is handled, checked in the order unbind_account, bind_account,
     * close_push_channel, set_switch_state.
     */
    public static class PushEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.hasExtra("unbind_account")) {
                // A missing value counts as true, so by default a successful unbind also clears
                // the local user cache; when false, no callback is attached.
                boolean clearUser = intent.getBooleanExtra("unbind_account", true);
                String primaryUserName = intent.getStringExtra("primaryUserName");
                String authToken = intent.getStringExtra("authToken");
                PushResultCallback callback = null;
                if (clearUser) {
                    callback = new PushResultCallback() {
                        @Override
                        public void onSuccess() {
                            UserSessionManager.clearLocalCache();
                        }

                        @Override
                        public void onFailure() {
                            FeedbackLog.reportCrash("关闭 wzp push，解绑失败");
                        }
                    };
                }

                // With both credentials, only that user's bind is removed. Otherwise every bind
                // that getBindUsers builds for the current session is removed: the anonymous one,
                // plus the user's if logged in.
                if (primaryUserName != null && authToken != null) {
                    PushManager.getInstance().unbind(primaryUserName, authToken, callback);
                } else {
                    PushManager.getInstance().unbindAll(callback);
                }

            } else if (intent.hasExtra("bind_account")) {
                PushManager.getInstance().bindIfLogin(null);

            } else if (intent.hasExtra("close_push_channel")) {
                // do nothing
            } else if (intent.hasExtra("set_switch_state")) {
                // A missing value defaults to true, which rebinds.
                PushManager.getInstance().setPushSwitch(intent.getBooleanExtra("set_switch_state", true));
            }

        }

        public static void sendTrueExtra(Context contex, String option) {
            sendBooleanExtra(contex, option, true);
        }

        /**
         * The option must be one of the keys onReceive checks, or the broadcast is ignored.
         */
        public static void sendBooleanExtra(Context context, String option, boolean value) {
            Intent intent = new Intent(context, PushEventReceiver.class);
            intent.putExtra(option, value);
            context.sendBroadcast(intent);
        }

        /**
         * Always sets unbind_account to true, so the receiver clears the local cache after a
         * successful unbind of this user.
         */
        public static void sendUnbindAccount(Context context, String primaryUserName, String authToken) {
            Intent intent = new Intent(context, PushEventReceiver.class);
            intent.putExtra("unbind_account", true);
            intent.putExtra("primaryUserName", primaryUserName);
            intent.putExtra("authToken", authToken);
            context.sendBroadcast(intent);
        }
    }

    private PushManager() {
        // Stays registered for the singleton's lifetime; each change onto Wi-Fi triggers a rebind,
        // subject to the debounce in bindIfLogin.
        NetworkUtil.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean isWifi, int newState) {
                if (isWifi) {
                    // 网络切换时自动重新bind
                    PushManager.getInstance().bindIfLogin(null);
                }
            }
        });
    }

    /**
     * The callback is installed before PushManager2.init2. Only the main process goes on to enable
     * the channel and bind; other processes stop after init2.
     */
    public static void initPush(Application application) {
        PushConfig.setCallback(new PushConfig.PushCallback() {
            @Override
            public Activity getActivity() {
                return ActivityTrackers.getLastCreatedActivity();
            }

            @Override
            public void onPermanentTokenRefreshed(String permanentToken) {
                PushManager.refreshPermanentPushToken(permanentToken);
            }
        });

        PushManager2.getInstance().init2(application);

        if (ProcessUtil.isMainProcess(application)) {
            PushManager.getInstance().tryInitInnerPush();
        }
    }

    /**
     * 初始化push
     */
    public void tryInitInnerPush() {
        // Kept across calls so repeated initialisation hands the same factory to enablePush.
        if (mPushChannelHandlerFactory == null) {
            mPushChannelHandlerFactory = new PushChannelHandlerFactory();
        }
        if (getPush() != null) {
            getPush().enablePush("talnolor", mPushChannelHandlerFactory);
        }
        // Notification permission decides the bind state: when enabled it binds, and when disabled
        // it removes every current bind.
        if (isPushSwitcherEnable()) {
            bindIfLogin(null);
        } else {
            unbindAll(null);
        }
    }

    @Nullable
    private Push getPush() {
        return WirelessZProtocol.INSTANCE().getPush();
    }

    /**
     * Opens the app's notification settings on Android O and later, or the app details page on
     * older versions. Any exception, such as no activity handling the action, is swallowed.
     */
    public static void gotoPushSetting(Activity activity) {
        try {
            Intent localIntent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            } else {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(localIntent);
        } catch (Exception ignore) {
        }
    }

    public static void isPushOpen() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(ActivityTrackers.getLastCreatedActivity());
        notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Reads whether notifications are enabled, via ActivityTracker for the application context.
     */
    public static boolean isPushSwitcherEnable() {
        return ActivityTracker.areNotificationsEnabled(AppContext.getApplication());
    }

    /**
     * Posted work runs in order on the single PushThread; calling this creates the singleton and
     * its thread if needed.
     */
    public static void runOnPushThread(Runnable runnable) {
        getInstance().getPushHandler().post(runnable);
    }

    public static PushManager getInstance() {
        if (sInstance == null) {
            synchronized (PushManager.class) {
                if (sInstance == null) {
                    // The thread must be started before getLooper, which returns null for a thread
                    // that has not started.
                    HandlerThread thread = new HandlerThread("PushThread");
                    thread.start();
                    sHandler = new PushLooperHandler(thread.getLooper());
                    sInstance = new PushManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * enablePush receives this factory, and each createInstance call returns a new
     * PushMessageHandler.
     */
    public static class PushChannelHandlerFactory extends AndroidPushChannelHandlerFactory {
        @Override
        public AndroidPushChannelHandler createInstance() {
            return new PushMessageHandler();
        }
    }

    /**
     * Synchronized so concurrent binds reach the SDK one at a time; results arrive through
     * BindResultListener rather than as a return value.
     */
    private synchronized void bindAccount(Bind[] binds, PushResultCallback callback) {
        if (getPush() != null) {
            getPush().bind(new BindResultListener(callback), binds);
        }
    }

    /**
     * Forwards the SDK's bind result to the optional PushResultCallback. The success log
     * recomputes the bind list from the current session instead of echoing the binds that were
     * sent.
     */
    public static class BindResultListener extends AndroidBindMessageListener {
        public PushResultCallback callback;

        public BindResultListener(PushResultCallback callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void bindSucc() {
            Logger2.info("WZPSDK" + "-REBIND", "Bind Succ " + JSON.toJSONString(getInstance().getBindUsers()));
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void bindFailed(List<Map> failed) {
            Logger2.info("WZP" + "-REBIND", JSON.toJSONString(failed));
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Binds whether or not a user is logged in; getBindUsers decides whether the user entry is
     * added. Binds posted earlier are not cancelled, so each call still binds once.
     */
    public void bindIfLogin(PushResultCallback callback) {
        // With notifications disabled, nothing is bound and lastBindTime is left unchanged. The
        // failure callback is still delivered asynchronously on the push thread, like the success
        // path.
        if (!isPushSwitcherEnable()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
            return;
        }
        long currentTime = System.currentTimeMillis();
        // A call within 5 s of the previous one is delayed 10 s. For example, calls at t=0 ms and
        // t=3000 ms run at 0 and 13000 ms. A third call at t=6000 ms is also delayed, because
        // lastBindTime moved to 3000.
        long delay = (lastBindTime != null && (currentTime - lastBindTime) < 5 * 1000) ? 10 * 1000 : 0;
        lastBindTime = currentTime;

        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bind list is built when the task runs, not when it was posted, so it
                // reflects the login state at run time.
                bindAccount(getBindUsers(), callback);
            }
        }, delay);
    }

    /**
     * Builds a one-entry array for an arbitrary user, used for a targeted unbind.
     */
    public Bind[] getBindUser(String username, String token) {
        Bind bind = newBind(username, token);
        return new Bind[]{bind};
    }

    /**
     * The anonymous entry always comes first; a logged-in session adds a second entry carrying the
     * user's name and auth token.
     */
    private Bind[] getBindUsers() {
        if (UserSession.isLogin()) {
            return new Bind[]{
                    newAnonymousBind(),
                    newUserBind()};
        } else {
            return new Bind[]{
                    newAnonymousBind()};
        }
    }

    private Bind newAnonymousBind() {
        return newBind("wzp-anonymous", null);
    }

    private Bind newUserBind() {
        return newBind(UserSession.getPrimaryUsername(), UserSession.getAuthToken());
    }

    /**
     * The uid is the WZP version and the username joined by '#', e.g. "<version>#wzp-anonymous".
     * It is stored both on the bind and in the auth map. The token entry is added only when a
     * token exists, so anonymous binds carry the uid alone.
     */
    private Bind newBind(String username, String token) {
        Bind bind = new Bind();
        String uid = WzpConstants.getWzpVersion() + "#" + username;
        bind.setUid(uid);
        bind.setSubscribeType("talnolor");
        Map auth = new HashMap();
        if (token != null) {
            auth.put("token", token);
        }
        auth.put("uid", uid);
        bind.setAuth(auth);
        return bind;
    }

    /**
     * Reports the notification state under the special_default_push event, as type 1 when enabled
     * and 2 when disabled.
     */
    public static void special_default_push() {
        int type = isPushSwitcherEnable()
                ? 1 : 2;
        String token = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("token", token);
        EventTracker.getInstance().trackWithParams("special_default_push", "default", map);
    }

    /**
     * Like the other synchronized unbind methods, this only posts to the push thread, so the lock
     * is held briefly and the unbind itself runs later.
     */
    public synchronized void unbind(@NonNull final String primaryUserName, @NonNull final String authToken, @Nullable final PushResultCallback callback) {
        unbind(getBindUser(primaryUserName, authToken), callback);
    }

    /**
     * Uses the bind list for the session state at call time: the anonymous entry, plus the user's
     * if still logged in.
     */
    public synchronized void unbindAll(final PushResultCallback callback) {
        unbind(getBindUsers(), callback);
    }

    /**
     * The callback runs on the push thread. If getPush is null, neither onSuccess nor onFailure
     * fires; any exception from the SDK is reported and turned into onFailure.
     */
    public synchronized void unbind(final Bind[] binds, final PushResultCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getPush() != null) {
                        getPush().ubind(binds);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.reportException(e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Never returns null: an absent channel or token yields an empty string.
     */
    public String getToken() {
        Push push = getPush();
        String token = push != null ? push.getToken() : null;
        return token == null ? "" : token;
    }

    /**
     * Follows the same empty-string rule as getToken.
     */
    public String getPushChannelInfo() {
        String channelInfo = getPush() != null ? getPush().getChannelInfo() : null;
        return channelInfo == null ? "" : channelInfo;
    }

    public Handler getPushHandler() {
        return sHandler;
    }

    /**
     * Runs on the push thread, and bindIfLogin or unbindAll then posts again, so the real work
     * takes a second hop on the same thread.
     */
    private void setPushSwitch(final boolean pushOn) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pushOn) {
                    bindIfLogin(null);
                } else {
                    unbindAll(null);
                }
            }
        });
    }

    /**
     * A plain handler bound to the given looper that adds no message handling of its own; it is
     * used only for posting Runnables.
     */
    public static class PushLooperHandler extends Handler {
        public PushLooperHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * The new permanent token is stored in the WZP runtime first, so the rebind that follows runs
     * after it is set.
     */
    public static void refreshPermanentPushToken(String permantentToken) {
        WZPRuntime.instance().setPermanentPushToken(permantentToken);
        getInstance().bindIfLogin(null);
    }

    /**
     * Only URIs carrying a brand query parameter are tracked, and only when that brand is a key of
     * sSparseArray; an unknown brand returns without tracking. The _mid parameter is passed
     * through as the message id and may be null.
     */
    public static void processThirdPartNotificationClick(Uri uri) {
        LogUtil.logVerbose("pushtag", uri.toString());
        if (uri.getQueryParameterNames().contains("brand")) {
            String mid = uri.getQueryParameter("_mid");
            String brand = uri.getQueryParameter("brand");
            if (sSparseArray.get(brand) == null) {
                return;
            }
            PushTracker.trackClickWithType("", uri.toString(), sSparseArray.get(brand).intValue(), PushManager.getInstance().getToken(), mid);
        }
    }

    /**
     * Maps the lower-case brand names found in click URIs to the integer type passed to
     * PushTracker; six brands are listed, and the lookup is case-sensitive.
     */
    private static HashMap<String, Integer> sSparseArray = new HashMap<String, Integer>() {
        {
            put("xiaomi", 2);
            put("huawei", 3);
            put("meizu", 4);
            put("vivo", 6);
            put("oppo", 7);
            put("honor", 8);
        }
    };

    /**
     * Router-invoked variant that fetches the last created activity on each use. If that activity
     * is null or no settings screen exists, the exception is swallowed.
     */
    @HTMethodRouter
    public static void gotoPushSetting() {
        try {
            Intent localIntent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", ActivityTrackers.getLastCreatedActivity().getPackageName());
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", ActivityTrackers.getLastCreatedActivity().getApplicationInfo().uid);
            } else {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", ActivityTrackers.getLastCreatedActivity().getPackageName(), null));
            }
            ActivityTrackers.getLastCreatedActivity().startActivity(localIntent);
        } catch (Exception ignore) {

        }
    }

}
