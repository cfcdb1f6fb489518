/*
 * Singleton that decides whether to show a server-driven activity popup on the current page and
 * drives it through a request and a web view. Each show call (showForActivity, showForUrl,
 * showCustom) goes through showInternal. There, tryShowDialog records a trigger from a custom
 * string or a config match, and queryData sends ActivityListRequest with this as its callback.
 * onHttpSuccessResponse then passes the returned popup to handleResponse, which shows it through
 * the base class. Trigger fields, the callback and the container are shared state, and failure
 * paths and dismissal call reset so that a new trigger can be accepted.
 */
package com.netease.yanxuan.module.activitydlg.others;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.lifecycle.ActivityTrackers;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.home.activitylist.ActivityListModel;
import com.netease.talnolor.httptask.home.activitylist.IndexPopWindowVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.talnolor.push.PushManager;

import app.preload.WebViewPreloader;
import app.request.home.ActivityListRequest;
import app.track.TrackEvents;
import popup.ActivityHolder;

import java.lang.ref.WeakReference;

/**
 * 拉活弹窗展示器
 * <p>
 * 1、Activity在onResume方法中调用 show 方法，如果展示了弹窗就向管理器记录当前Activity
 * 2、然后在onActivityDestroyed方法中watch该Activity，如果正在展示的弹窗的依附的Activity被销毁，则释放资源，重置状态
 */
public final class ActivityDialogDisplayer extends BaseActivityDialogDisplayer implements HttpCallback {
    /* 单例实现 */
    public static ActivityDialogDisplayer instance;
    /**
     * Checked by tryShowDialog; showForUrl overwrites it, so the value from its last call also
     * governs later activity and custom shows.
     */
    public boolean enabled = true;
    /* 拉活数据 */
    public IndexPopWindowVO popWindowVO;
    public String triggerUrl;
    public String triggerScheme;
    public String triggerParam;
    public String triggerCustom;
    /**
     * Receives the result once; notifyCallback clears it after calling it, and reset clears it
     * too.
     */
    public DisplayCallback callback;

    /**
     * Lazily created; the second null check inside the lock keeps two threads from each creating
     * an instance.
     */
    public static ActivityDialogDisplayer getInstance() {
        if (instance == null) {
            synchronized (ActivityDialogDisplayer.class) {
                if (instance == null) {
                    instance = new ActivityDialogDisplayer();
                }
            }
        }
        return instance;
    }

    @Override
    public void onResult(String json, boolean result) {
        // The base call marks the popup suppressed when the page loaded successfully.
        super.onResult(json, result);
        if (result) {
            if (popWindowVO != null) {
                InfoReportManager.getInstance().reportPopExposure(popWindowVO.getPopIdStr(), popWindowVO.getType());
                // The pop id is sent only for type 1 popups; other types pass null.
                TrackEvents.showActivityDialog(popWindowVO.getType() == 1 ? popWindowVO.getPopIdStr() : null, popWindowVO.getType(), json, popWindowVO.extra);
                // For tag 1 popups with the push switch on, the popup is closed right after its
                // exposure is reported.
                if (popWindowVO.getTag() == 1 && PushManager.isPushSwitcherEnable()) {
                    reset();
                }
            }
        } else {
            reset();
        }
    }

    @Override
    public void reset() {
        // The base reset drops the container, dismisses the web view and passes true to the
        // priority handler; clearing the triggers here lets showInternal accept the next trigger.
        super.reset();
        triggerUrl = null;
        triggerScheme = null;
        triggerCustom = null;
        triggerParam = null;
        callback = null;
    }

    @Override
    public void onDismiss() {
        // The base onDismiss has already nulled transWebView, so the reset below does not dismiss
        // it again.
        super.onDismiss();
        reset();
    }

    /**
     * 请求失败，需要重置
     */
    @Override
    public void onHttpErrorResponse(int requestId, String tag, int code, String msg) {
        // Only responses for ActivityListRequest are handled; other tags are ignored.
        if (TextUtils.equals(tag, ActivityListRequest.class.getName())) {
            LogUtil.logInfoChunked("ActivityDialogDisplayer", "request error: " + tag + " code=" + code + "; errorMsg=" + msg);
            // The callback is notified before reset because reset clears it.
            notifyCallback(false);
            reset();
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object obj) {
        if (TextUtils.equals(tag, ActivityListRequest.class.getName())) {
            boolean result = false;
            try {
                ActivityHolder holder = getContainer();
                // The page must still be visible when the response arrives; otherwise failure code
                // "0" is recorded and nothing is shown.
                if (holder != null && holder.isVisibleNow() && obj instanceof ActivityListModel) {
                    result = handleResponse(holder, ((ActivityListModel) obj).getPop());
                    if (!result) {
                        WebViewPreloader.preload();
                    }
                } else {
                    recordFailure("0", "");
                    result = false;
                    WebViewPreloader.preload();
                }
            } catch (Exception e) {
                LogUtil.reportException(e);
                result = false;
            } finally {
                // Notified first, for the same reason as in the error path; on success the
                // priority handler posts its dismiss event, otherwise all state is reset.
                notifyCallback(result);
                if (result) {
                    priorityHandler.postDismissEvent();
                } else {
                    reset();
                }
            }
        }
    }

    /**
     * 确定是否展示弹窗
     *
     * @param url 当前页面URL
     */
    public final boolean tryShowDialog(String url, BaseActivity activity, BaseFragment fragment, String customTrigger, @Nullable String param) {
        // Returns false at once while the splash screen is on top or the displayer is disabled.
        boolean showCrm = false;
        // 过滤启动页
        if (AppContext.getTopActivity() instanceof SplashActivity || !enabled) {
            return showCrm;
        }
        // The scheme and container come from the fragment first, then the activity, then the top
        // activity; the last step runs only while containerRef is still null.
        String scheme = null;
        // 优先使用用户自己的
        if (fragment != null) {
            scheme = fragment.getPageUrl();
            containerRef = new WeakReference<ActivityHolder>(fragment);
        }
        // fragment 为空 或者为空转纯native，起H5 的url
        if (TextUtils.isEmpty(scheme) && activity != null) {
            scheme = activity.getPageUrl();
            containerRef = new WeakReference<ActivityHolder>(activity);
        }
        // 最后再去寻找
        if (containerRef == null) {
            Activity activityNow = AppContext.getTopActivity();
            if (activityNow instanceof ActivityHolder) {
                containerRef = new WeakReference<ActivityHolder>((ActivityHolder) AppContext.getTopActivity());
            }
            if (activityNow instanceof BaseActivity) {
                scheme = ((BaseActivity) activityNow).getPageUrl();
            }
        }
        // 匹配触发逻辑
        if (!TextUtils.isEmpty(customTrigger)) {
            // A custom trigger wins and skips the config check, keeping the page scheme with it.
            // Example: customTrigger "x" sets triggerCustom to "x", and showCrm becomes true
            // whatever the config holds.
            triggerCustom = customTrigger;
            triggerScheme = scheme;
        } else if (activityDialogConfig.hasTriggerMatch(url, scheme)) {
            // Reached only when the config matches the url and scheme; a match implies at least
            // one of them is non-empty, so showCrm becomes true.
            triggerUrl = url;
            triggerScheme = scheme;
        }
        if (!TextUtils.isEmpty(triggerUrl)) {
            LogUtil.logInfoChunked("ActivityDialogDisplayer", "trigger url: " + triggerUrl);
        }
        if (!TextUtils.isEmpty(triggerScheme)) {
            LogUtil.logInfoChunked("ActivityDialogDisplayer", "trigger scheme: " + triggerScheme);
        }
        if (!TextUtils.isEmpty(triggerCustom)) {
            LogUtil.logInfoChunked("ActivityDialogDisplayer", "trigger custom: " + triggerCustom);
        }
        // When reached from showInternal, no trigger field was set beforehand, so this reflects
        // the current call alone.
        showCrm = !TextUtils.isEmpty(triggerUrl) || !TextUtils.isEmpty(triggerScheme) || !TextUtils.isEmpty(triggerCustom);
        if (showCrm) {
            // The param is kept only for a triggered show and is sent with the request in
            // queryData.
            this.triggerParam = param;
        }
        return showCrm;
    }

    /**
     * 是否已经有拉活展示，或将要展示
     */
    public final boolean hasTrigger() {
        return !TextUtils.isEmpty(triggerScheme) || !TextUtils.isEmpty(triggerUrl) || !TextUtils.isEmpty(triggerCustom);
    }

    /**
     * 处理服务端请求结果，确定是否显示
     *
     * @param holder      页面栈容器
     * @param windowModel 数据模型
     * @return true: 则展示弹窗
     */
    public final boolean handleResponse(ActivityHolder holder, IndexPopWindowVO windowModel) {
        // Stored even when null or lacking a target url, so onResult later reports against the
        // latest response.
        this.popWindowVO = windowModel;
        if (windowModel == null || TextUtils.isEmpty(windowModel.getTargetUrl())) {
            return false;
        }
        // A missing or non-1 crmType means the popup is shown here; crmType 1 is only tracked.
        boolean autoPop = PanelExtras.isNotCrmType(windowModel.extra);
        if (autoPop) {
            // 非CRM
            if (holder.isVisibleNow()) {
                if (holder.getActivity() instanceof BaseActivity) {
                    return show(windowModel.getTargetUrl(), windowModel.getType());
                } else {
                    // A visible holder whose activity is not a BaseActivity records failure code
                    // "0".
                    recordFailure("0", "");
                }
            }
        } else {
            // CRM 类型不在此展示，仅上报事件
            PanelExtras.trackDefaultShowCrmDialog(popWindowVO.extra);
        }
        return false;
    }

    public final void notifyCallback(boolean result) {
        if (callback != null) {
            callback.onFinish(result);
            callback = null;
        }
    }

    public final boolean showInternal(String url, Activity activity, BaseFragment fragment, String customTrigger, String param, long cityId) {
        // A pending trigger blocks new shows until reset clears it.
        if (hasTrigger()) {
            return false;
        }
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        // queryData runs only when tryShowDialog found a trigger, and the request is sent only if
        // isShowing allows it.
        boolean result = tryShowDialog(url, baseActivity, fragment, customTrigger, param) && queryData(cityId);
        if (result) {
            // A started request passes false to the priority handler; reset later passes true.
            priorityHandler.setDialogShowing(false);
        } else {
            // Any failure clears the partly set trigger state so that the next show is not
            // blocked.
            reset();
        }
        return result;
    }

    public boolean showForUrl(String url, boolean isNewUser) {
        // The flag persists: showForUrl(url, false) disables every later show until a call with
        // true.
        this.enabled = isNewUser;
        return showInternal(url, null, null, null, null, -1);
    }

    /**
     * 手动触发弹窗
     */
    public boolean showCustom(String custom, String param, long cityId, DisplayCallback callback) {
        boolean result = showInternal(null, null, null, custom, param, cityId);
        // Assigned after showInternal. On failure, reset has already cleared any earlier callback,
        // so this one gets false right away; on success it waits for the HTTP response.
        this.callback = callback;
        if (!result) {
            notifyCallback(false);
        }
        return result;
    }

    /**
     * 请求显示的触发点信息
     */
    public final boolean queryData(long cityId) {
        // No request is sent unless isShowing passes: a live, visible container, if one is set,
        // and an enabled priority handler.
        if (isShowing()) {
            ActivityListRequest request = new ActivityListRequest(triggerParam, cityId);
            request.query(this);
            return true;
        }
        return false;
    }

    public void registerLifecycle() {
        // Each call adds a new listener, each with its own activityRef.
        ActivityTrackers.addLifecycleListener(new ActivityLifecycleListener());
    }

    /**
     * 在Activity恢复时调用
     */
    public boolean showForActivity(Activity activity, BaseFragment fragment) {
        return showInternal(null, activity, fragment, null, null, -1);
    }

    /**
     * 自定义触发信息
     *
     * @param customTriggerStr 触发参数
     * @param callback         返回展示结果的回调
     */
    public boolean showCustomWithCallback(String customTriggerStr, String param, DisplayCallback callback) {
        return showCustom(customTriggerStr, param, -1, callback);
    }

    public static class ActivityLifecycleListener implements app.lifecycle.ActivityLifecycleListener {
        public WeakReference<Activity> activityRef;

        public ActivityLifecycleListener() {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the destruction of the activity that last started a show resets the displayer.
            if (activityRef != null && activityRef.get() == activity) {
                getInstance().reset();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Every resumed activity gets a show attempt without a fragment; the activity is
            // remembered only when a request was started.
            if (getInstance().showForActivity(activity, null)) {
                activityRef = new WeakReference<>(activity);
            }
        }
    }


    /**
     * Called at most once per assignment, with true only when handleResponse started showing the
     * popup.
     */
    public interface DisplayCallback {
        /**
         * @param result true: activity 弹窗弹出
         */
        void onFinish(boolean result);
    }
}
