/*
 * Base of the activity popup displayer: it owns a weak reference to the page container, a priority
 * handler, the trigger config and the transparent web view window that shows the popup. doShow
 * checks, in order, suppression, the container, that its activity is on top and is an
 * AppCompatActivity, and that no popup fragment is already showing. It then creates or reuses the
 * window and loads the url. Listener callbacks update suppression: a successful result sets it and
 * a dismiss clears it, while reset tears down the window and the container.
 */
package com.netease.yanxuan.module.activitydlg.others;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.statistics.apm.H5DlgFailedModel;

import jsbridge2.JsBridgeManager;
import dialog2.PriorityDialog;
import popup.ActivityHolder;
import popup4.WebPopup;
import popup4.WebPopupListener;

import java.lang.ref.WeakReference;

/**
 * 拉活弹窗展示基类
 */
public class BaseActivityDialogDisplayer implements PopupWindow.OnDismissListener, WebPopupListener {
    /* 弹窗依附的容器 */
    public WeakReference<ActivityHolder> containerRef = null;
    /* 控制优先级和并联展示 */
    public DisplayerPriority priorityHandler = null;
    /* 拉活弹窗配置 */
    public ActivityDialogConfig activityDialogConfig;
    //标记弹窗是否压制，压制的情况下不用再弹窗了
    public boolean suppressed;
    /* WebView视图 */
    public TransWebViewWindow transWebView;
    /**
     * Set only when doShow creates a new window.
     */
    public int displayType;

    public BaseActivityDialogDisplayer() {
        // initConfig runs before priorityHandler is created, so an override of initConfig must not
        // use priorityHandler.
        initConfig();
        priorityHandler = new DisplayerPriority(this);
    }

    /**
     * 清除当前弹窗标识
     */
    public void reset() {
        containerRef = null;
        if (transWebView != null) {
            transWebView.dismiss();
        }
        // The priority handler gets true here, while showInternal passes false after starting a
        // request.
        priorityHandler.setDialogShowing(true);
    }

    /**
     * 强制关闭依附于该 Activity 的弹窗
     */
    public boolean dismissForActivity(Activity activity) {
        // Resets only when the given activity is the one hosting the current container; a cleared
        // weak reference counts as no match.
        if (activity != null && containerRef != null && containerRef.get() != null && activity == containerRef.get().getActivity()) {
            reset();
            return true;
        }
        return false;
    }

    /**
     * 记录错误原因
     */
    public void recordFailure(String code, String message) {
        // The code and message go both to the traffic monitor and to APM.
        H5DlgFailedModel model = new H5DlgFailedModel();
        model.code = code;
        model.msg = message;
        // 失败上报
        TrafficMonitor.getInstance().record(model);
        // 记录到 APM
        H5DlgFailedModel.apmRecord(model);
    }

    @Override
    public void onUrlIntercepted(WebView view, String url) {
        reset();
    }

    @Override
    public void onDismiss() {
        // Clearing suppression also clears the shared ActivityDialogFlag, so the next doShow may
        // show again.
        setSuppressed(false);
        transWebView = null;
        priorityHandler.setDialogShowing(true);
    }

    @Override
    public void onWebViewReady(YXWebView view, JsBridgeManager jsBridgeManager) {
        // do nothing
    }

    @Override
    public void onResult(String json, boolean result) {
        if (result) {
            // A failed result leaves suppression unchanged.
            setSuppressed(true);
        }
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        // Keeps the process-wide flag in step with this field.
        ActivityDialogFlag.getInstance().setShown(this.suppressed);
    }


    public boolean isSuppressed() {
        return this.suppressed;
    }

    public boolean isShowing() {
        if (containerRef != null) {
            // With a container set, it must still be alive and visible; without one, only the
            // priority handler decides.
            return containerRef.get() != null && containerRef.get().isVisibleNow() && priorityHandler.isEnabled();
        }
        return priorityHandler.isEnabled();
    }

    /**
     * 执行页面加载加载
     *
     * @param url        加载的页面
     * @param type       页面类型
     * @param hasPopHost 是否有H5 拦截器
     */
    public boolean doShow(String url, int type, boolean hasPopHost) {
        if (isSuppressed()) {
            return false;
        }

        final ActivityHolder container = getContainer();
        if (container == null) {
            LogUtil.logInfoChunked("BaseActivityDialogDisplayer", "doShowActivityDialog container == null");
            return false;
        }
        final Activity activity = container.getActivity();
        // The popup is attached only to the activity currently on top.
        if (activity == null || AppContext.getTopActivity() != activity) {
            LogUtil.logInfoChunked("BaseActivityDialogDisplayer", "doShowActivityDialog container's activity is null or inactive");
            return false;
        }
        if (!(activity instanceof AppCompatActivity)) {
            return false;
        }
        if (transWebView != null && transWebView.isFragmentShowing()) {
            LogUtil.logDebugNoThrowable("BaseActivityDialogDisplayer", "mTransView is showing");
            return false;
        }
        // An existing window is reused unless it already has a parent; a newly created one records
        // the type in displayType.
        if (transWebView == null || transWebView.getParent() != null) {
            this.displayType = type;
            transWebView = TransWebViewWindow.createWithMode((AppCompatActivity) activity, container, false, this, false, type);
        }
        WebPopup popupHost = createPopupHost(activity);
        if (hasPopHost) {
            // Because the base createPopupHost returns null, hasPopHost true always fails here
            // with code "4" unless a subclass supplies a host.
            if (popupHost == null) {
                recordFailure("4", "");
                return false;
            }
            transWebView.loadWithController(url, popupHost);
        } else {
            transWebView.loadUrl(url);
        }
        return true;
    }

    /**
     * 子类可提供 H5 弹窗宿主
     */
    public WebPopup createPopupHost(Activity activity) {
        // Subclasses override this to supply the host used by loadWithController.
        return null;
    }


    public void initConfig() {
        this.activityDialogConfig = new ActivityDialogConfig();
    }

    /* 页面容器 */
    public ActivityHolder getContainer() {
        if (containerRef != null) {
            return containerRef.get();
        }
        return null;
    }

    public boolean show(String url, int type) {
        // Loads the url directly, without a popup host.
        return doShow(url, type, false);
    }

    public static class DisplayerPriority extends PriorityDialog {
        /**
         * Weak, so the priority handler does not keep the displayer alive.
         */
        public WeakReference<BaseActivityDialogDisplayer> dismissRef = null;

        public DisplayerPriority(BaseActivityDialogDisplayer dismisser) {
            if (dismisser != null) {
                dismissRef = new WeakReference<>(dismisser);
            }
        }


        @Override
        public int getPriority() {
            // Fixed priority reported to PriorityDialog.
            return 1000;
        }
    }
}
