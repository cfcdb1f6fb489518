package jsbridge;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends native messages to the page's JS: one payload to one web view, or an event to every page
 * that listens for it.
 */
public class BridgeUtils {

    /** Hands the payload to the page's jsonRPC receiver. */
    public static void executeJs(WebView webView, JSONObject payload) {
        webView.evaluateJavascript("javascript:window.jsonRPC.onMessage(" + payload + ")", null);
    }

    /** Sends the event with its data to every open page that added a listener for it. */
    public static void sendEventBroadcast(String event, Map<String, Object> data) {
        for (DefaultNativeBridge bridge : DefaultNativeBridge.bridges) {
            bridge.sendEvent(event, data);
        }
    }
}
