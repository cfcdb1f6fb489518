/*
 * Watches the clipboard for share codes, has a server verify them, and then shows a web popup or
 * an invalid-code dialog. register() adds the singleton as an activity lifecycle listener. The
 * first eligible resume, or a call to checkClipboard, schedules checkClipboardDelayed. After 100
 * ms that reads the clipboard and passes new share text to queryCommand. queryCommand turns the
 * delay task off while a request is in flight, and the success, error and dismiss callbacks turn
 * it back on through setDelayTaskEnabled, which also respects the suppressed flag. Bind info from
 * a verified code is kept until the user is logged in, then reported once.
 */
package app.clipboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.account.UserSession;
import app.dialog.DialogUtil;
import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.ActivityTrackers;
import app.track.TrackEvents;
import app.util.ClipboardUtils;
import app.util.HandlerUtil;
import dialog2.PriorityDialog;
import ht.org.greenrobot.eventbus2.Subscribe;
import http.command.CommandVerifyRequest;
import jsbridge2.JsBridgeManager;
import popup4.WebPopupListener;
import share.CommandCodeShareHelper;
import util.clock.ProcessUtil;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.commandverify.CommandCodeBindVO;
import com.netease.talnolor.httptask.commandverify.CommandVerifyModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * 剪切板口令检测
 */
public class ClipboardCommandManager implements WebPopupListener, ActivityLifecycleListener, PageSelectable, DialogInterface.OnDismissListener {
    /**
     * Invalid-code dialog from the last verification; dismissAll closes it and sets it to null.
     */
    public AlertDialog dialog;

    /**
     * Starts true so the first eligible resume runs a check; it is set back to true when
     * MainPageActivity is destroyed.
     */
    public boolean checkOnResume = true;
    /**
     * Set when a popup result jumped; while true, setDelayTaskEnabled always passes false, until a
     * dismiss callback clears it.
     */
    public boolean suppressed = false;

    /**
     * Lazily created singleton; getInstance creates it under a class lock after a second null
     * check.
     */
    public static ClipboardCommandManager instance;

    /**
     * Activity captured when a query is sent, used by the success callback only when there is no
     * current activity; held weakly so it is not kept alive.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * Its enabled state gates queryCommand; it is created in the constructor with a reference back
     * to this manager.
     */
    public ClipboardDelayTask delayTask = null;
    /**
     * Source of the last verified code, defaulting to 0; onResult uses it for tracking.
     */
    public CommandSourceHolder sourceHolder = new CommandSourceHolder();
    /**
     * Pending bind info, stored only when its source is 100; it is reported and set to null once
     * the user is logged in.
     */
    public CommandCodeBindVO commandCodeBind;

    public ClipboardCommandManager() {
        delayTask = new ClipboardDelayTask(this);
        // Registers on the event bus so onEventMainThread receives LogInEvent; getInstance keeps
        // this to a single instance.
        EventBusManager.getInstance().register(this);
    }

    public static ClipboardCommandManager getInstance() {
        if (null == instance) {
            synchronized (ClipboardCommandManager.class) {
                if (null == instance) {
                    instance = new ClipboardCommandManager();
                }
            }
        }
        return instance;
    }

    public static void register() {
        // Without this call, the resume and destroy callbacks never run, so no automatic check
        // happens.
        ActivityTrackers.addLifecycleListener(getInstance());
    }

    @Override
    public void onWebViewReady(YXWebView webView, JsBridgeManager mgr) {
        // DO nothing
    }

    @Override
    public void onUrlIntercepted(WebView view, final String url) {
        //确保跳转容错
        if (transWindow != null && transWindow.isFragmentShowing()) {
            // Closes the popup when the page intercepts a URL, so it does not stay over the
            // navigation.
            transWindow.dismiss();
            transWindow = null;
        }
    }

    /**
     * Web popup for a verified code; null when none is open.
     */
    public TransWebViewWindow transWindow;
    /**
     * 链接返回的点击事件
     *
     * @param isJump 是否有跳转
     */
    @Override
    public void onResult(String url, boolean isJump) {
        // A jump keeps checks off through suppressed, reports pending bind info if logged in, and
        // tracks the event; without a jump, checks are turned back on.
        if (isJump) {
            suppressed = true;
            reportPendingCommandBind();
            TrackEvents.showCommandDialog(sourceHolder.source, url);
        } else {
            setDelayTaskEnabled(true);
        }
    }

    /******************************** 口令检测开始 *****************************/
    /**
     * 直接从剪贴板获取文本，再判断是不是口令
     */
    public void checkClipboard() {
        // Nothing happens if there is no top activity, or if it is a splash or share activity, or
        // if the app is not ready.
        Activity activity = AppContext.getTopActivity();
        if (activity != null && isEligibleActivity(activity)) {
            checkClipboardDelayed(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            // Re-arms the check, so the next eligible resume after the main page is gone checks
            // the clipboard again.
            checkOnResume = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // DO NOTHING
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // DO NOTHING
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs once per arming: the flag turns false after the first eligible resume, so later
        // resumes do not check.
        if (checkOnResume && isEligibleActivity(activity)) {
            checkClipboardDelayed(activity);
            checkOnResume = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // DO NOTHING
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // DO NOTHING
    }

    public void onPageUnselected() {
        // DO NOTHING
    }

    @Override
    public void onDismiss() {
        // Clears suppressed first; checks are turned back on only if no popup is left open.
        suppressed = false;
        if (transWindow == null || transWindow.isDismissed()) {
            setDelayTaskEnabled(true);
        }
    }

    public static class CommandSourceHolder {
        public int source;
    }

    /**
     * Closes the popup and the dialog and clears both references; it runs before a new one is
     * shown, so only one is on screen.
     */
    public void dismissAll() {
        if (transWindow != null && transWindow.isFragmentShowing()) {
            transWindow.dismiss();
            transWindow = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**************************** 口令检测核心 *****************************/
    public final boolean isEligibleActivity(Activity activity) {
        return !(activity instanceof SplashActivity)
                && isAppReady(activity) && !(activity instanceof FragmentShareActivity);
    }

    /**
     * Local filter run before any network call. Example: "ab%12%cd" matches on its two percent
     * signs, and "50% off" matches only if it has a keyword. String.matches needs a full match, so
     * [\s\S]* spans any text, newlines included.
     */
    public final boolean looksLikeCommand(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // 口令排查：包含关键字，或出现两处以上 `%` / `¥`
        boolean ret = text.contains("严选")
                || text.contains("口令")
                || text.matches("[\\s\\S]*[%]+[\\s\\S]*[%]+[\\s\\S]*")
                || text.matches("[\\s\\S]*[¥]+[\\s\\S]*[¥]+[\\s\\S]*");
        return ret;
    }

    /**
     * Returns true only when a verification request was sent; empty or non-matching text, or a
     * disabled task, returns false.
     */
    public final boolean queryCommand(final Context act, String clipboardText) {
        if (!delayTask.isEnabled()) {
            return false;
        }
        boolean notMatchPre = TextUtils.isEmpty(clipboardText);
        if (notMatchPre) {
            return false;
        } else if (looksLikeCommand(clipboardText)) {
            // Turns off before the request so overlapping checks return early until a callback
            // turns checks back on.
            setDelayTaskEnabled(false);
            activityRef = new WeakReference<>(AppContext.getCurrentActivity());
            new CommandVerifyRequest(clipboardText).query(new HttpCallback() {
                @Override
                public void onHttpSuccessResponse(int reqId, String url, Object result) {
                    if (!(result instanceof CommandVerifyModel)) {
                        return;
                    }
                    final CommandVerifyModel model = (CommandVerifyModel) result;
                    // 未展示弹窗时需要重新开启检测
                    boolean reEnable = true;
                    try {
                        Activity parentContext = AppContext.getCurrentActivity();
                        if (parentContext == null && activityRef != null) {
                            parentContext = activityRef.get();
                        }
                        // The popup is created with an AppCompatActivity cast, so other
                        // activities, and finishing ones, are skipped.
                        if (parentContext == null || parentContext.isFinishing() || !(parentContext instanceof AppCompatActivity)) {
                            LogUtil.logInfoChunked("ClipboardCommand", "activity is null or finishing or not BaseActivity: " + parentContext);
                            return;
                        }
                        //复用activity
                        Activity supportActivity = AppContext.getTopActivity();
                        if (supportActivity == null) {
                            FeedbackLog.reportCrash("warning: ClipCommand onHttpSuccessResponse topActivity is null");
                            return;
                        }
                        // Prefers the top activity and falls back to parentContext when the top
                        // one is not an AppCompatActivity.
                        if (!(supportActivity instanceof AppCompatActivity)) {
                            supportActivity = parentContext;
                        }
                        // Code 1 with a URL opens the popup; codes 2 or 3 show the invalid dialog;
                        // any other code shows nothing, so finally turns checks back on.
                        if (!TextUtils.isEmpty(model.url) && model.code == 1) {
                            delayTask.postDismissEvent();
                            dismissAll();
                            transWindow = TransWebViewWindow.createWithFlag((AppCompatActivity) supportActivity, null, false, ClipboardCommandManager.this, false);
                            transWindow.setOnCancelClickListener(new TransWebViewWindow.TransCancelListener() {
                                @Override
                                public void onTransCancelClick() {
                                    CommandCodeBindVO bindVO = model.commandCodeBind;
                                    int source = (bindVO == null) ? 0 : bindVO.source;
                                    TrackEvents.clickCommandDialogClose(source, model.url);
                                }
                            });
                            transWindow.loadUrl(model.url);
                            // Checks stay off while the popup is open; onResult or onDismiss turns
                            // them back on.
                            reEnable = false;
                            CommandCodeBindVO bindVO = model.commandCodeBind;
                            sourceHolder.source = (bindVO == null) ? 0 : bindVO.source;
                            if (bindVO != null && bindVO.source == 100) {
                                commandCodeBind = bindVO;
                            }
                            // Clearing the clipboard stops the same code from being verified again
                            // on the next check.
                            ClipboardUtils.clearClipboard(act);
                        } else if (model.code == 2 || model.code == 3) {
                            delayTask.postDismissEvent();
                            dismissAll();
                            dialog = DialogUtil.showClipboardInvalidDialog(supportActivity);
                            // Dismissing the dialog calls onDismiss(DialogInterface), which turns
                            // checks back on.
                            dialog.setOnDismissListener(ClipboardCommandManager.this);
                            reEnable = false;
                            ClipboardUtils.clearClipboard(act);
                        }
                    } finally {
                        if (reEnable) {
                            setDelayTaskEnabled(true);
                        }
                    }
                }

                @Override
                public void onHttpErrorResponse(int reqId, String url, int code, String msg) {
                    LogUtil.logInfoChunked("ClipboardCommand", url + "; code=" + code + "; errormsg=" + msg);
                    // On a network error, checks turn back on so a later check can try again.
                    setDelayTaskEnabled(true);
                }
            });
            return true;
        } else {
            // Non-matching text turns checks back on, subject to suppressed.
            setDelayTaskEnabled(true);
            return false;
        }
    }

    public final void reportPendingCommandBind() {
        // Called after a jump result and on LogInEvent; setting the field to null means each bind
        // is reported only once.
        if (UserSession.isLogin() && commandCodeBind != null) {
            InfoReportManager.getInstance().reportCommandCodeBind(commandCodeBind);
            commandCodeBind = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        suppressed = false;
        // Turns checks back on only when this manager's own dialog is no longer showing.
        if (this.dialog == null || !this.dialog.isShowing()) {
            setDelayTaskEnabled(true);
        }
    }

    public static class ClipboardDelayTask extends PriorityDialog {
        /**
         * Holds the owner weakly; stays null when the owner is null.
         */
        public WeakReference<ClipboardCommandManager> ownerRef = null;

        public ClipboardDelayTask(ClipboardCommandManager owner) {
            if (owner != null) {
                ownerRef = new WeakReference<>(owner);
            }
        }

        @Override
        public int getPriority() {
            return 3000;
        }
    }

    /******************************** 口令检测核心 *****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        // Reports bind info captured while the user was logged out.
        reportPendingCommandBind();
    }

    public final boolean isAppReady(Context mContext) {
        if (mContext == null) {
            return false;
        }

        // In the main process, readiness depends on SplashActivity having launched; other
        // processes are always ready, and a null context is never ready.
        if (ProcessUtil.isMainProcess(mContext)) { //非主进程不管
            return SplashActivity.isLaunched();
        } else {
            return true;
        }
    }

    public final void checkClipboardDelayed(final Activity activity) {
        // Nothing is scheduled unless the home privacy flag is set.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return;
        }

        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipboardText = ClipboardUtils.getClipboardText(activity);
                if (CommandCodeShareHelper.isNewShare(activity, clipboardText)) {
                    // Only new share text is forwarded, with the application context, which
                    // queryCommand later uses to clear the clipboard.
                    queryCommand(AppContext.getContext(), clipboardText);
                }
            }
        }, 100L);
    }

    public final void setDelayTaskEnabled(boolean enabled) {
        // Example: after a jump, suppressed is true, so setDelayTaskEnabled(true) still passes
        // false until onDismiss clears it.
        delayTask.setDialogShowing(enabled && !suppressed);
    }
}
