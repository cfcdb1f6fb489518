/*
 * Runs the painted-egg notification script once, on the main thread, after the first completed
 * page load reported to this listener.
 */
package app.webview.chrome.callback;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;

/**
 * JavaScript 脚本执行监听
 */
public class JsExecuteProgressListener extends EmptyProgressListener {

    public int cacheMode = 0;
    public boolean executed = false;

    public JsExecuteProgressListener(boolean enableWebViewTester) {
        // cacheMode is 1 when the tester is enabled and 0 otherwise, and is passed on to the
        // script call.
        cacheMode = enableWebViewTester ? 1 : 0;
    }

    @Override
    public void onProgressCompleted(final WebView view, String url) {
        super.onProgressCompleted(view, url);
        // 仅在首次加载完成时执行一次
        if (!executed) {
            // The post runs the script after the current callback returns. executed is set
            // straight away, so a second completion arriving before the post runs does not queue
            // another call.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ExecuteJsUtil.notifyPaintedEggResult(view, cacheMode);
                }
            });
            executed = true;
        }
    }
}
