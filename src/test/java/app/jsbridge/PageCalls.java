package app.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** A web page's side of the app's bridge in tests: its call as the page makes it (NEJsbridge2.invoke), and the answer. */
public final class PageCalls {

    private PageCalls() {
    }

    /** The page's call; the bridge's message waits behind the next frame. */
    public static void send(JsBridge bridge, int id, String method, String params) {
        bridge.invoke(id, method, params);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The page's call, then the result object of the bridge's answer to that call id. */
    public static JSONObject call(JsBridge bridge, WebView webView, int id, String method, String params) throws Exception {
        send(bridge, id, method, params);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "javascript:window.jsonRPC.onMessage(";
        assertTrue(script, script != null && script.startsWith(prefix));
        JSONObject answer = new JSONObject(script.substring(prefix.length(), script.length() - 1));
        assertEquals(id, answer.getInt("id"));
        return answer.getJSONObject("result");
    }

    /** The page in the last web view that the app made, as it calls the app: its bridge (tests run with Pages). */
    public static JsBridge lastPage() {
        return (JsBridge) shadowOf(lastWebView()).getJavascriptInterface("NEJsbridge2");
    }

    /** The last web view that the app made (a popup's, say); tests run with @Config(shadows = PageCalls.Pages.class). */
    public static YXWebView lastWebView() {
        return Pages.made.get(Pages.made.size() - 1);
    }

    /** Keeps each web view that the app makes, so that a test can speak as the page in it. */
    @Implements(YXWebView.class)
    public static class Pages extends ShadowWebView {
        static final List<YXWebView> made = new ArrayList<>();
        @RealObject
        YXWebView view;

        @Implementation
        public void init(Context context) {
            made.add(view);
            reflector(Init.class, view).init(context);
        }

        @ForType(YXWebView.class)
        interface Init {
            @Direct
            void init(Context context);
        }
    }
}
