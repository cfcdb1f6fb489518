/*
 * Answers the web page's "appInfo" request with a JSON object under "env" that describes the app
 * and the display: app version, OS release, screen and window sizes run through pxToDp, safe-area
 * values, and notch and multi-tab flags. The fullScreen flag, fixed when the handler is built,
 * decides whether the window height also subtracts the status bar and action bar. The result is
 * copied into an org.json object and passed to JsBridge.respond with the message id. Any Throwable
 * raised along the way is rethrown unchanged through sneakyThrow.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.os.Build;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.multipletab.activity.MultipleTabActivity;

import app.view.ext.NumberExtKt;
import app.valdeno.RomPermissionManager;
import util.clock.SystemUtil2;
import app.util.ResourceUtil;
import util.ScreenUtils2;

public final class AppInfoHandler extends JsBridgeAction {

    /**
     * Fixed for the life of the handler, so every reply from one instance uses the same
     * window-height rule and the same "fullScreen" value.
     */
    public final boolean fullScreen;

    public AppInfoHandler(boolean fullScreen) {
        super();
        this.fullScreen = fullScreen;
    }

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        try {
            JSONObject envObject = new JSONObject();
            envObject.put("version", SystemUtil2.getAppVersionName());
            // There is no separator between the prefix and the release, so a release of "13" is
            // sent as "android13".
            envObject.put("system", "android" + Build.VERSION.RELEASE);

            envObject.put("screenWidth", NumberExtKt.pxToDp(ScreenUtils2.getScreenWidth()));
            // Window width is always the screen width; only the height differs between the two
            // modes.
            envObject.put("windowWidth", NumberExtKt.pxToDp(ScreenUtils2.getScreenWidth()));
            envObject.put("screenHeight", NumberExtKt.pxToDp(ScreenUtils2.getScreenHeight()));
            int windowHeight;
            // In full screen the whole height is the window.
            if (fullScreen) {
                windowHeight = NumberExtKt.pxToDp(ScreenUtils2.getFullScreenHeight());
            } else {
                // The subtraction is done in pixels before one pxToDp call. For example, 2400 px
                // full height, 80 px status bar and a 144 px action bar give pxToDp(2176).
                windowHeight = NumberExtKt.pxToDp(ScreenUtils2.getFullScreenHeight()
                        - ScreenUtils2.getStatusBarHeight()
                        - ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height));
            }
            envObject.put("windowHeight", windowHeight);
            envObject.put("fullScreen", fullScreen ? 1 : 0);
            envObject.put("safeAreaStatusBar", NumberExtKt.pxToDp(ScreenUtils2.getStatusBarHeight()));
            envObject.put("safeAreaNavigationBar", NumberExtKt.pxToDp(ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height)));
            // No bottom inset is measured, so this is always 0.
            envObject.put("safeAreaBottomOffset", 0);
            boolean isNotchScreen = false;
            // With a null activity the notch check is skipped and sent as 0. The instanceof test
            // below is also false for null, so "multipleTab" is 0 too.
            if (activity != null) {
                isNotchScreen = RomPermissionManager.getInstance().shouldHandle(activity);
            }
            envObject.put("notchScreen", isNotchScreen ? 1 : 0);
            envObject.put("multipleTab", activity instanceof MultipleTabActivity ? 1 : 0);

            JSONObject respObject = new JSONObject();
            respObject.put("env", envObject);
            if (jsBridge != null) {
                // The fastjson object is turned into a string and parsed again as an
                // org.json.JSONObject, because respond is given that type. A null message is
                // answered with id 0, and a null bridge sends no reply at all.
                jsBridge.respond(new org.json.JSONObject(respObject.toJSONString()), jsMessage != null ? jsMessage.id : 0);
            }
        } catch (Throwable t) {
            // This also carries the checked exception from the org.json constructor above out of
            // the method without wrapping it.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getActionName() {
        // The page sends this name to reach the handler.
        return "appInfo";
    }

    // 不经包装地原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns. The RuntimeException return type only lets a caller write
        // "throw sneakyThrow(t)", so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
