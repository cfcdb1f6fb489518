/*
 * Handles a web page's verification request. handleRequest picks a verification flow by verifyMode
 * and starts it through VerifyRouter with the shared controllerCallback, which then answers the
 * page through the JsCallback saved when the flow started. Requests that cannot be served are
 * answered at once: code 3 for a missing message, missing verify info or a WebView without a
 * context, and code 7 for an unknown mode or face type. Because jsCallback is a single field,
 * starting a new flow replaces the callback that an earlier, still-running flow would answer.
 */
package app.epay;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;

import epay.verify.FaceVerifyMessage;

import org.json.JSONObject;

public class VerifyHandler extends FinanceHandler<FaceVerifyMessage> {

    /**
     * Set only when a flow is actually started, so controller results always go to the page of the
     * latest started request.
     */
    public JsCallback jsCallback;
    public ControllerCallback controllerCallback = new ControllerCallback() {
        @Override
        public void dealResult(ControllerResult controllerResult) {
            // On success, the reply has code 0 and a JSON body with code, msg, status true and the
            // verifyId from otherParams; toJson leaves out an empty verifyId. On failure, the
            // reply has code 7 and status false, with no verifyId.
            if (controllerResult.isSuccess) {
                //成功
                VerifyResult verifyResult = new VerifyResult(controllerResult.code, controllerResult.msg, true);
                JSONObject otherParams = controllerResult.otherParams;
                if (otherParams != null) {
                    verifyResult.verifyId = otherParams.optString("verifyId");
                }
                jsCallback.confirm(createRep(0, verifyResult.toJson()));
            } else {
                //失败
                VerifyResult verifyResult = new VerifyResult(controllerResult.code, controllerResult.msg, false);
                jsCallback.confirm(createRep(7, verifyResult.toJson()));
            }
        }
    };

    @Override
    public void handleRequest(WebView webView, Context context, FaceVerifyMessage requestMsg, JsCallback jsCallback) {
        if (requestMsg == null || !requestMsg.hasVerifyInfo() || webView.getContext() == null) {
            // An unusable request is reported under EP1817_P and answered with code 3 and no body;
            // no flow starts.
            ExceptionUtil.uploadSentry("EP1817_P");
            jsCallback.confirm(createRep(3, null));
        } else {
            this.jsCallback = jsCallback;
            // An empty face type defaults to withVerify, so a humanFace request with no type runs
            // the audited face flow.
            String faceType = TextUtils.isEmpty(requestMsg.faceVerifyType) ? "withVerify" : requestMsg.faceVerifyType;
            switch (requestMsg.verifyMode) {
                case "shortPwd":
                    VerifyRouter.verifyShortPwd(context, requestMsg.uuid, null, controllerCallback);
                    break;
                case "longPwd":
                    VerifyRouter.verifyLongPwd(context, requestMsg.uuid, null, controllerCallback);
                    break;
                case "humanFace":
                    // Any other face type starts no verification and replies with code 7.
                    if (TextUtils.equals(faceType, "withVerify")) {
                        VerifyRouter.faceVerify(context, requestMsg.uuid, null, controllerCallback);
                    } else if (TextUtils.equals(faceType, "withoutVerify")) {
                        VerifyRouter.faceVerifyNoAudit(context, requestMsg.uuid, controllerCallback);
                    } else {
                        FinanceRep faceRep = createRep(7, null);
                        faceRep.retDesc = "暂不支持该方式验证";
                        jsCallback.confirm(faceRep);
                    }
                    break;
                case "touchID":
                    VerifyRouter.fingerVerify(context, requestMsg.uuid, controllerCallback);
                    break;
                case "SMS":
                    // SMS and Voice differ only in the isVoice flag and in passing a null versus
                    // an empty passport. With no quick-pay id, VerifyRouter builds the plain SMS
                    // request.
                    VerifyRouter.verifySms(context, null, requestMsg.uuid, null, false, null, controllerCallback);
                    break;
                case "Voice":
                    VerifyRouter.verifySms(context, null, requestMsg.uuid, "", true, null, controllerCallback);
                    break;
                case "QUICK_PAY_RISK_SMS":
                    // The QUICK_PAY modes pass the target quick-pay id and masked mobile. If that
                    // id is empty, VerifyRouter still falls back to the plain SMS request.
                    VerifyRouter.verifySms(context, requestMsg.targetQuickPayId, requestMsg.uuid, "", false, requestMsg.targetMaskMobile, controllerCallback);
                    break;
                case "QUICK_PAY_VVC":
                    VerifyRouter.verifySms(context, requestMsg.targetQuickPayId, requestMsg.uuid, "", true, requestMsg.targetMaskMobile, controllerCallback);
                    break;
                default:
                    // An unknown mode is reported under EP1818_P and answered with code 7 and the
                    // same description as an unsupported face type.
                    ExceptionUtil.uploadSentry("EP1818_P");
                    FinanceRep rep = createRep(7, null);
                    rep.retDesc = "暂不支持该方式验证";
                    jsCallback.confirm(rep);
            }
        }
    }

    @Override
    public FaceVerifyMessage buildMsgFromJson(JSONObject jsonObject) {
        // Builds the request message from the page's JSON; this is where the fields read in
        // handleRequest come from.
        return new FaceVerifyMessage(jsonObject);
    }
}
