/*
 * Reports JavaScript console errors as metrics and, once per instance, reports the page-load time
 * when progress first reaches 100. It extends ListenerChromeClient and calls super first, so
 * registered listeners receive each progress event before the timing report runs.
 */
package app.webview.chrome;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.netease.talnolor.abtest2.tester.XCacheAbTester;
import app.feedback.log.NetFeedbackUploader;
import app.jsbridge.JsBridge;
import app.metrics.report.MetricReporter;
import app.prefs.accessors.UserSession2;
import app.util3.LogUtils2;
import app.webview.chrome.callback.ProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 监听 JS 控制台错误并上报，页面首次加载完成时上报加载耗时
 */
public class JsErrorChromeClient extends ListenerChromeClient {
    public Context context;
    public JsBridge tracker;
    /**
     * Timing starts when the client is constructed, not when a URL is loaded, so the reported time
     * includes any delay before loading.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Zero means the load time has not been reported yet; once it is set, later 100% events are
     * ignored.
     */
    public long finishTime = 0L;

    public JsErrorChromeClient(Context context,
                               JsBridge tracker, ProgressListener callback, boolean enableWebViewTester) {
        super(enableWebViewTester);
        this.context = context;
        this.tracker = tracker;
        // Stored under the key "callback" next to the listener that the super constructor adds; a
        // null callback is rejected by addListener and nothing is registered.
        addListener("callback", callback);
    }

    public static void reportJsError(ConsoleMessage consoleMessage) {
        Map<String, Object> params = new HashMap<String, Object>(7);
        params.put("url", consoleMessage.sourceId());
        params.put("number", consoleMessage.lineNumber());
        params.put("errormsg", consoleMessage.message());
        params.put("userid", UserSession2.getUserId());
        MetricReporter.report("H5_JavaScript_Error", null, params);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only error-level messages with text count. Those whose lower-cased text starts with
        // "warning" are dropped, so "Warning: x is deprecated" is neither logged nor reported.
        if (consoleMessage != null
                && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR
                && !TextUtils.isEmpty(consoleMessage.message())) {
            // 忽略类似warning级别错误
            if (!consoleMessage.message().toLowerCase().startsWith("warning")) {
                LogUtils2.debugMessage("JavaScript异常" +
                        " message " + consoleMessage.message() +
                        " source " + consoleMessage.sourceId() +
                        " number " + consoleMessage.lineNumber());
                reportJsError(consoleMessage);
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    // 页面首次加载完成时记录并上报加载耗时
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // A null tracker turns this report off completely. Example: constructed at t=1000 ms, with
        // progress reaching 100 at t=3500 ms, finish is 2500 and is reported once.
        if (newProgress == 100 && tracker != null && finishTime == 0L) {
            finishTime = System.currentTimeMillis();
            String spend = String.format(Locale.CHINA, "url = %s; spend = %d", view.getUrl(), (finishTime - startTime));
            LogUtils2.info("WEBCACHE", spend);
            // report feedback to log
            long start = 0L, finish = finishTime - startTime, requestSize = 0L;
            int code = 200;
            // The type is webcache only when the A/B tester enables the cache, otherwise null;
            // start and request size are zero and the code is always 200.
            String feedbackType = XCacheAbTester.getInstance().isUseXCache() ? "webcache" : null;
            NetFeedbackUploader.getInstance().reportNetFeedback(view.getUrl(), null, start, finish, requestSize,
                    code, null, feedbackType, false, null, true);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
