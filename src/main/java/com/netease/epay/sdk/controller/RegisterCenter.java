/*
 * Holds the built-in mapping from route key to controller class name, filled once by the static
 * block. The names are plain strings that ControllerRouter.route loads by reflection, so a listed
 * module that is absent from the build fails only when its key is routed.
 */
package com.netease.epay.sdk.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's controllers: each key with the name of its class, loaded when the key is routed.
 */
public class RegisterCenter {
    private static final Map<String, String> CTRL_LIST = new HashMap<>();

    static {
        CTRL_LIST.put("bankcardScan", "com.netease.epay.sdk.face.controller.BankScanController");
        CTRL_LIST.put("face", "com.netease.epay.sdk.face.controller.FaceController");
        CTRL_LIST.put("gztIdcard", "com.netease.epay.sdk.face.controller.GZTIDCardRecognizeController");
        CTRL_LIST.put("idcard", "com.netease.epay.sdk.face.controller.IDCardRecognizeController");
        CTRL_LIST.put("register", "com.netease.epay.sdk.register.DeviceRegisterController");
        CTRL_LIST.put("dcepPay", "com.netease.epay.sdk.dcep.DcepPayController");
        CTRL_LIST.put("pay", "com.netease.epay.sdk.pay.PayController");
        CTRL_LIST.put("h5onlinebank", "com.netease.epay.sdk.pay.H5OnLineBankController");
        CTRL_LIST.put("card", "com.netease.epay.sdk.card.AddOrVerifyCardController");
        CTRL_LIST.put("verifyPwd", "com.netease.epay.sdk.psw.VerifyPwdController");
        CTRL_LIST.put("resetPwd", "com.netease.epay.sdk.psw.ResetPwdController");
        CTRL_LIST.put("verifySms", "com.netease.epay.sdk.sms.VerifySmsController");
        CTRL_LIST.put("h5c", "com.netease.epay.sdk.h5c.H5CController");
    }

    /**
     * Returns the live map, not a copy. ControllerRouter keeps it as its manifest, so entries from
     * initCtrlManifest are written into this same map.
     */
    public static Map<String, String> getEpaySdkCtrlList() {
        return CTRL_LIST;
    }
}
