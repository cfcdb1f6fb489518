/*
 * Holds the shared state for showing a web popup window over a container screen. That state is a
 * weak container reference, the current TransWebViewWindow, a shown flag and a priority helper
 * whose switch is turned on again whenever the popup is removed. doShow creates or reuses the
 * window for the container's activity and loads the URL. The window reports back through onResult,
 * onUrlIntercepted and onDismiss. canShow gates new requests on container visibility and the
 * helper's enabled state.
 */
package activitydialog.display;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.activitydlg.others.ActivityDialogConfig;
import com.netease.talnolor.statistics.apm.H5DlgFailedModel;

import activitydialog.DialogContainer;
import popup4.WebPopupListener;
import com.netease.yanxuan.application.AppContext;
import app.feedback.dlgpriority.DlgPriorityBase;
import app.feedback.log.NetFeedbackUploader;
import app.util3.LogUtils2;
import jsbridge2.JsBridgeManager;

import java.lang.ref.WeakReference;

/**
 * 活动弹窗触发基本实现例如加载的url
 */
public class BaseActivityDialogDisplayer implements PopupWindow.OnDismissListener, WebPopupListener {

    //容器弱引用
    public WeakReference<DialogContainer> containerRef = null;
    /**
     * This flag is set true when the window reports it is showing and false in onDismiss; doShow
     * refuses while it is true.
     */
    public boolean shown;
    /**
     * Created in the constructor, so the methods that switch it on and off may use it without a
     * null check.
     */
    public DefaultDisplayPriority dismissHelper = null;

    public static class DefaultDisplayPriority extends DlgPriorityBase {
        public DefaultDisplayPriority(BaseActivityDialogDisplayer displayer) {
            WeakReference<BaseActivityDialogDisplayer> reference = null;
            if (displayer != null) {
                reference = new WeakReference<>(displayer);
            }
        }

        @Override
        public int getDlgPriority() {
            return 1000;
        }
    }

    /**
     * 移除弹窗
     */
    public void dismissWindow() {
        // The container is dropped and the helper switch is turned on even when no window exists.
        containerRef = null;
        if (window != null) {
            window.dismiss();
        }
        dismissHelper.setDlgSwitch(true);
    }

    @Override
    public void onWebViewReady(YXWebView webView, JsBridgeManager handler) {
    }

    @Override
    public void onUrlIntercepted(WebView webView, String url) {
        // Any URL the window intercepts closes the popup.
        dismissWindow();
    }

    @Override
    public void onResult(String url, boolean isShowing) {
        if (isShowing) {
            setShown(true);
        }
    }

    /**
     * 获取容器
     *
     * @return
     */
    public DialogContainer getContainer() {
        if (containerRef != null) {
            return containerRef.get();
        }
        return null;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean dismissIfActive(Activity curActivity) {
        // The popup is closed only when the given activity is the one hosting the container. It
        // returns true in that case, so a caller can tell whether anything was dismissed.
        if (curActivity != null && containerRef != null && containerRef.get() != null) {
            if (curActivity == containerRef.get().getActivity()) {
                dismissWindow();
                return true;
            }
        }
        return false;
    }

    /**
     * 数据加载失败
     */
    public void reportFailure(String code, String msg) {
        // The failure is both uploaded as feedback and recorded for APM.
        H5DlgFailedModel failedModel = new H5DlgFailedModel();
        failedModel.code = code;
        failedModel.msg = msg;
        NetFeedbackUploader.getInstance().reportAnnotated(failedModel);
        H5DlgFailedModel.apmRecord(failedModel);
    }

    public TransWebViewWindow window = null;
    /**
     * This records the showWay that the current window was created with.
     */
    public int windowType = 0;
    public ActivityDialogConfig config;

    public void setShown(boolean param) {
        shown = param;
    }

    /**
     * 是否满足弹窗的基本条件
     *
     * @return
     */
    public boolean canShow() {
        // With no container set, only the helper decides. With one set, its referent must still
        // exist and be visible as well.
        if (containerRef != null) {
            return containerRef.get() != null && containerRef.get().isVisibleNow() && dismissHelper.isEnabled();
        } else {
            return dismissHelper.isEnabled();
        }
    }

    /**
     * 显示弹窗
     *
     * @param url     地址
     * @param showWay 显示方式
     * @return
     */
    public boolean doShow(String url, int showWay) {
        // To show, every check below must hold: nothing is showing, the container is alive, its
        // activity is the foreground one and is an AppCompatActivity, and no window fragment is
        // showing. An activity that is not an AppCompatActivity falls through to false without a
        // log.
        if (isShown()) {
            return false;
        }
        DialogContainer container = getContainer();
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null && AppContext.getCurrentActivity() == activity) {
                boolean result;
                if (activity instanceof AppCompatActivity) {
                    if (window != null && window.isFragmentShowing()) {
                        result = false;
                        LogUtils2.debug("BaseActivityDialogDisplayer", "mTransView is showing");
                    } else {
                        result = true;
                    }

                    if (result) {
                        // A new window is created when none exists or the existing one has a
                        // parent; otherwise the existing window only loads the new URL.
                        if (window == null || window.getParent() != null) {
                            windowType = showWay;
                            window = TransWebViewWindow.createWithMode((AppCompatActivity) activity,
                                    container, false, this, false, showWay);
                        }
                        window.loadUrl(url);
                    }
                    return result;
                }
            } else {
                LogUtils2.info("BaseActivityDialogDisplayer", "doShowActivityDialog container's activity is null or inactive");
            }
        } else {
            LogUtils2.info("BaseActivityDialogDisplayer", "doShowActivityDialog container == null");
        }
        return false;
    }

    public void initConfig() {
        config = new ActivityDialogConfig();
    }

    public BaseActivityDialogDisplayer() {
        // config is built before the helper; both must exist before any trigger or dismissal uses
        // them.
        this.initConfig();
        dismissHelper = new DefaultDisplayPriority(this);
    }

    @Override
    public void onDismiss() {
        setShown(false);
        // Dropping the window makes the next doShow create a new one.
        window = null;
        dismissHelper.setDlgSwitch(true);
    }
}
