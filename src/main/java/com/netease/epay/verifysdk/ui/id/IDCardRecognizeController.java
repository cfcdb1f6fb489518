/*
 * Drives an ID-card recognition flow and, when it succeeds, uploads the card before ending. go
 * opens the begin screen with request purpose 100, and toIdCard caches the first converted card.
 * When finish sees code "000000" with an activity, it does not end the flow. It posts the cached
 * card, uuid and checkIdentity to "upload_and_valid_idCard_info.htm" instead. Success and some
 * failure codes end the flow at once; other codes show a dialog whose buttons end it, rescan, or
 * retry. handleUploadResult and returnToBeginPage clear the shared card cache, so the next scan is
 * converted afresh.
 */
package com.netease.epay.verifysdk.ui.id;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.fragment.BaseDialogFragment;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.brick.stface.fragment.RetryFragment;
import com.netease.epay.brick.stface.fragment.TitleMsg2BtnFragment;
import com.netease.epay.brick.stface.util.ImageEncoder;
import com.netease.epay.brick.stface.util.JsonUtil;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.control.router.BaseController;
import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.control.router.ControllerParams;
import com.netease.epay.verifysdk.dialog.TwoButtonDialog;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.net.ApiClient;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.net.RequestBuilder;
import com.netease.epay.verifysdk.net.ResultCallback;
import com.netease.epay.verifysdk.open.IdCard;
import com.netease.epay.verifysdk.ui.BaseActivity;
import com.netease.epay.verifysdk.ui.CardRecognizeBeginActivity;
import com.netease.epay.verifysdk.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardRecognizeController extends BaseController {
    /**
     * Read from the "uuid" extra and sent as the "uuid" parameter on every upload, including
     * retries.
     */
    private String uuid;
    private boolean checkIdentity = false;//true表示需要webapi对上送的idcardInfo进行实名校验
    private IdCard idCard;//此次识别的idcard缓存

    @Keep
    public IDCardRecognizeController(ControllerArgs controllerArgs, ControllerParams params) {
        super(controllerArgs, params);
        // With no extras, uuid stays null and checkIdentity stays false.
        if (this.extras != null) {
            uuid = extras.getString("uuid");
            checkIdentity = extras.getBoolean("checkIdentity", false);
        }
    }

    @Override
    public void finish(String code, String msg, Object obj) {//重写finish方法，补充比IDCard识别结果（Object）多出的流程，若成功则进行联动接口
        // Only this code paired with an activity starts the upload. Any other code, or an obj that
        // is not a FragmentActivity, ends the flow through the base finish at once.
        if ("000000".equals(code) && obj instanceof FragmentActivity) {//接口OK则进行接口二次唤起，不finish联动SDK
            uploadIdCardInfo((FragmentActivity) obj);
        } else {
            super.finish(code, msg, obj);
        }
    }

    @Override
    @Keep
    public void go(Context from) {
        Bundle bundle = new Bundle();
        // The return intents in returnToBeginPage and exitToBeginPage carry the same purpose
        // value, 100.
        bundle.putInt("request_purpose", 100);
        ActivityLauncher.launch(from, CardRecognizeBeginActivity.class, bundle);
    }

    /**
     * Only the first converted card is kept. Later calls return that cached card and ignore the
     * argument until handleUploadResult or returnToBeginPage clears it.
     */
    public IdCard toIdCard(com.netease.epay.brick.ocrkit.model.IdCard idCardFromKit) {
        if (idCard == null) {
            idCard = new IdCard(idCardFromKit);
        }
        return idCard;
    }

    private void uploadIdCardInfo(FragmentActivity activity) {
        // Parameters come from buildParams, which reads the card cache rather than a captured
        // value. A retry from the default dialog therefore resends the card still cached at that
        // moment.
        ApiClient.request("upload_and_valid_idCard_info.htm", new RequestBuilder() {
                    @Override
                    public JSONObject buildParams() {
                        JSONObject params = RequestParams.buildBaseParams();
                        // If the cache is null, buildIdCardJson returns an empty object, so
                        // "idcardInfo" is sent as {}.
                        JsonUtil.put(params, "idcardInfo", buildIdCardJson(getIdCard(IDCardRecognizeController.this)));
                        JsonUtil.put(params, "faceDetectBizType", "platform_verify");
                        JsonUtil.put(params, "uuid", getUuid(IDCardRecognizeController.this));
                        JsonUtil.put(params, "checkEpayIdentity", isCheckIdentity(IDCardRecognizeController.this));
                        return params;
                    }
                }, activity,
                new ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(final FragmentActivity activity, BaseResult resultBean) {
                        // Success ends the flow with the server's code and message plus a copy of
                        // the cached card.
                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                    }

                    @Override
                    public void onFailure(final FragmentActivity activity, BaseResult resultBean) {
                        BaseDialogFragment dialogFragment = null;
                        switch (resultBean.code) {
                            // These two codes end the flow like a success, with no dialog. The
                            // return skips showDialog.
                            case "-102":
                            case "000004":
                                handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                return;
                            // A message-only dialog; its callback ends the flow with this failed
                            // result.
                            case "090083":
                                dialogFragment = OnlyMessageFragment.createWithoutButton(resultBean.code, resultBean.message, new OnlyMessageFragment.OnlyMessageCallback() {
                                    @Override
                                    public void callback(String tag, String msg) {
                                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                    }
                                });
                                break;
                            // The left button ends the flow with the failure. The right button
                            // ("commit again") clears the cache and reopens the begin screen so
                            // the card is scanned again.
                            case "090091":
                                dialogFragment = TwoButtonDialog.newInstance(new TwoButtonDialog.Listener() {
                                    @Override
                                    public String getMessage() {
                                        return activity.getString(R.string.epayverify_checkidentity_failed_dialogmsg);
                                    }

                                    @Override
                                    public String getRightText() {
                                        return activity.getString(R.string.epayverify_commit_again);
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                    }

                                    @Override
                                    public void onRightClick() {
                                        returnToBeginPage(IDCardRecognizeController.this, activity);
                                    }
                                });
                                break;
                            // Handled the same way as "090083": show the message, then end the
                            // flow with this result.
                            case "090084":
                                dialogFragment = OnlyMessageFragment.createWithoutButton(resultBean.code, resultBean.message, new OnlyMessageFragment.OnlyMessageCallback() {
                                    @Override
                                    public void callback(String tag, String msg) {
                                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                    }
                                });
                                break;
                            // Cancel ends the flow with the failure; the right button clears the
                            // cache and goes back to rescan.
                            case "090082":
                                dialogFragment = RetryFragment.create(resultBean.message, new RetryFragment.RetryCallback() {
                                    @Override
                                    public void leftClick() {
                                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                    }

                                    @Override
                                    public void rightClick() {
                                        returnToBeginPage(IDCardRecognizeController.this, activity);
                                    }

                                    @Override
                                    public String getLeft() {
                                        return activity.getString(R.string.epayverify_cancel);
                                    }

                                    @Override
                                    public String getRight() {
                                        return activity.getString(R.string.epayverify_nextFail);
                                    }
                                });
                                break;
                            // Any other code offers a retry. Confirm repeats the upload with the
                            // same cached card, and cancel ends the flow with this failure.
                            default:
                                dialogFragment = TitleMsg2BtnFragment.create(new TitleMsg2BtnFragment.TitleMsg2BtnContent() {
                                    @Override
                                    public String getTitle() {
                                        return "失败，是否重试？";
                                    }

                                    @Override
                                    public String getMsg() {
                                        return resultBean.message;
                                    }

                                    @Override
                                    public void leftClick() {
                                        handleUploadResult(activity, resultBean, getIdCard(IDCardRecognizeController.this));
                                    }

                                    @Override
                                    public void rightClick() {
                                        retryUpload(IDCardRecognizeController.this, activity);
                                    }

                                    @Override
                                    public String getLeft() {
                                        return activity.getResources().getString(R.string.epayverify_cancel);
                                    }

                                    @Override
                                    public String getRight() {
                                        return activity.getResources().getString(R.string.epayverify_confirm);
                                    }
                                });
                                break;
                        }
                        // Every dialog branch reaches here; the cases that return early never do.
                        showDialog(activity, dialogFragment);
                    }
                });
    }

    private void showDialog(FragmentActivity activity, DialogFragment dialogFragment) {
        // BaseActivity shows the dialog through its own showFragment. Other activities use the
        // support fragment manager, with the dialog class's simple name as the tag.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showFragment(dialogFragment);
        } else if (dialogFragment != null) {
            dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    private void handleUploadResult(final FragmentActivity activity, BaseResult resultBean, IdCard idCard) {
        // Base finish gets idCard.clone(), or null when nothing was cached. The field is cleared
        // right after, so the next flow starts without a card.
        Object obj = idCard == null ? null : idCard.clone();//idCard为空时传null
        super.finish(resultBean.code, resultBean.message, obj);
        this.idCard = null;
        // After reporting, the flow returns to the begin screen with extra_exit_task set.
        exitToBeginPage(activity);
    }

    /**
     * Unlike exitToBeginPage, this sets no extra_exit_task, and the cached card is cleared so the
     * next scan is converted afresh.
     */
    private void returnToBeginPage(IDCardRecognizeController controller, FragmentActivity activity) {
        controller.idCard = null;
        Intent intent = new Intent(activity, CardRecognizeBeginActivity.class);
        // CLEAR_TOP makes Android reuse an existing begin activity in the task and drop the
        // activities above it. The current activity is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("request_purpose", 100);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Used only after the result has gone to base finish. extra_exit_task=true tells the begin
     * screen the flow is over, unlike returnToBeginPage.
     */
    private void exitToBeginPage(FragmentActivity activity) {
        Intent intent = new Intent(activity, CardRecognizeBeginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_exit_task", true);
        intent.putExtra("request_purpose", 100);
        activity.startActivity(intent);
        activity.finish();
    }

    private void retryUpload(IDCardRecognizeController controller, FragmentActivity activity) {
        // The cache has not been cleared on this path, so the same card is posted again.
        controller.uploadIdCardInfo(activity);
    }

    /**
     * Builds {"idcardImgs": {...}, "name": ..., ...}. Each image is encoded only when present, so
     * a card without a back image has only "frontImg". Android's JSONObject.put with a null value
     * removes the key, so missing text fields are simply left out. On JSONException, whatever was
     * filled so far is returned.
     */
    private JSONObject buildIdCardJson(IdCard idCard) {
        JSONObject idCardJson = new JSONObject();
        JSONObject idCardImgs = new JSONObject();
        if (idCard == null) return idCardJson;
        try {
            if (idCard.frontImg != null) {
                idCardImgs.put("frontImg", ImageEncoder.encode(idCard.frontImg));
            }
            if (idCard.backImg != null) {
                idCardImgs.put("backImg", ImageEncoder.encode(idCard.backImg));
            }
            idCardJson.put("idcardImgs", idCardImgs);
            idCardJson.put("name", idCard.name);
            idCardJson.put("idcardNo", idCard.idCardNo);
            idCardJson.put("authority", idCard.authority);
            idCardJson.put("validity", idCard.validity);
            idCardJson.put("address", idCard.address);
            idCardJson.put("birthday", idCard.birthday);
            idCardJson.put("nation", idCard.nation);
            idCardJson.put("sex", idCard.sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return idCardJson;
    }

    /**
     * Each of these three accessors reads the field of the given controller; every caller passes
     * this controller.
     */
    private String getUuid(IDCardRecognizeController controller) {
        return controller.uuid;
    }

    private IdCard getIdCard(IDCardRecognizeController controller) {
        return controller.idCard;
    }

    private boolean isCheckIdentity(IDCardRecognizeController controller) {
        return controller.checkIdentity;
    }
}
