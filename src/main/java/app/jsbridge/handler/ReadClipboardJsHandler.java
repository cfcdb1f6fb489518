/*
 * Reads the current clipboard text through ClipboardUtils and answers the page's request with a
 * JSON object that holds the text under result. The reply is matched to the request by message.id.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.ClipboardUtils;
import webview.jsbridge.handler.JsApiHandler;

import java.util.HashMap;
import java.util.Map;

public class ReadClipboardJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejReadClipboard";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        String content = ClipboardUtils.getClipboardText(activity);
        // A null clipboard reading becomes an empty string, so the page still gets a result key,
        // for example {"result":""} when nothing has been copied.
        if (content == null) {
            content = "";
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("result", content);
        JSONObject res = new JSONObject(resultMap);
        jsBridge.respond(res, message.id);
    }
}
