/*
 * Drives a search bonus web popup: once its web view is ready, share and coupon activation
 * handlers go on the bridge and the view is kept weakly. Share callbacks then report to the page
 * script and statistics. onResult either closes the window or goes on with reporting. The shared
 * manager's dialog switch is turned off by disableBonus and back on by onDismiss and the early
 * exits in onResult. Activity and web view are weak references, so each use checks they are still
 * there.
 */
package search.bonus;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.yanxuan.R;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ActivateCouponHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.httptask.search.KeywordEggVOV2;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.search.track.SearchTracker;
import app.statistics.StatEvents;
import app.util3.KeyboardUtil;
import app.util3.ToastUtil2;
import com.netease.talnolor.share.listener.ShareListener;
import jsbridge2.JsBridgeManager;
import popup4.WebPopupListener;

import java.lang.ref.WeakReference;

public class SearchBonusShareHandler implements WebPopupListener, ShareListener {
    public KeywordEggVOV2 keywordEgg;
    public TransWebViewWindow window;
    public DismissListener dismissListener;
    public WeakReference<WebView> webViewRef;
    public ActivateCouponHandler.ActivateCouponListener couponResultListener;
    public WeakReference<Activity> activityRef;

    /**
     * Registers with the shared manager on construction; the activity is held weakly, so this
     * handler does not keep it reachable.
     */
    public SearchBonusShareHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
        SearchBonusManager.getInstance().register(this);
    }

    public void dismissWindow() {
        // Needs setWindow first, since window is used without a null check.
        window.dismiss();
    }

    @Override
    public void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager) {
        // Both handlers are added on every ready call; the coupon handler gets whatever listener
        // setResultListener stored earlier, so that setter has to run before the view is ready.
        ShareJsHandler shareJsHandler = new ShareJsHandler(this, null, null);
        jsBridgeManager.addHandler(shareJsHandler);
        jsBridgeManager.addHandler(new ActivateCouponHandler(couponResultListener));
        webViewRef = new WeakReference<>(webView);
    }

    @Override
    public void onResult(String currentTabTag, boolean isSuccess) {
        // A failed result or a disabled manager closes the window and turns dialogs back on
        // without any reporting.
        if (!isSuccess || !SearchBonusManager.getInstance().isEnabled()) {
            dismissWindow();
            SearchBonusManager.getInstance().setDlgSwitch(true);
            return;
        }
        final Activity activity = activityRef.get();
        // If the activity is gone, dialogs are turned back on but the window is left open.
        if (activity == null) {
            SearchBonusManager.getInstance().setDlgSwitch(true);
            return;
        }
        KeyboardUtil.hideActivityKeyboard(activity);
        InfoReportManager.getInstance().reportEvent(currentTabTag);
        SearchBonusManager.getInstance().postDismissEvent();
        if (keywordEgg != null) {
            SearchTracker.showOldegg(keywordEgg.extra);
        }
    }

    /**
     * Switches dialogs off. onDismiss and the early returns in onResult switch them back
     * on.
     */
    public void disableBonus() {
        SearchBonusManager.getInstance().setDlgSwitch(false);
    }

    @Override
    public void onUrlIntercepted(WebView view, String url) {

    }

    public void setResultListener(ActivateCouponHandler.ActivateCouponListener resultHandler) {
        this.couponResultListener = resultHandler;
    }

    public void setKeywordEgg(KeywordEggVOV2 keywordEgg, String keyword) {
        this.keywordEgg = keywordEgg;
    }

    public interface DismissListener {
        void onSearchBonusDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setWindow(TransWebViewWindow window) {
        this.window = window;
    }

    @Override
    public void onDismiss() {
        SearchBonusManager.getInstance().setDlgSwitch(true);
        if (dismissListener != null) {
            dismissListener.onSearchBonusDismiss();
        }
    }

    @Override
    public void onShareBtnClicked(String shareTag, int entry, String url, ShareFrom shareFrom) {
        WebView webView;
        // A share callback can come before onWebViewReady or after the view is freed; a missing
        // view ends the call, and then no statistics are reported.
        if (webViewRef == null || (webView = webViewRef.get()) == null) {
            return;
        }
        String channelIndex = StatisticsUtil.getChannelName(shareTag, entry);
        // A resolved channel name becomes its share type index; otherwise the fixed code 99 is
        // sent.
        if (!TextUtils.isEmpty(channelIndex)) {
            int channel = StatisticsUtil.getShareTypeIndex(channelIndex);
            ExecuteJsUtil.notifyShareClick(webView, channel, url);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, url);
        }
        StatEvents.reportShareByStats(shareTag, entry, false);
    }

    @Override
    public void onShareFailed(String shareTag, int entry, String url, int reason, int stCode, String platformError) {
        // The toast shows before the view check, so it appears even when the page can't be told.
        ToastUtil2.showShort(R.string.share_failure);
        WebView webView;
        if (webViewRef == null || (webView = webViewRef.get()) == null) {
            return;
        }
        // The page gets 0 here and 1 in onShareSuccess, with the same tag, entry, url and reason.
        ExecuteJsUtil.notifyShareResult(webView, 0, shareTag, entry, url, reason);
    }

    @Override
    public void onShareSuccess(String shareTag, int entry, String url, int reason) {
        // Unlike the failure path, success is counted in statistics, and that happens before the
        // view check.
        StatEvents.reportShareByStats(shareTag, entry, true);
        ToastUtil2.showShort(R.string.share_success);
        WebView webView;
        if (webViewRef == null || (webView = webViewRef.get()) == null) {
            return;
        }
        ExecuteJsUtil.notifyShareResult(webView, 1, shareTag, entry, url, reason);
    }
}
