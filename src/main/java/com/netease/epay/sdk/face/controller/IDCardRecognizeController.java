/*
 * Uploads ID card details for server validation and ends the recognition task with the outcome.
 * start does nothing, so a caller must set idCardInfo and then call deal. A failed event is passed
 * straight on, while a successful one triggers the upload, tagged with the biz type and uuid of
 * the registered "face" controller when one exists. The server reply either ends the task with
 * "000000", ends it with the server's code, or offers a dialog whose confirm button resends the
 * upload.
 */
package com.netease.epay.sdk.face.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.brick.stface.fragment.TitleMsg2BtnFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardRecognizeController extends BaseController {

    /**
     * Must be set before deal receives a successful event, because uploadIdCard calls toJson on it
     * directly.
     */
    public IdCardInfo idCardInfo;

    @Keep
    public IDCardRecognizeController(JSONObject jsonParams, ControllerCallback controllerCallback) {
        super(jsonParams, controllerCallback);
    }

    /**
     * 本接口无操作
     *
     * @param context context
     */
    @Keep
    @Override
    public void start(Context context) {
    }

    @Override
    public void deal(BaseEvent event) {
        if (event.isSuccess) {
            uploadIdCard(event.activity);
        } else {
            finishWithEvent(event);
        }
    }

    /**
     * 上传身份证信息并校验；失败时可选择重试，否则带返回码结束本次识别任务
     *
     * @param hostActivity activity
     */
    private void uploadIdCard(FragmentActivity hostActivity) {
        JSONObject requestJson = new JsonBuilder().build();
        LogicUtil.jsonPut(requestJson, "idcardInfo", idCardInfo.toJson());

        // Whatever is registered under "face" is cast to FaceController. If nothing is registered,
        // the request goes out without faceDetectBizType and uuid.
        FaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller != null) {
            LogicUtil.jsonPut(requestJson, "faceDetectBizType", controller.getBizType());
            LogicUtil.jsonPut(requestJson, "uuid", controller.uuid);
        }

        HttpClient.startRequest("upload_and_valid_idCard_info.htm", requestJson, false, hostActivity,
                new NetCallback<Object>() {

                    @Override
                    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                        // Codes "000004" and "-102" end the task right after a toast. Any other
                        // failure code lets the user pick cancel, which ends the task with that
                        // code, or OK, which sends the whole request again.
                        if (TextUtils.equals(response.retcode, "000004") || TextUtils.equals(response.retcode, "-102")) {
                            ToastUtil.show(activity, response.retdesc);
                            // The result carries hostActivity, the activity this upload was
                            // started with. After a retry, that is the activity the previous
                            // callback received, because rightClick passes it in.
                            finishWithEvent(new BaseEvent(response.retcode, response.retdesc, hostActivity));
                        } else {
                            TitleMsg2BtnFragment.TitleMsg2BtnContent callback = new TitleMsg2BtnFragment.TitleMsg2BtnContent() {
                                @Override
                                public String getTitle() {
                                    return "失败，是否重试？";
                                }

                                @Override
                                public String getMsg() {
                                    return response.retdesc;
                                }

                                @Override
                                public String getLeft() {
                                    return activity.getResources().getString(R.string.epaysdk_cancel);
                                }

                                @Override
                                public String getRight() {
                                    return activity.getResources().getString(R.string.epaysdk_ok);
                                }

                                @Override
                                public void leftClick() {
                                    finishWithEvent(new BaseEvent(response.retcode, response.retdesc, hostActivity));
                                }

                                @Override
                                public void rightClick() {
                                    // Each retry rebuilds the request from idCardInfo and the face
                                    // controller as they are at that moment, and retries can
                                    // repeat without limit.
                                    uploadIdCard(activity);
                                }
                            };
                            LogicUtil.showFragmentInActivity(TitleMsg2BtnFragment.create(callback), activity);
                        }
                    }

                    @Override
                    public void success(FragmentActivity activity, Object data) {
                        // The response data is ignored, and success is always reported as code
                        // "000000" with a null message.
                        finishWithEvent(new BaseEvent("000000", null, hostActivity));//成功之后直接返回
                    }
                });
    }

    private void finishWithEvent(BaseEvent event) {
        // With a callback, only code, message and activity are passed on, with null as the third
        // ControllerResult argument.
        if (callback == null) {//没有回调时直接退出SDK
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event.code, event.msg, null, event.activity));
        }
    }

    /**
     * Holds the values sent as "idcardInfo"; toJson nests the two image strings under
     * "idcardImgs", next to name and idcardNo.
     */
    public static class IdCardInfo {
        public String name;
        public String idcardNo;
        public String frontImg;
        public String backImg;

        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            JSONObject idcardImgsJson = new JSONObject();
            // A null field is simply absent from the output, since put with a null value removes
            // the key.
            try {
                idcardImgsJson.put("frontImg", frontImg);
                idcardImgsJson.put("backImg", backImg);
                jsonObject.put("idcardImgs", idcardImgsJson);
                jsonObject.put("name", name);
                jsonObject.put("idcardNo", idcardNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }
}
