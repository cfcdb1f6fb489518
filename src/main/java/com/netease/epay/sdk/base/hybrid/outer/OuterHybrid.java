/*
 * Lets the host app send a command plus JSON to the SDK. handleCommand validates the input, parses
 * the JSON, looks the command up in a static command-to-class map, builds a new handler per call
 * and runs it. Each callback reports to the single OuterCommonCallBack held on the getInstance
 * singleton. Bad input or bad JSON gives code 3; an unknown command, a null handler or a thrown
 * exception gives code 1.
 */
package com.netease.epay.sdk.base.hybrid.outer;

import android.content.Context;
import android.text.TextUtils;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.ExceptionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK对外的hybrid交互协议，用于处理SDK对外的hybrid通信
 */
public class OuterHybrid {
    /**
     * Shared by all callers, with one class per command; a later registration replaces an earlier
     * one.
     */
    private static Map<String, Class<? extends OuterHybridHandler>> handlerMap = new HashMap<>();

    private OuterCommonCallBack commonCallBack;

    /**
     * Callers check checkCmdValidity first, because the lookup yields null for an unknown command.
     * InstantiationException returns null, while IllegalAccessException is rethrown.
     */
    private OuterHybridHandler createHandlerByCommand(String commmand) {
        OuterHybridHandler handler = null;

        try {
            handler = handlerMap.get(commmand).newInstance();
        } catch (InstantiationException e) {
            ExceptionUtil.handleException(e, "EP0120");
        } catch (IllegalAccessException e) {
            ExceptionUtil.handleException(e, "EP0121");
            throw new RuntimeException("The default constructor is missing");
        }
        return handler;
    }

    public boolean handleCommand(Context context, String command, String json) {
        // Example: an empty json string returns false with code 3 before the map is consulted.
        if (context == null || TextUtils.isEmpty(command) || TextUtils.isEmpty(json)) {
            generateCallback().confirm(FinanceRep.createRep(3, command));
            return false;
        }
        JSONObject data = null;
        try {
            data = new JSONObject(json);
        } catch (JSONException e) {
            ExceptionUtil.handleException(e, "EP0118_P");
            generateCallback().confirm(FinanceRep.createRep(3, command));
            return false;
        }
        if (checkCmdValidity(command)) {
            OuterHybridHandler handler = createHandlerByCommand(command);
            JsCallback callback = generateCallback();
            if (handler != null) {
                try {
                    handler.handle(context, command, data, callback);
                    // true means the handler accepted the command; its result arrives later
                    // through the callback.
                    return true;
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "EP0119_P");
                }
            }
        }
        // Reached for an unregistered command, a null handler or an exception thrown by handle.
        generateCallback().confirm(FinanceRep.createRep(1, command));
        return false;
    }

    // 默认策略：允许覆盖
    private OuterHybrid() {
        addHandlerType("upgrade", UpgradeRealNameHandler.class);
        addHandlerType("closeWebviewResult", CloseWebViewResultHandler.class);
    }

    public static void addHandlerType(String command, Class<? extends OuterHybridHandler> clazz) {
        handlerMap.put(command, clazz);
    }

    /**
     * A new wrapper is made per call and gets the commonCallBack set at that moment.
     */
    private JsCallback generateCallback() {
        return new OuterCallbackImpl(commonCallBack);
    }

    /**
     * 该单例方法为正式获得实例的方法
     */
    public static OuterHybrid getInstance() {
        return SingleTonHoler.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates the instance once and thread-safely, when the holder is first
     * used.
     */
    public static class SingleTonHoler {
        private static OuterHybrid INSTANCE = new OuterHybrid();

        private SingleTonHoler() {}
    }

    public interface OuterCommonCallBack {
        /**
         * @param command 通讯协议的cmd标识
         * @param event   处理结果的封装
         */
        void onResult(String command, EpayEvent event);
    }


    public void addCommonCallBack(OuterCommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    public boolean checkCmdValidity(String command) {
        if (!handlerMap.containsKey(command)) {
            return false;
        }
        return true;
    }

    /**
     * Later callbacks wrap null, and hasCommonCallBack reports false.
     */
    public void clearCallBacks() {
        this.commonCallBack = null;
    }

    public boolean hasCommonCallBack() {
        return commonCallBack != null;
    }
}
