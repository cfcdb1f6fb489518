package app.preload;

import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.util.HandlerUtil;

/**
 * Entry point for warming up a WebView once the main thread has nothing else to do.
 */
public class WebViewPreloader {
    public static boolean loaded;

    public static void preload() {
        if (loaded) {
            return;
        }
        // The flag is set before posting, so repeated calls queue at most one idle task. Nothing
        // in this class resets it.
        loaded = true;
        HandlerUtil.addIdleHandler2(() -> createWebView());
    }

    // Creates a throwaway WebView once the main thread is idle; false removes the idle handler after one run.
    public static boolean createWebView() {
        new YXWebView(AppContext.getContext());
        return false;
    }
}
