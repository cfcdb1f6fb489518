/*
 * Runs a server-directed association step: requestRedirect posts the current command and uuid to
 * redirect_kylin.htm, and the reply's kylin code and route decide what happens next. Depending on
 * the route, the flow shows a message, asks the user to confirm an association, runs face
 * verification or hands a result straight to the FlowCallback. Confirming the association dialog
 * rewrites command to relate_confirm, stores the route and sends the request again, so command and
 * route are mutable state shared between the two passes. Error dialogs offer a retry that resends
 * with whatever command and route hold at that moment.
 */
package com.netease.epay.sdk.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.ui.ToastResult;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.messenger.R;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.model.KylinRedirectResp;

import org.json.JSONException;
import org.json.JSONObject;

public class AssociateFlow {

    public  FragmentActivity activity;
    public  String command;
    /**
     * Only sent, and only checked in the reply, when command is relate_confirm; it stays null
     * until the association dialog is confirmed.
     */
    public  String route;
    public  String uuid;
    public  FlowCallback callback;


    public AssociateFlow(FragmentActivity activity,String command,
                         String uuid, FlowCallback callback) {
        this.command = command;
        this.uuid = uuid;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Launches the face controller in verify mode for this uuid; the toast appears only on
     * success, but every result, success or not, is forwarded to callback.
     */
    private void startFaceVerify() {
        ControllerRouter.route("face", activity, ControllerJsonBuilder.getFaceJson("verify", uuid), new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                if (result.isSuccess) {
                    ToastResult.makeToast(result.activity, true, R.string.epaysdk_sdk_ver_suc).show();
                }
                callback.onControllerResult(result);
            }
        });
    }

    public void requestRedirect() {
        // Command goes at the top level of the base request object, while route and uuid go into a
        // nested data object.
        JSONObject requestJsonObj = new JsonBuilder().build();

        JSONObject dataJson = new JSONObject();

        try {
            requestJsonObj.put("command", command);
            // For example, after route 1000002 is confirmed, the body carries command
            // relate_confirm and data with route 1000002 plus uuid.
            if ("relate_confirm".equals(command)) {
                dataJson.put("route", route);
            }
            dataJson.put("uuid", uuid);

            requestJsonObj.put("data", dataJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.startRequest("redirect_kylin.htm", requestJsonObj, false, activity, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object response) {
                handleRedirectResp(activity, (KylinRedirectResp) response);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse result) {
                // The error dialog is shown first, then the base class result is returned
                // unchanged.
                showErrorDialog(result.retcode, result.retdesc);
                return super.parseFailureBySelf(result);
            }

            public void handleRedirectResp(FragmentActivity activity, KylinRedirectResp redirectResp) {
                KylinRedirectResp.KylinResult kylinResult = redirectResp.kylinResult;
                // A reply without a kylin result is reported through the error dialog as code
                // -103.
                if (kylinResult == null) {
                    handleServerError();
                    return;
                }

                // Only kylin code 200 goes on; any other code is shown with its message in the
                // retryable error dialog.
                if ("200".equals(kylinResult.kylinCode)) {
                    // On the confirm pass the reply's data is not read: route 1000002 goes on to
                    // face verification, and any other confirmed route completes with code 000000.
                    if ("relate_confirm".equals(command)) {
                        if ("1000002".equals(route)) {
                            startFaceVerify();
                        } else {
                            if (callback != null) callback.onControllerResult(new ControllerResult("000000", ""));
                        }
                    } else {
                        // On the first pass the reply's route and ext choose the next step.
                        KylinRedirectResp.KylinData kylinData = kylinResult.kylinData;
                        if (kylinData != null) {
                            handleResultCode(kylinData.route, kylinData.ext);
                        } else {
                            handleServerError();
                        }
                    }
                } else {
                    showErrorDialog(kylinResult.kylinCode, kylinResult.kylinMsg);
                }
            }

            private void handleServerError() {
                showErrorDialog("-103", "服务器返回数据有误");
            }
        });
    }

    /**
     * The left button ends the flow as a failure carrying the given code and message. The right
     * button reruns requestRedirect with the current command and route, so a failure on the
     * confirm pass retries the confirm. An empty message falls back to default text.
     */
    private void showErrorDialog(String code, String msg) {
        LogicUtil.showFragmentInActivity(TwoButtonMessageFragment.getInstance(new TwoButtonMessageFragment.ITwoBtnFragCallback() {
            @Override
            public void leftClick() {
                EpayEvent result = new EpayEvent();
                result.isSucc = false;
                result.code = code;
                result.desp = msg;
                callback.onEventFailure(result, activity);
            }

            @Override
            public void rightClick() {
                requestRedirect();
            }

            @Override
            public String getMsg() {
                return TextUtils.isEmpty(msg) ? "操作失败" : msg;
            }

            @Override
            public String getRight() {
                return "重试";
            }
        }), activity);

    }

    // 按服务端返回的 route 处理后续交互
    private void handleResultCode(final String code, final String msg) {
        switch (code) {
            case "1000000":  // 仅提示信息，确定后以失败结束
                LogicUtil.showFragmentInActivity(OnlyMessageFragment.createWithoutButton(code, msg, new OnlyMessageFragment.OnlyMessageCallback() {
                    @Override
                    public void callback(String requestCode, String responseCode) {
                        EpayEvent result = new EpayEvent();
                        result.isSucc = false;
                        result.code = code;
                        result.desp = msg;
                        callback.onEventFailure(result, activity);
                    }
                }), activity);
                break;
            // Both routes share one dialog; the third argument is true only for 1000002.
            case "1000001":
            case "1000002":    // 询问是否关联，确定后以 relate_confirm 再次请求
                showAssociateDialog(code, msg, "1000002".equals(code));
                break;
            // Completes successfully with code 000000 and ext as the message.
            case "1000003":
                if (callback != null) callback.onControllerResult(new ControllerResult("000000", msg));
                break;
            case "1000004":  //人脸核身
                startFaceVerify();
                break;
            // Passes the route through as the result code and attaches route and ext, rebuilt into
            // a KylinData, as obj for the caller.
            case "1000100":
                if (callback != null) {
                    ControllerResult result = new ControllerResult(code, msg);
                    KylinRedirectResp.KylinData data = new KylinRedirectResp.KylinData();
                    data.route = code;
                    data.ext = msg;
                    result.obj = data;
                    callback.onControllerResult(result);
                }
                break;
        }
    }

    /**
     * Cancel reports failure -100 and then tracks a cancel event. Confirm switches the flow to the
     * confirm pass for this route and then tracks a confirm event. Both events carry the same biz
     * type.
     */
    private void showAssociateDialog(final String code, final String msg, boolean isForbidden) {

        LogicUtil.showFragmentInActivity(TwoButtonMessageFragment.getInstance(new TwoButtonMessageFragment.ITwoBtnFragCallback() {
            @Override
            public void leftClick() {
                EpayEvent result = new EpayEvent();
                result.isSucc = false;
                result.code = "-100";
                result.desp = "用户手动退出该业务";
                callback.onEventFailure(result, activity);
                String bizType = CoreData.biz.getEpayNetReqVal(false);
                DATrackUtil.trackEventWithBizType("cancel", "assosiateConfirm", "assosiateConfirm", bizType);
            }

            @Override
            public void rightClick() {
                // Both fields must be set before requestRedirect, because the request body and the
                // reply handling both read them.
                command = "relate_confirm";
                route = code;
                requestRedirect();
                String bizType = CoreData.biz.getEpayNetReqVal(false);
                DATrackUtil.trackEventWithBizType("confirm", "assosiateConfirm", "assosiateConfirm", bizType);
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public String getRight() {
                return "关联";
            }
        }), activity);

    }

    /**
     * Completion, whether success or the face result, arrives through onControllerResult; cancels
     * and error-dialog exits arrive through onEventFailure with the activity.
     */
    public interface FlowCallback {
        void onControllerResult(ControllerResult result);

        void onEventFailure(EpayEvent result, Activity activity);
    }
}
