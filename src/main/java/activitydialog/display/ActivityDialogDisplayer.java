/*
 * Singleton that decides when to show a server-configured activity popup and carries it through
 * request and display. A trigger comes from an activity resume, a URL or a custom token.
 * tryTrigger chooses the host container and page scheme and records which trigger matched, then
 * requestPop queries the popup list with this object as the callback. A successful response shows
 * the popup through the base class's web window; an error or failure clears the trigger fields and
 * container through dismissWindow. New triggers are refused while any trigger field is set, and an
 * optional callback receives the show result once.
 */
package activitydialog.display;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.home.activitylist.ActivityListModel;
import com.netease.talnolor.httptask.home.activitylist.IndexPopWindowVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.splash.SplashActivity;

import activitydialog.DialogContainer;
import com.netease.yanxuan.application.AppContext;
import app.http.request.ResponseCallback;
import app.request.home.activity.ActivityListRequest;
import app.statistics.StatEvents;
import app.util3.LogUtils2;

import java.lang.ref.WeakReference;

/**
 * 活动弹窗的触发和管理
 */
public final class ActivityDialogDisplayer extends BaseActivityDialogDisplayer implements ResponseCallback {
    public static ActivityDialogDisplayer instance;
    public IndexPopWindowVO popInfo;
    //标识不同触发方式
    public String urlTrigger;
    public String customTrigger;
    public String schemeTrigger;
    public String sourceTag;
    public ActivityDialogDisplayer.ShowResultCallback resultCallback;

    /**
     * Created lazily; the class lock stops two concurrent first calls from each creating an
     * instance.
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

    /**
     * Clearing the three trigger fields makes hasPendingTrigger false again, so the displayer
     * accepts new triggers only after this runs.
     */
    @Override
    public void dismissWindow() {
        super.dismissWindow();
        urlTrigger = null;
        schemeTrigger = null;
        customTrigger = null;
        sourceTag = null;
        resultCallback = null;
    }

    /**
     * While showing, the exposure report and the show event are sent only when popInfo was
     * recorded by showPopup; the event carries the pop id only for type 1. A false result resets
     * all trigger state.
     */
    @Override
    public void onResult(String url, boolean isShowing) {
        super.onResult(url, isShowing);
        if (isShowing) {
            if (popInfo != null) {
                //弹窗信息上报
                InfoReportManager.getInstance().reportPopExposure(popInfo.getPopIdStr(), popInfo.getType());
                //日志事件
                StatEvents.reportActivityDialogShow(popInfo.getType() == 1 ? popInfo.getPopIdStr() : null, popInfo.getType(), url);
            }
        } else {
            //消失
            dismissWindow();
        }
    }

    /**
     * Each call registers another listener, so calling it twice would try the popup twice per
     * resume.
     */
    public void registerLifecycle() {
        AppContext.registerListener(new ActivityLifecycleListener());
    }

    /**
     * Tries a popup on every activity resume and remembers the activity only when the trigger
     * succeeded. When that same activity is destroyed, the popup state is cleared. The weak
     * reference does not keep the activity alive.
     */
    public static class ActivityLifecycleListener implements app.lifecycle.ActivityLifecycleListener {
        public WeakReference<Activity> resumedActivity;

        @Override
        public void onActivityResumed(Activity activity) {
            app.lifecycle.ActivityLifecycleListener.super.onActivityResumed(activity);
            if (ActivityDialogDisplayer.getInstance().tryShow(activity, null)) {
                resumedActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            app.lifecycle.ActivityLifecycleListener.super.onActivityDestroyed(activity);
            if (resumedActivity != null) {
                Activity resumedActivity = this.resumedActivity.get();
                // This is an identity check: only the destruction of the activity that started the
                // popup dismisses it.
                if (resumedActivity == activity) {
                    ActivityDialogDisplayer.getInstance().dismissWindow();
                }
            }
        }
    }

    /**
     * 判断是否需要弹窗
     *
     * @param url            url
     * @param activity       activity
     * @param fragment       fragment
     * @param customTriggers token
     * @param sourceTag      来源
     * @return
     */
    public final boolean tryTrigger(String url, BaseActivity activity, BaseFragment fragment, String customTriggers, @Nullable String sourceTag) {
        Activity currentActivity = AppContext.getCurrentActivity();
        // No popup is triggered while the splash screen is in front.
        if (currentActivity instanceof SplashActivity) {
            return false;
        }
        String scheme = null;
        // A fragment is preferred as the container. The activity replaces it only when the
        // fragment gave no page URL. For example, a fragment with an empty page URL and an
        // activity with a non-empty one yields the activity's scheme, and the activity becomes the
        // container.
        if (fragment != null) {
            scheme = fragment.getPageUrl();
            containerRef = new WeakReference<>(fragment);
        }
        if (TextUtils.isEmpty(scheme) && activity != null) {
            scheme = activity.getPageUrl();
            containerRef = new WeakReference<>(activity);
        }
        // A container left from an earlier trigger is kept. The current activity becomes the
        // container only when none is set and it implements DialogContainer.
        if (containerRef == null) {
            if (currentActivity instanceof DialogContainer) {
                containerRef = new WeakReference<>((DialogContainer) AppContext.getCurrentActivity());
            }
            // The scheme is read from any BaseActivity in front, even one that is not a
            // DialogContainer.
            if (currentActivity instanceof BaseActivity) {
                scheme = ((BaseActivity) currentActivity).getPageUrl();
            }
        }

        //其他类型触发（现有弹窗点击）
        if (!TextUtils.isEmpty(customTriggers)) {
            customTrigger = customTriggers;
            schemeTrigger = scheme;
        }
        //检测当前的Activity是否符合触发规则
        else if (config.hasTriggerMatch(url, scheme)) {
            urlTrigger = url;
            schemeTrigger = scheme;
        }
        if (!TextUtils.isEmpty(urlTrigger)) {
            LogUtils2.info("ActivityDialogDisplayer", "trigger url: " + urlTrigger);
        }
        if (!TextUtils.isEmpty(schemeTrigger)) {
            LogUtils2.info("ActivityDialogDisplayer", "trigger scheme: " + schemeTrigger);
        }
        if (!TextUtils.isEmpty(customTrigger)) {
            LogUtils2.info("ActivityDialogDisplayer", "trigger custom: " + customTrigger);
        }
        // Reached through doTrigger, all three fields start empty, so true means this call
        // matched.
        boolean result = (!TextUtils.isEmpty(urlTrigger) || !TextUtils.isEmpty(schemeTrigger)) || !TextUtils.isEmpty(customTrigger);
        if (result) {
            // sourceTag is kept only for a matched trigger and is sent with the popup list
            // request.
            this.sourceTag = sourceTag;
        }
        return result;
    }

    @Override
    public void onDismiss() {
        // The base class clears the shown flag and the window first; this class then drops the
        // trigger state as well.
        super.onDismiss();
        dismissWindow();
    }

    @Override
    public void onHttpErrorResponse(int id, String className, int errorCode, String errMsg) {
        // The request class name identifies this response.
        if (TextUtils.equals(className, ActivityListRequest.class.getName())) {
            //请求出错，不显示
            LogUtils2.info("ActivityDialogDisplayer", "request error: " + className + " code=" + errorCode + "; errorMsg=" + errMsg);
            // The callback gets false before dismissWindow clears it and the trigger fields.
            notifyResult(false);
            dismissWindow();
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String url, Object data) {
        // result stays false when the container is gone or hidden, the data is not an
        // ActivityListModel, or showing throws. The finally block always reports the result, and
        // it either resets everything or hands the shown popup to the priority helper.
        boolean result = false;
        if (TextUtils.equals(url, ActivityListRequest.class.getName())) {
            try {
                DialogContainer container = getContainer();
                if (container != null && container.isVisibleNow() && data instanceof ActivityListModel) {
                    ActivityListModel configs = (ActivityListModel) data;
                    result = showPopup(container, configs.getPop());
                } else {
                    reportFailure("0", "");
                }
            } catch (Exception e) {
                LogUtils2.reportException(e);
            } finally {
                notifyResult(result);
                //触发弹窗开启失败而未成功。应该立即释放其他资源。立即关闭释放
                if (!result) {
                    dismissWindow();
                } else {
                    //如果成功显示交个自己处理
                    dismissHelper.postDismissEvent();
                }
            }
        }
    }

    /**
     * doTrigger calls this first, so one request at a time is in flight and later triggers return
     * false until dismissWindow runs.
     */
    public final boolean hasPendingTrigger() {
        //有触发事件等待执行就暂时不处理新的触发点
        return !TextUtils.isEmpty(schemeTrigger) || !TextUtils.isEmpty(urlTrigger)
                || !TextUtils.isEmpty(customTrigger);
    }

    /**
     * 显示弹窗
     *
     * @param container
     * @param popInfo
     * @return
     */
    public final boolean showPopup(DialogContainer container, IndexPopWindowVO popInfo) {
        // popInfo is stored even when it is null or unusable; onResult reads it later for
        // reporting. An empty target URL or a hidden container returns false without a failure
        // report; a host that is not a BaseActivity reports one.
        boolean success = false;
        this.popInfo = popInfo;
        if (popInfo != null && !TextUtils.isEmpty(popInfo.getTargetUrl()) && container.isVisibleNow()) {
            if (container.getActivity() instanceof BaseActivity) {
                success = doShow(popInfo.getTargetUrl(), popInfo.getType());
            } else {
                reportFailure("0", "");
            }
        }
        return success;
    }

    /**
     * The callback is cleared after its first call, so a result is delivered once per trigger.
     */
    public final void notifyResult(boolean result) {
        if (resultCallback != null) {
            resultCallback.onResult(result);
            resultCallback = null;
        }
    }

    public boolean tryShow(Activity activity, BaseFragment fragment) {
        // Only the activity or fragment page URL can match, since no URL or token is given; the id
        // -1 goes to the request.
        return doTrigger(null, activity, fragment, null, null, -1);
    }

    public boolean tryShowForUrl(String url) {
        // The URL is matched against the config with no container hint. A container is therefore
        // taken from the current activity, unless one is already set.
        return doTrigger(url, null, null, null, null, -1);
    }

    /**
     * The first parameter is passed to tryTrigger as its url argument. For example, tryShowForUrl
     * with nothing pending sends a request and returns true when config matches and canShow holds;
     * otherwise dismissWindow undoes any partial state and it returns false.
     */
    public final boolean doTrigger(String scheme, Activity activity, BaseFragment fragment,
                              String triggerToken, String triggerSource, long id) {
        if (hasPendingTrigger()) {
            return false;
        }
        boolean result = tryTrigger(scheme, activity instanceof BaseActivity ? (BaseActivity) activity : null, fragment, triggerToken, triggerSource) && requestPop(id);
        if (result) {
            // The helper switch stays off until dismissWindow or the base class's onDismiss turns
            // it back on.
            dismissHelper.setDlgSwitch(false);
        } else {
            dismissWindow();
        }
        return result;
    }

    public boolean trigger(String triggerToken, String triggerSource, long id, ShowResultCallback callback) {
        boolean result = doTrigger(null, null, null, triggerToken, triggerSource, id);
        // Attached only after a successful doTrigger, so a pending callback is kept; a failed
        // trigger is answered here with false.
        if (!result) { //没走请求直接返回失败结果（）request的结果由request自己回调
            // No request was made, so nothing else would answer this callback.
            if (callback != null) {
                callback.onResult(false);
            }
            return result;
        }
        resultCallback = callback;
        return result;
    }

    public boolean trigger(String triggerToken, String triggerSource, ShowResultCallback callback) {
        return trigger(triggerToken, triggerSource, -1, callback);
    }

    public final boolean requestPop(long id) {
        boolean willRequest = false;
        // canShow requires a visible container, when one is set, and an enabled priority helper.
        // The request then carries the stored sourceTag and the given id.
        if (canShow()) {
            new ActivityListRequest(sourceTag, id).query(this);
            willRequest = true;
        }
        return willRequest;
    }

    /**
     * 显示结果回调
     */
    public interface ShowResultCallback {
        void onResult(boolean result);
    }
}
