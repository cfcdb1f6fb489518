/*
 * Keeps a process-wide table from bridge command names to handler classes, seeded with the
 * built-in commands when the class loads. A concrete bridge checks an incoming envelope with
 * checkValidity, builds a fresh handler for each call through createHandlerByCommand, and supplies
 * its own JsCallback through generateCallback. The table is shared by every bridge instance.
 */
package com.netease.epay.sdk.base.hybrid;

import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.handle.BankCardOcrHandler;
import com.netease.epay.sdk.base.hybrid.handle.BusinessResultHandler;
import com.netease.epay.sdk.base.hybrid.handle.GetDeviceInfoHandler;
import com.netease.epay.sdk.base.hybrid.handle.GetScreenshotHandler;
import com.netease.epay.sdk.base.hybrid.handle.OpenOuterAPPHandler;
import com.netease.epay.sdk.base.hybrid.handle.OpenWebViewHandler;
import com.netease.epay.sdk.base.hybrid.handle.SdkAddCardHandler;
import com.netease.epay.sdk.base.hybrid.handle.SdkLivenessScanHandler;
import com.netease.epay.sdk.base.hybrid.handle.SetClipboardHandler;
import com.netease.epay.sdk.base.hybrid.handle.SetPageClosePromptHandler;
import com.netease.epay.sdk.base.hybrid.handle.ShowToastHandler;
import com.netease.epay.sdk.base.hybrid.handle.TackIdPhotoHandler;
import com.netease.epay.sdk.base.hybrid.handle.UploadLogsHandler;
import com.netease.epay.sdk.base.util.ExceptionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's JS bridge: the command names that pages send, each with the class that handles it.
 * Registering a command that is already there replaces its class.
 */
public abstract class Hybrid {
    /**
     * Static, so a command added through any bridge applies to all of them.
     */
    private static final Map<String, Class<? extends HybridHandler>> handlerMap = new HashMap<>();

    static {
        // Runs once when Hybrid loads, before any later registration, so a later addHandlerType
        // with a built-in name replaces the built-in.
        addHandlerType("bankCardOcr", BankCardOcrHandler.class);
        addHandlerType("businessResult", BusinessResultHandler.class);
        addHandlerType("getDeviceInfo", GetDeviceInfoHandler.class);
        addHandlerType("getScreenshot", GetScreenshotHandler.class);
        addHandlerType("openOuterAPP", OpenOuterAPPHandler.class);
        addHandlerType("openWebView", OpenWebViewHandler.class);
        addHandlerType("sdkAddCard", SdkAddCardHandler.class);
        addHandlerType("sdkLivenessScan", SdkLivenessScanHandler.class);
        addHandlerType("setClipboard", SetClipboardHandler.class);
        addHandlerType("setPageClosePrompt", SetPageClosePromptHandler.class);
        addHandlerType("showToast", ShowToastHandler.class);
        addHandlerType("tackIdPhoto", TackIdPhotoHandler.class);
        addHandlerType("uploadLogs", UploadLogsHandler.class);
    }

    public static void addHandlerType(String command, Class<? extends HybridHandler> clazz) {
        handlerMap.put(command, clazz);
    }

    /**
     * 0 when the envelope names a registered command, else 1 (command not supported).
     */
    public int checkValidity(JSONObject envelope) {
        // A null envelope or a missing "command" key gives a name that is not registered, so the
        // result is 1.
        String command = envelope == null ? null : envelope.optString("command");
        return command != null && handlerMap.containsKey(command) ? 0 : 1;
    }

    public HybridHandler createHandlerByCommand(String command) {
        Class<? extends HybridHandler> clazz = handlerMap.get(command);
        if (clazz == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; a handler without one is reported under
            // EP0120 and gives null.
            return clazz.newInstance();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0120");
            return null;
        }
    }

    /**
     * Each concrete bridge decides how answers reach the page; MoltHybrid, for example, returns a
     * MoltJsCallback.
     */
    public abstract JsCallback generateCallback(WebView webView, String callbackId, String callbackName, Hybrid hybrid, HybridHandler handler);

    /**
     * The urls of the WebView's history, oldest first.
     */
    public static JSONArray getBackForwardList(WebView webView) {
        JSONArray urls = new JSONArray();
        // copyBackForwardList gives a snapshot, so later navigation does not change the loop.
        WebBackForwardList list = webView == null ? null : webView.copyBackForwardList();
        if (list != null) {
            // Index 0 is the oldest entry; after a page opens A and then B, the array is [A, B].
            for (int i = 0; i < list.getSize(); i++) {
                urls.put(list.getItemAtIndex(i).getUrl());
            }
        }
        return urls;
    }
}
