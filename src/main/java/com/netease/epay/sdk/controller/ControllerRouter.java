package com.netease.epay.sdk.controller;

import android.content.Context;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.h5c.WebTurboConfig;
import com.netease.epay.sdk.h5c.AbsWebTurbo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Starts the SDK's business controllers by key ("pay", "face", "card", ...) and keeps each one,
 * under its key, until it hands back its result. RegisterCenter maps each key to its class; the
 * app may replace entries with initCtrlManifest.
 */
public class ControllerRouter {
    private static final Map<String, String> manifest = RegisterCenter.getEpaySdkCtrlList();
    private static final LinkedHashMap<String, BaseController> controllers = new LinkedHashMap<>();

    public static void initCtrlManifest(Map<String, String> ctrlManifest) {
        if (ctrlManifest != null) {
            manifest.putAll(ctrlManifest);
        }
    }

    /**
     * Builds the controller of key with params and callback, registers it and starts it. A key
     * with no controller, or one that fails to build, answers -101: to the callback, or without
     * one, by ending the SDK.
     */
    public static void route(String key, Context context, JSONObject params, ControllerCallback callback) {
        BaseController controller;
        try {
            String className = manifest.get(key);
            if (className == null) {
                throw new ClassNotFoundException(key);
            }
            controller = (BaseController) Class.forName(className)
                    .getConstructor(JSONObject.class, ControllerCallback.class)
                    .newInstance(params, callback);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0101");
            String msg = "SDK内部出现错误退出:ControllerRouter:" + key;
            if (callback != null) {
                callback.dealResult(new ControllerResult("-101", msg));
            } else {
                ExitUtil.failCallback("-101", msg);
            }
            return;
        }
        controller.key = key;
        controllers.remove(key);
        controllers.put(key, controller);
        controller.start(context);
    }

    public static BaseController getController(String key) {
        return controllers.get(key);
    }

    public static void removeController(String key) {
        controllers.remove(key);
    }

    static void removeController(BaseController controller) {
        if (controller.key != null && controllers.get(controller.key) == controller) {
            controllers.remove(controller.key);
        }
    }

    public static void clearAllControllers() {
        controllers.clear();
    }

    /**
     * The data bus of the controller started last, or null when none runs.
     */
    public static CustomerDataBus getTheBus() {
        BaseController top = null;
        for (BaseController controller : controllers.values()) {
            top = controller;
        }
        return top == null ? null : top.getBus();
    }

    /**
     * Like getTheBus, but never null.
     */
    public static CustomerDataBus getTopBus() {
        CustomerDataBus bus = getTheBus();
        return bus == null ? BaseData.getBus() : bus;
    }

    public static CustomerDataBus getBusByCtrlKey(String key) {
        BaseController controller = controllers.get(key);
        return controller == null ? BaseData.getBus() : controller.getBus();
    }

    public static boolean isSupportBankOcr() {
        return manifest.containsKey("bankcardScan");
    }

    public static boolean isSupportFaceSdk() {
        return manifest.containsKey("face");
    }

    public static boolean isSupportCphone(Context context) {
        return manifest.containsKey("cphone");
    }

    /**
     * Sets up the H5 container's accelerator and keeps it in BaseData.h5cWebTurbo. Without the
     * H5 container in the build, BaseData.h5cWebTurbo stays null.
     */
    public static void newH5cWebTurbo(Context context, WebTurboConfig config) {
        try {
            AbsWebTurbo turbo = (AbsWebTurbo) Class.forName("com.netease.epay.sdk.h5c.turbo.H5CWebTurbo").newInstance();
            turbo.init(context, config);
            BaseData.h5cWebTurbo = turbo;
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0102");
        }
    }
}
