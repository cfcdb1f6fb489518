/*
 * Connects a WebView page to native code. The object is registered in the page as NEJsbridge2, and
 * page calls to invoke or call become JSMessage objects posted to the supplied Handler. Native
 * replies go back by evaluating window.jsonRPC.onMessage with a JSON-RPC 2.0 envelope.
 * injectBridge runs the bundled jsbridge.js asset unless the page sent markNewJsBridge since the
 * previous injection. After release, incoming messages and outgoing scripts are dropped.
 */
package app.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.netease.jsbridge.JSMessage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import jsbridge.JsBridgeInjector;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge implements JsBridgeInjector {
    public Handler handler;
    public WebView webView;
    public boolean newBridgeMarked;
    public String bridgeScript;
    /**
     * Request ids whose replies respond wraps with JsPayloadWrapper; each id is removed once
     * answered, and release empties the map.
     */
    public HashMap<Integer, String> pendingRequests = new HashMap<>();

    public JsBridge(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
        this.webView.addJavascriptInterface(this, "NEJsbridge2");
    }

    @JavascriptInterface
    public void invoke(int id, String method, String data) {
        dispatchMessage(id, method, data);
    }

    @JavascriptInterface
    public void call(String method, String data) {
        // The page supplies no id here, so the current time in milliseconds, truncated to int,
        // serves as the message id.
        dispatchMessage((int) System.currentTimeMillis(), method, data);
    }

    /**
     * The message has what 1000 and the JSMessage as obj; the markNewJsBridge flag is set even
     * when the handler has been released.
     */
    public final void dispatchMessage(int id, String method, String data) {
        Message msg = Message.obtain();
        msg.what = 1000;
        msg.obj = new JSMessage(id, method, data);
        if (handler != null) {
            handler.sendMessage(msg);
        }
        if ("markNewJsBridge".equals(method)) {
            newBridgeMarked = true;
        }
    }

    /**
     * Lines are joined with no separator; on any read error the error is printed and whatever was
     * read so far, possibly an empty string, is returned.
     */
    public static String readBridgeScript(Context context) {
        StringBuffer buffer = new StringBuffer();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("jsbridge/jsbridge.js")));
            String line;
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public final void evaluateScript(String script) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:" + script, null);
        }
    }

    public void injectBridge(Context context) {
        if (!newBridgeMarked) {
            if (TextUtils.isEmpty(bridgeScript)) {
                bridgeScript = readBridgeScript(context);
            }
            evaluateScript(bridgeScript);
        }
        // Cleared on every call, so a later injection is skipped only if the page sends
        // markNewJsBridge again.
        newBridgeMarked = false;
    }

    /**
     * result.toString() must be JSON object text; otherwise the JSONException is printed and
     * nothing reaches the page.
     */
    public void respond(Object result, int id) {
        if (pendingRequests.containsKey(id)) {
            respondWrapped(result, id);
            pendingRequests.remove(id);
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("jsonrpc", "2.0");
                json.put("id", id);
                json.put("result", new JSONObject(result.toString()));
                evaluateScript("window.jsonRPC.onMessage(" + json.toString() + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void respondWrapped(Object result, int id) {
        try {
            JSONObject wrapped = JsPayloadWrapper.wrap(new JSONObject(result.toString()));
            JSONObject data = new JSONObject();
            data.put("jsonrpc", "2.0");
            data.put("id", id);
            data.put("result", wrapped);
            evaluateScript("window.jsonRPC.onMessage(" + data.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        handler = null;
        webView = null;
        pendingRequests.clear();
    }

}
