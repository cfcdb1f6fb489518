package app.jsbridge;

import android.webkit.WebView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
}
