/*
 * Bridges native events into a WebView page by building strings of the form "javascript:(window.f
 * && window.f(args))" and running them. Most notify methods fix a page function name and argument
 * shape, then pass through callJs, callJsWithMode and executeJs, which calls buildJsCall to quote,
 * escape or JSON-encode each argument. Execution only happens on the main thread; calls from other
 * threads are dropped and a null WebView is reported through FeedbackLog. canExitWebView takes a
 * separate path, evaluating a probe script whose result comes back through a callback. The build
 * methods return script text without running it.
 */
package com.netease.yanxuan.common.talnolor.util.webView;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.module.base.webview.WebViewViewHolder;
import com.netease.yanxuan.module.userpage.member.model.StudentDataPickModel;
import com.netease.yanxuan.module.userpage.member.model.StudentImagePickModel;
import com.netease.yanxuan.module.userpage.personal.model.FaceRecognitionJsResult;
import com.netease.talnolor.share.ShareUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ExecuteJsUtil {

    /**
     * notifyShareClick forwards only these share types; any other value is dropped there. It is a
     * plain mutable list, so entries added at runtime also pass that check.
     */
    public static final List<Integer> validShareTypes = new ArrayList<Integer>() {
        {
            add(0);
            add(1);
            add(2);
            add(5);
            add(6);
            add(7);
            add(8);
            add(99);
        }
    };


    /**
     * The page receives 1 for success and 2 for failure.
     */
    public static void notifyPayResult(@NonNull final WebView webView, boolean success) {
        ExecuteJsUtil.callJs(webView, "onPayResult", success ? 1 : 2);
    }

    public static void notifyRefreshTriggered(final WebView webView) {
        ExecuteJsUtil.callJs(webView, "onRefreshTriggered");
    }

    /**
     * When msg is null or empty, the page function gets only result, so its second parameter is
     * undefined rather than an empty string.
     */
    public static void notifyReportActResult(final WebView webView, int result, @Nullable String msg) {
        if (TextUtils.isEmpty(msg)) {
            ExecuteJsUtil.callJs(webView, "nejOnReportActResult", result);
        } else {
            ExecuteJsUtil.callJs(webView, "nejOnReportActResult", result, msg);
        }
    }

    public static void notifyRightClick(final WebView webView) {
        ExecuteJsUtil.callJs(webView, "onRightClick");
    }

    /**
     * The result is sent as a string, so the page sees "0" in quotes, not the number 0.
     */
    public static void notifySetUserInfoResult(@NonNull final WebView webView, int result) {
        ExecuteJsUtil.callJs(webView, "onSetUserInfoResult", String.valueOf(result));
    }

    /**
     * Only types in validShareTypes reach the page; for example 3 is ignored. Both arguments go
     * out as strings.
     */
    public static void notifyShareClick(WebView webView, int shareType, String miniProgramCode) {
        if (webView == null) {
            return;
        }
        if (validShareTypes.contains(shareType)) {
            ExecuteJsUtil.callJs(webView, "onShareClick", String.valueOf(shareType), miniProgramCode);
        }
    }

    /**
     * shareType is passed as given, while the second argument is a platform id resolved from type
     * and subType through ShareUtil. The page receives (shareType, platform, code, path).
     */
    public static void notifyShareResult(WebView webView, int shareType, String type, int subType, String code, int path) {
        if (webView == null) {
            return;
        }
        String shareTypeName = ShareUtil.getShareTypeName(type, subType);
        int platform = ShareUtil.getPlatformIdForShareType(shareTypeName);
        ExecuteJsUtil.callJs(webView, "onShareResult", shareType, platform, code, path);
    }

    public static void notifyWebViewDidAppear(final WebView webView, boolean didAppear) {
        ExecuteJsUtil.callJs(webView, "onWebViewDidAppear", didAppear ? 1 : 0);
    }

    /**
     * Unlike notifyWebViewDidAppear, the int goes out unchanged instead of being mapped from a
     * boolean.
     */
    public static void notifyWebViewStatisticsDidAppear(final WebView webView, int didAppear) {
        ExecuteJsUtil.callJs(webView, "onWebViewStatisticsDidAppear", didAppear);
    }

    /**
     * The return value says only whether the probe was dispatched. It is false for a missing
     * holder or WebView (also reported), a call off the main thread or an exception, and true
     * otherwise. The page's answer arrives later in callback as the JSON text of the script
     * result, e.g. "true" or "false".
     */
    public static boolean canExitWebView(WebViewViewHolder holder, ValueCallback<String> callback) {
        if (holder == null || holder.getWebView() == null) {
            FeedbackLog.reportCrash("error: executeJsMethod webview is null. method name = beforeExitWebView");
            return false;
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return false;
        }
        try {
            // The probe returns true when window.NEJsbridge is absent or has no beforeExitWebView
            // function, so pages without the hook never block exit. Otherwise it returns whatever
            // that function returns.
            final String js = "function _canExit(){if(!window.NEJsbridge) return true;var func = window.NEJsbridge.beforeExitWebView; if (typeof func === 'function') {return func()} else {return true}};_canExit()";
            holder.getWebView().evaluateJavascript(js, callback);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * responseData goes through buildJsCall: a String is quoted and escaped, a boxed number or
     * boolean is inlined, and other objects are serialized to JSON.
     */
    public static void notifyJsCallback(final WebView webView, String callId, String responseId, Object responseData) {
        callJs(webView, "onJsCallback", callId, responseId, responseData);
    }

    public static void notifyLoginFailed(final WebView webView, String userdata) {
        notifyLoginResult(webView, 3, userdata);
    }

    /**
     * The state codes used by the callers below are 1 for succeeded, 3 for failed and 4 for
     * canceled. The state is sent as a string.
     */
    public static void notifyLoginResult(final WebView webView, int state, String userdata) {
        if (webView == null) {
            return;
        }
        ExecuteJsUtil.callJs(webView, "onLoginResult", String.valueOf(state), userdata);
    }

    public static void notifyLoginSucceeded(final WebView webView, String userdata) {
        notifyLoginResult(webView, 1, userdata);
    }

    /**
     * The null userdata reaches the page as undefined.
     */
    public static void notifyLoginCanceled(final WebView webView) {
        notifyLoginResult(webView, 4, null);
    }

    public static void notifyScrollToRecommendation(final WebView webView) {
        ExecuteJsUtil.callJs(webView, "nejScrollToRecommendation");
    }

    public static void notifyFaceRecognitionResult(final WebView webView, FaceRecognitionJsResult jsResult) {
        callJs(webView, "nejFaceRecognitionResult", jsResult);
    }

    public static void notifyNEJInitTouchSlop(final WebView webView, int touchSlop) {
        ExecuteJsUtil.callJs(webView, "onNEJInitTouchSlop", touchSlop);
    }

    /**
     * data becomes a single argument, so a null data produces f(undefined), not f().
     */
    public static void callJsByName(final WebView webView, String methodName, Object data) {
        callJs(webView, methodName, data);
    }

    public static void notifyPaintedEggResult(WebView webView, int status) {
        ExecuteJsUtil.callJs(webView, "onPaintedEggResult", status);
    }

    public static void notifyPayCompletedResult(@NonNull WebView webView, boolean success) {
        ExecuteJsUtil.callJs(webView, "onPayCompletedResult", success ? 1 : 2);
    }

    /**
     * This is the default path: delivery through loadUrl, with no result callback.
     */
    public static void callJs(final @NonNull WebView webView, @NonNull String methodName, Object... objects) {
        ExecuteJsUtil.callJsWithMode(webView, methodName, true, objects);
    }

    /**
     * When callInLoadUrl is false, delivery switches to evaluateJavascript; no callback is
     * supplied on this path either.
     */
    public static void callJsWithMode(final @NonNull WebView webView, @NonNull String methodName, boolean callInLoadUrl, Object... objects) {
        ExecuteJsUtil.executeJs(webView, methodName, callInLoadUrl, null, objects);
    }

    /**
     * WebView must be used on the UI thread, so calls from any other thread return without
     * running. The callback is only used in evaluateJavascript mode; loadUrl has no way to return
     * a result.
     */
    public static void executeJs(final @NonNull WebView webView, @NonNull String methodName, boolean callInLoadUrl, ValueCallback<String> callback, Object... objects) {
        if (webView == null) {
            FeedbackLog.reportCrash("error: executeJsMethod webview is null. method name = " + methodName);
            return;
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        // loadUrl treats the "javascript:" prefix as the URL scheme. evaluateJavascript reads the
        // same prefix as a JS statement label, so one string works in both modes.
        String js = buildJsCall(methodName, objects);
        try {
            if (callInLoadUrl) {
                webView.loadUrl(js);
            } else {
                webView.evaluateJavascript(js, callback);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 构造Js调用的string
     *
     * @param methodName 方法名
     * @param objects    参数, 字符串参数中的双引号、反斜杠及控制字符会被转义
     * @return js string
     */
    public static String buildJsCall(@NonNull String methodName, Object... objects) {
        // Arguments are joined with commas. Trace: buildJsCall("onShareClick", "1", null) gives
        // javascript:(window.onShareClick && window.onShareClick("1",undefined)). A null objects
        // array gives an empty argument list.
        StringBuilder params = new StringBuilder();
        if (objects != null) {
            boolean first = true;
            for (Object object : objects) {
                if (!first) {
                    params.append(",");
                }
                if (object == null) {
                    params.append("undefined");
                } else if (object instanceof String) {
                    params.append("\"");
                    params.append(escapeJsString((String) object));
                    params.append("\"");
                } else if (isPrimitive(object)) {
                    params.append(object);
                } else {
                    // Each % in the JSON is replaced with the JS escape \x25. Inside a string
                    // literal this evaluates back to %, but it keeps loadUrl from reading "%xx" as
                    // a URL escape.
                    params.append(JSON.toJSONString(object).replace("%", "\\x25"));
                }
                first = false;
            }
        }
        // The window.f && guard makes the call a no-op when the page has not defined f.
        return String.format(Locale.ENGLISH, "javascript:(window.%s && window.%s(%s))", methodName, methodName, params.toString());
    }

    /**
     * This only builds the script. Unlike notifyShareClick, it sends the platform id resolved from
     * param and typesIconH5 (as a string) instead of the raw share type, and it skips the
     * validShareTypes check.
     */
    public static String buildShareClickJs(String param, int typesIconH5, String miniProgramCode) {
        String type = ShareUtil.getShareTypeName(param, typesIconH5);
        int platform = ShareUtil.getPlatformIdForShareType(type);
        return buildJsCall("onShareClick", Integer.toString(platform), miniProgramCode);
    }

    /**
     * Uses the same platform lookup as notifyShareResult, but emits only resultCode and platform
     * as numbers; code and path are not included.
     */
    public static String buildShareResultJs(int resultCode, String type, int subtype) {
        String shareTypeName = ShareUtil.getShareTypeName(type, subtype);
        int platform = ShareUtil.getPlatformIdForShareType(shareTypeName);
        return buildJsCall("onShareResult", resultCode, platform);
    }

    /**
     * 判断参数是否可直接作为JS字面量输出
     *
     * @param value 参数
     * @return 是否为基本类型
     */
    public static boolean isPrimitive(@NonNull Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Float || value instanceof Double || value instanceof Boolean) {
            return true;
        }
        return false;
    }

    /**
     * A parameter from the page counts as empty when it is null, "" or the literal "undefined".
     */
    public static boolean isEmptyParam(String param) {
        return TextUtils.isEmpty(param) || isUndefined(param);
    }

    /**
     * null counts as undefined here, but "" does not, unlike isEmptyParam.
     */
    public static boolean isUndefined(String param) {
        return param == null || param.equals("undefined");
    }

    public static void notifyActivateCouponResult(@NonNull WebView webView, int result) {
        callJs(webView, "onActivateCouponResult", result);
    }

    public static void notifyCollectClick(WebView webView, int isFollow) {
        // The value is inverted: isFollow 1 sends 0, and any other value, including 0 or 2, sends
        // 1.
        callJs(webView, "onCollectClick", isFollow == 1 ? 0 : 1);
    }

    /**
     * A null result sends nothing to the page.
     */
    public static void notifyPickerResult(WebView webView, StudentDataPickModel result) {
        if (result != null) {
            callJs(webView, "onPickerResult", result);
        }
    }

    public static void notifyValidPayMethod(@NonNull final WebView webView, String validPayMethodState) {
        callJs(webView, "onGetValidPayMethod", validPayMethodState);
    }

    /**
     * Unlike the other notifiers, this one runs through evaluateJavascript. A null result sends
     * nothing.
     */
    public static void notifyImagePickResult(WebView webView, StudentImagePickModel result) {
        if (result != null) {
            callJsWithMode(webView, "onImagePickResult", false, result);
        }
    }

    /**
     * 转义js字符串中的双引号、反斜杠及控制字符
     */
    public static String escapeJsString(String string) {
        // null and "" both yield "", so buildJsCall emits "" for an empty string argument.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(string.length() + 16);
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                // % gets the same \x25 treatment as in the JSON branch, for the loadUrl path.
                case '%':
                    sb.append("\\x25");
                    break;
                // U+2028 and U+2029 end lines inside string literals in older JS engines, so left
                // raw they would break the generated call.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
