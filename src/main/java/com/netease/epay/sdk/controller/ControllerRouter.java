package com.netease.epay.sdk.controller;

import android.content.Context;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.h5c.WebTurboConfig;
import com.netease.epay.sdk.h5c.AbsWebTurbo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Starts the SDK's business controllers by key ("pay", "face", "card", ...) and keeps each one,
 * under its key, until it hands back its result. The manifest maps each key to its class; the
 * app may replace entries with initCtrlManifest.
 */
public class ControllerRouter {
    private static final Map<String, String> manifest = new HashMap<>();
    private static final LinkedHashMap<String, BaseController> controllers = new LinkedHashMap<>();

    static {
        manifest.put("bankcardScan", "com.netease.epay.sdk.face.controller.BankScanController");
        manifest.put("face", "com.netease.epay.sdk.face.controller.FaceController");
        manifest.put("gztIdcard", "com.netease.epay.sdk.face.controller.GZTIDCardRecognizeController");
        manifest.put("idcard", "com.netease.epay.sdk.face.controller.IDCardRecognizeController");
        manifest.put("register", "com.netease.epay.sdk.register.DeviceRegisterController");
        manifest.put("dcepPay", "com.netease.epay.sdk.dcep.DcepPayController");
        manifest.put("pay", "com.netease.epay.sdk.pay.PayController");
        manifest.put("h5onlinebank", "com.netease.epay.sdk.pay.H5OnLineBankController");
        manifest.put("card", "com.netease.epay.sdk.card.AddOrVerifyCardController");
        manifest.put("verifyPwd", "com.netease.epay.sdk.psw.VerifyPwdController");
        manifest.put("resetPwd", "com.netease.epay.sdk.psw.ResetPwdController");
        manifest.put("verifySms", "com.netease.epay.sdk.sms.VerifySmsController");
        manifest.put("h5c", "com.netease.epay.sdk.h5c.H5CController");
    }

    public static void initCtrlManifest(Map<String, String> ctrlManifest) {
        if (ctrlManifest != null) {
            manifest.putAll(ctrlManifest);
        }
    }

    /**
     * Builds the controller of key with params and callback, registers it and starts it. A key
     * with no controller, or one that fails to build, answers the callback with -101.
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
            if (callback != null) {
                callback.dealResult(new ControllerResult("-101", "SDK内部出现错误退出:ControllerRouter:" + key));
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
