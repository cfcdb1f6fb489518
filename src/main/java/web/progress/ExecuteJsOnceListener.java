/*
 * Runs the painted-egg JavaScript notification only once, on the first page-load completion. Each
 * later completion is ignored.
 */
package web.progress;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;

/**
 * 只执行一次js的listener
 */
public class ExecuteJsOnceListener extends WebProgressAdapter {

    public int mFlag;
    public boolean executed = false;

    public ExecuteJsOnceListener(boolean flag) {
        // The boolean is kept as 1 or 0, because that int is what the JavaScript call is given.
        mFlag = flag ? 1 : 0;
    }

    @Override
    public void onProgressCompleted(WebView view, String url) {
        super.onProgressCompleted(view, url);
        if (!executed) {
            // Posting to the main looper makes the JavaScript call run on the UI thread, whatever
            // thread delivers the callback.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ExecuteJsUtil.notifyPaintedEggResult(view, mFlag);
                }
            });
            // The flag is set right after posting, before the runnable runs, so a second
            // completion that arrives in the meantime posts nothing.
            executed = true;
        }
    }
}
