/*
 * Decides whether a page's enter, return or leave action should open a popup chosen by the server,
 * then requests and shows it. tryTrigger runs the cooldown check first. prepareTrigger then
 * resolves the page URL and container and matches them against triggerConfig, and requestPopWindow
 * sends a TriggerPointRequest with this object as its callback. onHttpSuccessResponse picks the
 * popup for triggerAction and shows it through the base class, and the failure paths call reset.
 * pageUrl also serves as a busy marker: while it is set no new trigger starts, and reset clears
 * it, including on dismissal.
 */
package com.netease.yanxuan.module.activitydlg.others;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.httptask.config.TriggerPointConfig;
import com.netease.talnolor.httptask.home.triggerlist.TriggerListModel;
import com.netease.talnolor.httptask.home.triggerlist.TriggerPopWindowVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.talnolor.push.PushManager;

import popup.ActivityHolder;
import app.track.TrackEvents;
import app.trigger.TriggerPointRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 漏斗对话框显示逻辑
 */
public final class TriggerDialogDisplayer extends BaseActivityDialogDisplayer implements HttpCallback {
    public static TriggerDialogDisplayer instance = null;
    /**
     * Cooldown in milliseconds between RETURN popups. It is 120000 (two minutes) until
     * prepareTrigger replaces it with the matched page's limit.
     */
    public long timeLimit = 120000L;

    /**
     * Page of the trigger in progress. While it is non-empty, isInCooldown blocks every new
     * trigger until reset clears it.
     */
    public String pageUrl;
    public TriggerPageVO.TriggerAction triggerAction;

    public TriggerPointConfig triggerConfig;
    public TriggerPopWindowVO popWindow;
    /**
     * Wall-clock milliseconds of the last successful RETURN result. The starting value 0 lets the
     * first RETURN through at once.
     */
    public long lastReturnTime = 0;

    /**
     * Creates the instance on first call, checking again under the class lock before creating it.
     */
    public static TriggerDialogDisplayer getInstance() {
        if (instance == null) {
            synchronized (TriggerDialogDisplayer.class) {
                if (instance == null) {
                    instance = new TriggerDialogDisplayer();
                }
            }
        }
        return instance;
    }

    /**
     * @return 是否触发请求弹窗展示；false表示没有触发
     */
    public boolean trigger(String pageUrl, TriggerPageVO.TriggerAction action, BaseFragment fragment) {
        // Fragment entry point. No activity is passed, so the container comes from the fragment or
        // from the current activity.
        return tryTrigger(null, fragment, pageUrl, action);
    }

    public final boolean tryTrigger(BaseActivity activity, BaseFragment fragment, String page, TriggerPageVO.TriggerAction action) {
        // A blocked trigger returns here before any state is touched.
        if (isInCooldown(action)) {
            return false;
        }
        boolean success = false;
        List<String> eventList = new ArrayList<>();
        eventList.add(action.value);
        // prepareTrigger sets pageUrl and the container. Because && short-circuits,
        // requestPopWindow runs only when prepareTrigger matched a configured page.
        if (prepareTrigger(activity, fragment, page, action) && requestPopWindow(eventList)) {
            success = true;
        }
        // A sent request keeps pageUrl set, so further triggers wait for its response. Otherwise
        // reset clears what prepareTrigger stored.
        if (success) {
            priorityHandler.setDialogShowing(false);
        } else {
            reset();
        }

        return success;
    }

    @Override
    public void onUrlIntercepted(WebView webView, String url) {
    }

    public boolean hasTriggerPage(String pageUrl, TriggerPageVO.TriggerAction action) {
        // A match needs an exact page string and an action list that contains action.value. A null
        // config or a null pages list matches nothing.
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        if (triggerConfig != null && triggerConfig.pages != null) {
            for (TriggerPageVO pageVO: triggerConfig.pages) {
                boolean pageEqual = false;
                boolean actionEqual = false;
                if (!TextUtils.isEmpty(pageVO.getPage()) && TextUtils.equals(pageVO.getPage(), pageUrl)) {
                    pageEqual = true;
                }
                if (pageVO.getAction() != null && pageVO.getAction().contains(action.value)) {
                    actionEqual = true;
                }
                if (pageEqual && actionEqual) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        pageUrl = null;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        reset();
    }


    public final boolean isInCooldown(TriggerPageVO.TriggerAction action) {
        // Blocks while a trigger is in progress (pageUrl set), and for RETURN also until timeLimit
        // has passed since lastReturnTime. Example: with lastReturnTime 1,000,000 and timeLimit
        // 120,000, the next RETURN is allowed at 1,120,000 ms. Other actions skip the time check.
        return !(TextUtils.isEmpty(pageUrl) && (action != TriggerPageVO.TriggerAction.RETURN ||
                System.currentTimeMillis() >= (lastReturnTime + timeLimit)));
    }

    /**
     * 获取页面触发间隔
     */
    public long getPageTimeLimit(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return 0;
        }
        // This local variable shadows the field; prepareTrigger is the caller that stores the
        // result in the field.
        long timeLimit = 0;
        List<TriggerPageVO> pages = triggerConfig != null ? triggerConfig.pages : null;
        if (pages != null) {
            for (TriggerPageVO p: pages) {
                if (pageUrl.equals(p.getPage())) {
                    // Uses the first entry for this page. Limits are in seconds, and zero or less
                    // means 120. Example: 30 gives 30,000 ms, 0 gives 120,000 ms, and no matching
                    // entry gives 0.
                    timeLimit = p.getTimeLimit() <= 0 ? 120 : p.getTimeLimit();
                    timeLimit *= 1000L;
                    break;
                }
            }
        }
        return timeLimit;
    }

    public final boolean requestPopWindow(List<String> eventList) {
        boolean isValid = false;
        // isShowing() is true while this dialog may show (its priority handler is enabled). While a
        // higher dialog holds it off, no request is sent and false is returned, so tryTrigger resets.
        if (isShowing()) {
            // The response arrives in onHttpSuccessResponse or onHttpErrorResponse of this
            // instance, matched there by the request class name.
            new TriggerPointRequest(pageUrl, eventList).query(TriggerDialogDisplayer.this);
            isValid = true;
        }
        return isValid;
    }

    public final boolean prepareTrigger(BaseActivity activity, BaseFragment fragment,
                                        String pageUrl, TriggerPageVO.TriggerAction action) {
        // No trigger runs while the splash screen is in front.
        if (AppContext.getCurrentActivity() instanceof SplashActivity) {
            return false;
        }
        // Stored for selectPopWindow and recordReturnTime, which read it after the response
        // arrives.
        this.triggerAction = action;
        String tmpPage = null;
        if (fragment != null) {
            tmpPage = fragment.getPageUrl();
            this.containerRef = new WeakReference<>(fragment);
        }

        // The activity is used only when the fragment gave no page URL, and in that case it also
        // becomes the container.
        if (TextUtils.isEmpty(tmpPage) && activity != null) {
            tmpPage = activity.getPageUrl();
            this.containerRef = new WeakReference<>(activity);
        }

        // Falls back to the current activity only when no container is held yet. If that activity
        // is a BaseActivity, it also supplies the page URL.
        if (containerRef == null) {
            Activity curActivity = AppContext.getCurrentActivity();
            if (curActivity instanceof ActivityHolder) {
                containerRef = new WeakReference<>((ActivityHolder) AppContext.getCurrentActivity());
            }

            if (curActivity instanceof BaseActivity) {
                tmpPage = (((BaseActivity) curActivity).getPageUrl());
            }
        }

        // An explicit pageUrl argument wins over the URL derived from the container.
        if (TextUtils.isEmpty(pageUrl)) {
            this.pageUrl = tmpPage;
        } else {
            this.pageUrl = pageUrl;
        }
        // On a match, the page's limit replaces timeLimit, so later RETURN cooldowns use the limit
        // of the page prepared last.
        if (hasTriggerPage(this.pageUrl, this.triggerAction)) {
            timeLimit = getPageTimeLimit(this.pageUrl);
            return true;
        }
        return false;
    }

    public final void recordReturnTime() {
        // Only RETURN results start the cooldown that isInCooldown checks.
        if (triggerAction == TriggerPageVO.TriggerAction.RETURN) {
            lastReturnTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResult(String userObj, boolean isOk) {
        super.onResult(userObj, isOk);
        // On success, the stored popup is reported and tracked. When its tag is 1 and push is
        // enabled, state is cleared at once instead of waiting for onDismiss.
        if (isOk) {
            recordReturnTime();
            if (popWindow != null) {
                InfoReportManager.getInstance().reportPopClick(popWindow.getPopIdStr(), popWindow.getType());
                TrackEvents.showIndexReturnDialog(popWindow.getPopIdStr(), popWindow.getType(), popWindow.getTargetUrl());
                if (popWindow.getTag() == 1 && PushManager.isPushSwitcherEnable()) {
                    reset();
                }
            }
        } else {
            reset();
        }
    }

    @Override
    public void onHttpErrorResponse(int taskID, String method, int errorCode, String errorMessage) {
        // Responses for other request types are ignored.
        if (TextUtils.equals(method, TriggerPointRequest.class.getName())) {
            LogUtil.logInfoChunked("TriggerDialogDisplayer", "request error: " + method + " code=" + errorCode + "; errorMsg=" + errorMessage);
            reset();
        }
    }

    @Override
    public void onHttpSuccessResponse(int taskID, String method, Object returnObj) {
        if (TextUtils.equals(method, TriggerPointRequest.class.getName())) {
            boolean hasShow = false;
            try {
                ActivityHolder container = getContainer();
                // The container is checked again because it may have gone out of view while the
                // request ran.
                if (container != null && container.isVisibleNow() && returnObj instanceof TriggerListModel) {
                    hasShow = showPopWindow(container, selectPopWindow((TriggerListModel) returnObj));
                } else {
                    recordFailure("0", "");
                }
            } catch (Exception e) {
                LogUtil.reportException(e);
            } finally {
                // 弹窗已展示时保留状态，等待弹窗关闭后再重置
                if (!hasShow) {
                    reset();
                }
            }
            // Posted only after a popup was actually shown, outside the finally block.
            if (hasShow) {
                priorityHandler.postDismissEvent();
            }
        }
    }

    public void setTriggerConfig(TriggerPointConfig triggerPointConfig) {
        triggerConfig = triggerPointConfig;
    }

    public final boolean showPopWindow(ActivityHolder container, TriggerPopWindowVO pop) {
        // Stored even when null, replacing the previous popup that onResult reads.
        this.popWindow = pop;
        boolean hasShow = false;
        // With no popup or no target URL, nothing is shown and the caller resets.
        if (popWindow == null || TextUtils.isEmpty(popWindow.getTargetUrl())) {
            return hasShow;
        }

        // Only a BaseActivity host can show the popup. Other visible hosts record a failure, and a
        // hidden container returns false without recording one.
        if (container.isVisibleNow()) {
            if (container.getActivity() instanceof BaseActivity) {
                if (show(popWindow.getTargetUrl(), 1)) {
                    hasShow = true;
                }
            } else {
                recordFailure("0", "");
            }
        }
        return hasShow;
    }

    /**
     * 选择弹窗
     */
    public final TriggerPopWindowVO selectPopWindow(TriggerListModel triggerListModel) {
        // A null model, or an action with no branch, yields null, which showPopWindow treats as
        // nothing to show.
        if (triggerListModel == null) {
            return null;
        }
        TriggerPopWindowVO popWindowVO = null;
        switch (this.triggerAction) {
            case ENTER:
                popWindowVO = triggerListModel.getEnterPopWindow();
                break;
            case RETURN:
                popWindowVO = triggerListModel.getReturnPopWindow();
                break;
            case LEAVE:
                popWindowVO = triggerListModel.getLeavePopWindow();
                break;
            default:
                break;

        }
        return popWindowVO;
    }
}
