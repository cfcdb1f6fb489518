/*
 * Runs the forgotten-password flow: on creation it asks the server for the user's valid
 * verification methods. With several methods it shows the choice screen, with one it starts SMS or
 * face verification directly, and with none it falls back to bank card verification. SMS success
 * continues to card verification, while face or card success moves on to setting a new password.
 * Final outcomes, aborts and request failures go through dealControllerResult to the "resetPwd"
 * controller. multiMethods decides whether route choices are tracked and whether a failed step
 * ends the flow.
 */
package com.netease.epay.sdk.psw.find;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.FragmentLayoutActivity;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.psw.ResetPwdController;
import com.netease.epay.sdk.psw.ticket.QueryMethodsTicket;
import com.netease.epay.sdk.psw.model.PwdVerifyMethod;
import com.netease.epay.sdk.train.IReceiver;
import com.netease.epay.sdk.train.Train;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPwdActivity extends FragmentLayoutActivity {

    /**
     * This is set only when a non-empty method list arrives, so it stays false for the empty or
     * null fallback path.
     */
    public boolean multiMethods;

    @Override
    public Fragment getFirstFragment() {
        // The content fragment is supplied later through setContentFragment, and only when more
        // than one method is returned.
        return null;
    }

    @Override
    public void exitNotify(ErrorCode.CUSTOM_CODE event) {
        // Exit events become controller results, so the reset controller sees them the same way as
        // any other outcome.
        ControllerResult result = new ControllerResult(new BaseEvent(event, this));
        dealControllerResult(result);
    }

    @Override
    public void interceptExit() {
        realExit();
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        super.onCreateSdkActivity(savedInstanceState);
        // The response is parsed into PwdVerifyMethod; on success the method list decides the
        // route.
        Train.get(new QueryMethodsTicket(PwdVerifyMethod.class))
                .of(this)
                .exe(new IReceiver<PwdVerifyMethod>() {
                    @Override
                    public void success(PwdVerifyMethod data) {
                        handleVerifyMethod(data);
                    }

                    @Override
                    public boolean fall(NewBaseResponse trainResp, OtherCase oc) {
                        // On failure, the server's retcode and retdesc go to the reset controller
                        // before the default failure handling runs.
                        ControllerResult result = new ControllerResult(trainResp.retcode, trainResp.retdesc);
                        dealControllerResult(result);
                        return super.fall(trainResp, oc);
                    }
                });
    }

    public void routeSmsVerify() {
        // The choice is tracked only when the choice screen was shown; state "1" marks SMS and "2"
        // marks face.
        if (multiMethods) {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put("state", "1");
            trackEvent("chooseVerifyWay", "idenVerify", eventParams);
        }

        final JSONObject json = ControllerJsonBuilder.getSMSJson(null, null, false);
        LogicUtil.jsonPut(json, "isFullPage", Boolean.TRUE);
        ControllerRouter.route("verifySms", this, json, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                if (result.isSuccess) {
                    // SMS success does not finish the flow; it continues to card verification and
                    // marks SMS as already done.
                    routeCardVerify(true);
                } else {
                    // With several methods the failure is dropped, so the flow is not ended; with
                    // a single method it is final.
                    if (!multiMethods)
                        dealControllerResult(result);
                }
            }
        });
    }

    public void routeFaceVerify() {
        if (multiMethods) {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put("state", "2");
            trackEvent("chooseVerifyWay", "idenVerify", eventParams);
        }

        ControllerRouter.route("face", this, ControllerJsonBuilder.getFaceJson("verify_noAudit", null),
                new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult result) {
                        if (result.isSuccess) {
                            // Face success skips card verification and goes straight to setting
                            // the password.
                            goSetPwd();
                        } else {
                            if (!multiMethods) {
                                dealControllerResult(result);
                            }
                        }
                    }
                });

    }


    private void handleVerifyMethod(PwdVerifyMethod data) {

        // The user-state event is logged before the list checks, so it is sent even when the list
        // is empty.
        if (data != null) {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put("isNewUser", String.valueOf(data.userState));
            trackEvent("getAccountState", "getAccountState", eventParams);
        }

        // A null response or an empty list sends the user to card verification with isSmsVerified
        // false.
        if (data == null || data.resultList == null || data.resultList.isEmpty()) {
            routeCardVerify(false);
        } else {
            // Only the first entry decides the order; for example, ["FACE_DETECT", x] gives
            // firstMethod 2 and, since size is 2, the chooser with face on top.
            boolean isFace = "FACE_DETECT".equals(data.resultList.get(0));
            // 1 = SMS / card verification first, 2 = face verification first
            int firstMethod = isFace ? 2 : 1;

            boolean hasMultiMethods = data.resultList.size() > 1;
            // This must be assigned before routeFaceVerify or routeSmsVerify runs, because both
            // read it for tracking and failure handling.
            multiMethods = hasMultiMethods;
            if (hasMultiMethods) {
                setContentFragment(ChooseVerificationFragment.newInstance(firstMethod));
                trackEvent("enter", "idenVerify", null);
            } else {
                if (isFace) {
                    routeFaceVerify();
                } else {
                    routeSmsVerify();
                }
            }
        }

    }


    private void routeCardVerify(boolean isSmsVerified) {
        JSONObject json = ControllerJsonBuilder.getCardJson(false, 7, null);
        // This is true when reached after SMS success and false in the empty-list fallback.
        LogicUtil.jsonPut(json, "isSmsVerified", isSmsVerified);

        ControllerRouter.route("card", this, json, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                if (result.isSuccess) {
                    goSetPwd();
                } else {
                    if (!multiMethods) {
                        dealControllerResult(result);
                    }
                }
            }
        });
    }


    private void goSetPwd() {
        // As the last step, its result, success or not, is always forwarded to the reset
        // controller.
        ControllerRouter.route("setPwd", ForgetPwdActivity.this, ControllerJsonBuilder.getSetPwdJson(false, true), new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                dealControllerResult(result);
            }
        });
    }

    public void dealControllerResult(ControllerResult result) {
        if (result == null)
            return;
        ResetPwdController controller = (ResetPwdController) ControllerRouter.getController("resetPwd");
        // If no "resetPwd" controller is registered, the result is dropped.
        if (controller != null) {
            controller.deal(new BaseEvent(result.code, result.msg, this));
        }
    }

    private void trackEvent(String eventName, String event, Map<String, String> params) {
        // All events share the "epayAppForgetPassword" category; a null params map is replaced by
        // an empty one.
        DATrackUtil.trackEvent(eventName, "epayAppForgetPassword", event, params == null ? new HashMap<String, String>() : params);
    }
}
