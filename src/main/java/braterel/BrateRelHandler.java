/*
 * Connects a web popup to the sharing flow. The constructor registers the handler weakly with the
 * ShareEggManager singleton, onWebViewReady installs share and coupon JS handlers and keeps the
 * web view weakly, and the share callbacks report outcomes back into that web view through
 * ExecuteJsUtil. Setters must run before the callbacks that read their fields: setHandlerCallback
 * before onWebViewReady, setWindow before any dismissal, and setEggKeyword before onResult if the
 * egg is to be tracked.
 */
package braterel;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ActivateCouponHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.httptask.search.KeywordEggVOV2;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.qiyukf.unicorn.R;

import app.search.track.SearchTracker;
import app.track.TrackEvents;
import app.util.KeyboardUtil;
import app.util.ToastUtils;
import jsbridge2.JsBridgeManager;
import popup4.WebPopupListener;
import toast.Toaster;

import java.lang.ref.WeakReference;

/**
 * 分享彩蛋弹窗
 */
public class BrateRelHandler implements WebPopupListener, ShareListener {
    /**
     * The weak references keep this handler from holding the activity and web view alive; each use
     * reads them again and stops on null.
     */
    public WeakReference<Activity> activityRef;
    public TransWebViewWindow window;
    public KeywordEggVOV2 keywordEgg;
    public String keyword;
    public ActivateCouponHandler.ActivateCouponListener handlerCallback;
    public DismissListener dismissListener;
    public WeakReference<WebView> webViewRef;

    public BrateRelHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // The manager holds a single handler, so constructing another handler replaces any earlier
        // registration.
        ShareEggManager.getInstance().setHandler(this);
    }

    @Override
    public void onResult(String s, boolean b) {
        // The event is reported only for a true result while the manager is enabled; any other
        // combination closes the window and passes true to setDialogShowing.
        if (b && ShareEggManager.getInstance().isEnabled()) {
            Activity activity = activityRef.get();
            if (activity != null) {
                KeyboardUtil.hideKeyboard(activity);
                InfoReportManager.getInstance().reportEvent(s);
                ShareEggManager.getInstance().postDismissEvent();
                if (keywordEgg != null) {
                    SearchTracker.showOldegg(keywordEgg.extra);
                }
            } else {
                // The activity has already been collected, so nothing is reported and only the
                // showing flag is set.
                ShareEggManager.getInstance().setDialogShowing(true);
            }
        } else {
            dismissWindow();
            ShareEggManager.getInstance().setDialogShowing(true);
        }

    }

    @Override
    public void onUrlIntercepted(WebView webView, String s) {

    }

    @Override
    public void onWebViewReady(YXWebView yxWebView, JsBridgeManager jsBridgeManager) {
        jsBridgeManager.addHandler(new ShareJsHandler(this, null, null));
        // handlerCallback is read at this moment, so a callback set after this call never reaches
        // the coupon handler.
        jsBridgeManager.addHandler(new ActivateCouponHandler(handlerCallback));
        webViewRef = new WeakReference<>(yxWebView);
    }

    public void dismissWindow() {
        // window is dereferenced without a check, so setWindow must have been called before this
        // runs.
        window.dismiss();
    }

    public void setWindow(TransWebViewWindow window) {
        this.window = window;
    }

    public void setEggKeyword(KeywordEggVOV2 eggKeyword, final String keyword) {
        this.keywordEgg = eggKeyword;
        this.keyword = keyword;
    }

    public void cancelBonus() {
        ShareEggManager.getInstance().setDialogShowing(false);
    }

    @Override
    public void onDismiss() {
        ShareEggManager.getInstance().setDialogShowing(true);
        if (dismissListener != null) {
            dismissListener.onSearchBonusDismiss();
        }
    }

    public void setHandlerCallback(ActivateCouponHandler.ActivateCouponListener handlerCallback) {
        this.handlerCallback = handlerCallback;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onShareBtnClicked(String name, int shareCode, String actId, ShareFrom shareBtnFrom) {
        // Clicks before onWebViewReady, or after the web view has been collected, are ignored, and
        // the tracking call at the end is skipped too.
        if (null == webViewRef) {
            return;
        }
        WebView webView = webViewRef.get();
        if (null == webView) {
            return;
        }
        String shareName = ShareUtil.getShareTypeName(name, shareCode);
        if (!TextUtils.isEmpty(shareName)) {
            ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(shareName), actId);
        } else {
            // A share name that resolves to empty falls back to the fixed platform id 99.
            ExecuteJsUtil.notifyShareClick(webView, 99, actId);
        }
        TrackEvents.shareWithShareUtil(name, shareCode, false);
    }

    @Override
    public void onShareSuccess(String name, int shareCode, String actId, int platformId) {
        // Tracking and the toast run before the web view checks, so they happen even when the page
        // is gone.
        TrackEvents.shareWithShareUtil(name, shareCode, true);
        Toaster.showResId(R.string.share_success);
        if (null == webViewRef) {
            return;
        }
        WebView webView = webViewRef.get();
        if (null == webView) {
            return;
        }
        // The result flag is 1 here and 0 on failure; the last argument carries the platform id on
        // success and the error value on failure.
        ExecuteJsUtil.notifyShareResult(webView, 1, name, shareCode, actId, platformId);
    }

    @Override
    public void onShareFailed(String name, int shareCode, String actId, int error, int errorCode, String errorMsg) {
        ToastUtils.showRes(R.string.share_failure);
        if (null == webViewRef) {
            return;
        }
        WebView webView = webViewRef.get();
        if (null == webView) {
            return;
        }
        ExecuteJsUtil.notifyShareResult(webView, 0, name, shareCode, actId, error);
    }

    public interface DismissListener {
        void onSearchBonusDismiss();
    }
}
