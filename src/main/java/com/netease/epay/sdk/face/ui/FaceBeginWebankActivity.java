/*
 * Runs a face check with a cloud face SDK, from the camera permission request through to a final
 * result. Clicking next requests camera permission through the IWBFaceService proxy. Once it is
 * granted, identity data is uploaded to get a face session, and the SDK is initialized and started
 * with it. A successful check is confirmed by a backend result query. Every outcome ends either in
 * finishFace, which hands a code and message to ActivityStack, or in a dialog. SDK errors are
 * mapped through WebankErrorUtil, reported to tracking and monitoring, and can retry by re-running
 * the upload step.
 */
package com.netease.epay.sdk.face.ui;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.epay.brick.stface.fragment.RetryFragment;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.api.ApiProxyManager;
import com.netease.epay.sdk.base.api.IWBFaceService;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.datacoll.EpayDaTrackUtil;
import com.netease.epay.sdk.base.error.ErrorCodeUtil;
import com.netease.epay.sdk.base.network.LoadingHandler;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.nighthawk.BizParamGenerator;
import com.netease.epay.sdk.base.nighthawk.NightHawkMonitor;
import com.netease.epay.sdk.base.nighthawk.NightHawkParams;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.FaceController;
import com.netease.epay.sdk.face.model.FetchFaceResultResp;
import com.netease.epay.sdk.face.model.UploadIndifityResp;
import com.netease.epay.sdk.face.net.WebankBiz;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.netease.epay.sdk.face.util.FaceHandler;
import com.netease.epay.sdk.face.util.WebankErrorUtil;
import com.netease.epay.sdk.face_base.controller.BaseFaceController;
import com.tencent.bugly.idasc.crashreport.CrashReport;
import com.tencent.bugly.idasc.proguard.p_2;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The orderNo field carries state from the upload callback to the later SDK and backend calls. The
 * other fields are fixed options copied into the SDK bundle on each launch.
 */
public class FaceBeginWebankActivity extends FaceBeginBaseActivity {

    /**
     * Used both for the permission request and for the check in both permission callbacks, which
     * ignore results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Set only in the upload success callback. It is read when InputData is built and by the
     * fallback result query in handleWbFaceError.
     */
    private String orderNo;

    /**
     * These go into the SDK bundle under the keys colorMode, videoUpload, playVoice and
     * compareType, while mode is passed inside InputData.
     */
    private String color = "black";
    private boolean isRecordVideo = true;
    private boolean isPlayVoice = true;
    private String compareType = "idCard";
    private FaceVerifyStatus.Mode mode = FaceVerifyStatus.Mode.GRADE;

    @Override
    public void onNextButtonClick() {
        // The FaceHandler is registered on each click, just before the visit call, so the proxy
        // has an implementation to dispatch requestSDKPermission to.
        ApiProxyManager.get().register(IWBFaceService.class, new FaceHandler());
        ApiProxyManager.get().visit(IWBFaceService.class).requestSDKPermission(this, PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
    }

    @Override
    public void onSDKPermissionGranted(int requestCode) {
        if (PERMISSION_REQUEST_CODE == requestCode) {
            // A granted permission moves straight to the identity upload.
            uploadIndifityInfo();
        }
    }

    @Override
    public void onSDKPermissionDenied(int requestCode, String permission) {
        if (PERMISSION_REQUEST_CODE == requestCode) {
            // A denied permission stops the flow here with a single-button dialog, and no upload
            // is made.
            showSingleButtonDialog("FC01a1", "未获取到相机权限");
        }
    }

    public void showLoading() {
        // Called in openCloudFaceService before SDK init and dismissed in both login callbacks, so
        // the spinner covers the SDK login step.
        LoadingHandler.getInstance().showLoading(this);
    }

    public void hideLoading() {
        LoadingHandler.getInstance().dismissLoading(this);
    }

    /**
     * Builds the SDK input from the upload response plus the stored orderNo and the fixed options,
     * turns off crash reporting, then initializes the SDK. Only a successful login starts the
     * verification screen.
     */
    public void openCloudFaceService(UploadIndifityResp indifityResp) {

        showLoading();

        String faceId = indifityResp.faceId;
        String sign = indifityResp.sign;
        String nonce = indifityResp.nonce;
        String appId = indifityResp.appId;
        String userId = indifityResp.userId;
        // This version string is fixed here rather than taken from the response, and is passed as
        // the version argument of InputData.
        String version = "1.0.0";
        String keyLicence = indifityResp.license;

        Bundle bundle = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, appId, version, nonce, userId, sign, mode, keyLicence);
        bundle.putSerializable("inputData", inputData);
        bundle.putString("colorMode", color);
        bundle.putBoolean("videoUpload", isRecordVideo);
        bundle.putBoolean("playVoice", isPlayVoice);
        bundle.putString("compareType", compareType);

        // Crash reporting is switched off before initSdk, so the change is in place when the SDK
        // starts.
        closeWbCrashReport();
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, new WbCloudFaceVerifyLoginListener() {
                    /**
                     * 登录成功回调
                     */
                    public void onLoginSuccess() {
                        hideLoading();
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(FaceBeginWebankActivity.this, new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                                // A null result shows FC01a0. A successful result queries the
                                // backend with the SDK's own order number. A failure goes to
                                // handleWbFaceError with false, which marks the verification
                                // stage.
                                if (wbFaceVerifyResult != null) {
                                    if (wbFaceVerifyResult.isSuccess()) {
                                        fetchFaceResult(wbFaceVerifyResult.getOrderNo());
                                    } else {
                                        handleWbFaceError(wbFaceVerifyResult.getError(), false);
                                    }
                                } else {
                                    showSingleButtonDialog("FC01a0", "初始化失败");
                                }
                            }
                        });
                    }

                    /**
                     * 登录失败回调
                     */
                    public void onLoginFailed(WbFaceError error) {
                        hideLoading();
                        // Passing true marks the login stage, so an unmapped error shows FC0101
                        // instead of falling back to a backend query.
                        handleWbFaceError(error, true);
                    }
                }
        );
    }

    /**
     * 关闭人脸SDK内置的bugly崩溃上报
     */
    private void closeWbCrashReport() {
        CrashReport.enableBugly(false);
        try {
            // Sets the declared field e of p_2 to true. The null target means the field is treated
            // as static. Any reflective failure is caught and passed to ExceptionUtil with EP0201,
            // so SDK launch still goes ahead.
            Field f = p_2.class.getDeclaredField("e");
            f.setAccessible(true);
            f.set(null, true);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0201");
        }
    }

    /**
     * Asks the backend for the face result, passing the controller's uuid and bizType, which are
     * both null when no face controller is registered. The outcome is tracked and reported, and
     * the method finishes or shows a dialog.
     */
    private void fetchFaceResult(String orderNoResult) {
        String uuid = null;
        String bizType = null;
        FaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller != null) {
            uuid = controller.uuid;
            bizType = controller.getBizType();
            // verifyId is stored before the request, so it holds the order number whether or not
            // the query succeeds.
            controller.verifyId = orderNoResult;
        }
        WebankBiz.fetchFaceResult(this,
                FaceController.getJsonForFace(),
                bizType,
                uuid,
                orderNoResult,
                new NetCallback<FetchFaceResultResp>() {
                    @Override
                    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse resp) {
                        // Failure tracking records the backend retcode and retdesc along with
                        // clientRequestId, which is not declared in this class.
                        Map<String, String> ext = new HashMap<>();
                        ext.put("result", "FAILED");
                        ext.put("errorSource", "after");
                        ext.put("errorCode", resp.retcode);
                        ext.put("errorMsg", resp.retdesc);
                        ext.put("frid", clientRequestId);
                        trackData(null, "faceResult", "callResult", ext);
                        // night daemon
                        NightHawkParams params = BizParamGenerator.genFailParams("webank", "1",
                                resp.retcode, resp.retdesc);
                        NightHawkMonitor.getInst().report(params, null);

                        // A retry chosen from this dialog re-runs the whole upload and SDK launch,
                        // not only this query.
                        if (WebankErrorUtil.isNeedRetry(resp.retcode)) {
                            showRetryDialog(resp.retcode, resp.retdesc);
                        } else {
                            showSingleButtonDialog(resp.retcode, resp.retdesc);
                        }
                    }

                    @Override
                    public void success(FragmentActivity activity, FetchFaceResultResp newSuccessResp) {
                        HashMap<String, String> ext = new HashMap<>();
                        ext.put("result", "SUCCESS");
                        ext.put("frid", clientRequestId);
                        trackData(null, "faceResult", "callResult", ext);
                        // night daemon
                        NightHawkParams params = BizParamGenerator.genFaceSuccessParams("webank");
                        NightHawkMonitor.getInst().report(params, null);

                        // Success always finishes with 000000 and the localized success string.
                        finishFace("000000", getResources().getString(R.string.epaysdk_face_succ));
                    }
                }
        );
    }

    /**
     * 根据微众错误码，决定 是否重试的弹框 or 单按钮的弹框 or 静默失败
     */
    private void handleWbFaceError(WbFaceError error, boolean isGetOrderNo) {
        // 错误码41000：静默返回，不弹框
        if (error != null && "41000".equals(error.getCode())) {
            return;
        }

        // Mapped codes get tracking, a monitor report and a dialog. Null errors and unmapped codes
        // take the else branch.
        if (error != null && WebankErrorUtil.getErrorInfo(error.getCode()) != null) {
            WebankErrorUtil.ErrorInfo errorInfo = WebankErrorUtil.getErrorInfo(error.getCode());

            // pacman
            String pacManCode = isGetOrderNo ? "-300060" : "-300061";
            // For example, code X, desc D and reason R give "WebankErrorCode : X, Desc : D, Reason
            // : R".
            String errorDesc = "WebankErrorCode : " +  error.getCode() + ", Desc : " + error.getDesc() + ", Reason : " + error.getReason();
            Watch.Builder pacMan = new SWBuilder();
            pacMan.action("EPayFaceError").errorCode(pacManCode).errorDes(errorDesc).extra("WebankErrorCode", String.valueOf(error.getCode()));
            PacManHelper.eat(pacMan.build());

            // night daemon
            NightHawkParams params = BizParamGenerator.genFailParams(
                    "webank",
                    "FC01a3".equals(errorInfo.mappingErrorCode) ? "3" : "1",
                    errorInfo.mappingErrorCode, errorInfo.mappingErrorMsg);
            NightHawkMonitor.getInst().report(params, null);

            if (errorInfo.isNeedRetry) {
                showRetryDialog(errorInfo.mappingErrorCode, errorInfo.mappingErrorMsg);
            } else {
                showSingleButtonDialog(errorInfo.mappingErrorCode, errorInfo.mappingErrorMsg);
            }
        } else {
            // During verification, an unmapped or null error defers to the backend result, queried
            // with the orderNo stored from the upload.
            if (!isGetOrderNo) {
                // 人脸过程出现的不是SDK指定的异常，走后端查询结果
                fetchFaceResult(orderNo);
            } else {
                // 登录阶段出现了未映射的错误，按未知错误处理
                showSingleButtonDialog("FC0101", error != null ? error.getDesc() : "未知错误");
            }
        }
    }

    /**
     * Shows a two-button dialog. The left button finishes with the same code and message that were
     * shown. The right button restarts from uploadIndifityInfo without asking for permission
     * again.
     */
    private void showRetryDialog(String errcode, String errmsg) {

        // The displayed text is the message with the code appended as
        // ErrorCodeUtil.appendStdCodeIfNeed decides.
        RetryFragment retryFragment = RetryFragment.create(ErrorCodeUtil.appendStdCodeIfNeed(errcode, errmsg),
                new RetryFragment.RetryCallback() {
                    @Override
                    public String getLeft() {
                        return getString(R.string.epaystface_cancel);
                    }

                    @Override
                    public String getRight() {
                        return getString(R.string.epaystface_nextFail);
                    }

                    @Override
                    public void leftClick() {
                        finishFace(errcode, errmsg);
                    }

                    @Override
                    public void rightClick() {
                        uploadIndifityInfo();
                    }
                });
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(retryFragment, "DialogFragment");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, for example when a network callback arrives late. The dialog may then not be
        // restored.
        transaction.commitAllowingStateLoss();
    }

    private void showSingleButtonDialog(String errcode, String errmsg) {
        // The single button is labelled 确定, and the last argument is null.
        OnlyMessageFragment messageFragment = OnlyMessageFragment.create(errcode, errmsg, "确定", null);

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Uses the same tag as the retry dialog.
        transaction.add(messageFragment, "DialogFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Takes bizType from the face controller, or null if none is registered, and uses the bus
     * orderId as the security token. On success it stores orderNo and launches the SDK. On failure
     * it finishes with the backend code.
     */
    private void uploadIndifityInfo() {
        String bizType = null;
        FaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller != null) {
            bizType = controller.getBizType();
        }
        String secToken = BaseData.getBus().orderId;

        WebankBiz.uploadIdentity(this,
                FaceController.getJsonForFace(),
                bizType,
                secToken,
                new NetCallback<UploadIndifityResp>() {
                    @Override
                    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse resp) {
                        // The base failure handling runs first, and the activity then finishes
                        // with the backend retcode and retdesc.
                        super.onUnhandledFail(activity, resp);
                        finishFace(resp.retcode, resp.retdesc);
                    }

                    @Override
                    public void success(FragmentActivity activity, UploadIndifityResp newSuccessResp) {
                        // orderNo must be set before openCloudFaceService, which reads it into
                        // InputData.
                        orderNo = newSuccessResp.orderNo;
                        openCloudFaceService(newSuccessResp);
                    }
                }
        );
    }

    /**
     * Returns without tracking when no face controller is registered. Otherwise it fills the given
     * map in place, creating one if it is null, and replaces any existing isRealName, bizType or
     * faceServiceProvider entries before sending the event.
     */
    public void trackData(String transMode, String transId, String eventCode, Map<String, String> ext) {
        BaseFaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller == null) {
            return;
        }
        if (ext == null) {
            ext = new HashMap<>();
        }
        ext.put("isRealName", String.valueOf(BaseData.isRealName()));
        ext.put("bizType", controller.getTrackDataBizType());
        ext.put("faceServiceProvider", controller.suggestChannel);
        EpayDaTrackUtil.trackEvent("faceDetect", "verifyResult",
                transMode, transId,
                eventCode, ext);
    }

    public void finishFace(String code, String msg) {
        // Every terminal path, whether success, cancel on retry or upload failure, passes its code
        // and message through here.
        ActivityStack.finishAndDispatch(this, code, msg);
    }

}
