/*
 * Starts the SDK's verification components. Most methods build a request JSON with
 * ControllerJsonBuilder and pass it, with the context and callback, to ControllerRouter.route
 * under a component name such as verifyPwd, finger, verifySms or face. faceVerifyWithJson instead
 * routes a JSON object the caller built. Results arrive only through the ControllerCallback given,
 * so nothing is returned. The SMS entry points choose between an SMS request and a quick-pay
 * request based on whether a quick-pay id is present.
 */
package app.epay;

import android.content.Context;
import android.text.TextUtils;

import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerRouter;

import org.json.JSONObject;

//唤起组件
public class VerifyRouter {

    /**
     * 长密码
     */
    public static void verifyLongPwd(Context context, String uuid, String secureToken, ControllerCallback callback) {
        // Long and short password requests go to the same component and differ only in the two
        // numbers passed to getVerifyPwdJson.
        ControllerRouter.route("verifyPwd", context, ControllerJsonBuilder.getVerifyPwdJson(2, 3, uuid, secureToken), callback);
    }

    /**
     * 短密码
     */
    public static void verifyShortPwd(Context context, String uuid, String secureToken, ControllerCallback callback) {
        ControllerRouter.route("verifyPwd", context, ControllerJsonBuilder.getVerifyPwdJson(1, 2, uuid, secureToken), callback);
    }

    /**
     * 指纹
     */
    public static void fingerVerify(Context context, String uuid, ControllerCallback callback) {
        ControllerRouter.route("finger", context, ControllerJsonBuilder.getFingerJson(4, true, uuid), callback);
    }


    /**
     * 快捷/短信校验，不传 smsCode
     */
    public static void verifySms(Context context, String quickPayId, String accountNo, String passport,
                                 boolean isVoice, String maskCellphone, ControllerCallback callback) {
        // Same as verifySmsOrQuick with a null smsCode.
        verifySmsOrQuick(context, quickPayId, accountNo, passport, isVoice, maskCellphone, null, callback);
    }

    /**
     * 快捷/短信校验
     */
    public static void verifySmsOrQuick(Context context, String quickPayId, String accountNo, String passport,
                                        boolean isVoice, String maskCellphone, String smsCode, ControllerCallback callback) {
        JSONObject controllerJson;
        // An empty quickPayId selects the SMS request, which carries smsCode. Otherwise the quick
        // request carries maskCellphone and quickPayId and leaves out smsCode. Both go to the same
        // verifySms component.
        if (TextUtils.isEmpty(quickPayId)) {
            // 短信
            controllerJson = ControllerJsonBuilder.getSMSJson(accountNo, passport, isVoice, smsCode);
        } else {
            // 快捷
            controllerJson = ControllerJsonBuilder.getQuickJson(accountNo, passport, isVoice, maskCellphone, quickPayId);
        }
        ControllerRouter.route("verifySms", context, controllerJson, callback);
    }

    /**
     * 人脸验证（免审核）
     */
    public static void faceVerifyNoAudit(Context context, String uuid, ControllerCallback callback) {
        // Differs from faceVerify only in the mode string verify_noAudit and in passing no secure
        // token.
        ControllerRouter.route("face", context, ControllerJsonBuilder.getFaceJson("verify_noAudit", uuid), callback);
    }

    /**
     * 人脸验证
     */
    public static void faceVerify(Context context, String uuid, String secureToken, ControllerCallback callback) {
        ControllerRouter.route("face", context, ControllerJsonBuilder.getFaceJson("verify", uuid, secureToken), callback);
    }

    public static void faceVerifyWithJson(Context context, JSONObject controllerRequestJson, ControllerCallback controllerCallback) {
        // The caller's JSON is routed unchanged; nothing is added to it here.
        ControllerRouter.route("face", context, controllerRequestJson, controllerCallback);
    }

    public static void verify4App(Context context, String userRealName, String userIdNo, ControllerCallback callback) {
        ControllerRouter.route("verify4App", context, ControllerJsonBuilder.getVerify4AppJson(userRealName, userIdNo), callback);
    }

    public static void verifyIdLast4(Context context, String realIdLast4, ControllerCallback callback) {
        ControllerRouter.route("verifyIdLast4", context, ControllerJsonBuilder.getIdLast4Json(realIdLast4), callback);
    }
}
