/*
 * Runs an ID card recognition flow whose side is chosen by the "mode" parameter: default, front or
 * back. The constructor reads and checks the mode, and start opens the begin screen once camera
 * and storage permissions are held. deal is called with the flow's outcome. It clears the images
 * cached by the result screen, brings the begin screen back to the top with a finish flag, and
 * reports the event either to the callback or by exiting the SDK.
 */
package com.netease.epay.sdk.face.controller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.base.util.PermissionUtils;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.face.ui.GZTIDCardRecognizeBeginActivity;
import com.netease.epay.sdk.face.ui.GZTIDCardRecognizeResultActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GZTIDCardRecognizeController extends BaseController {

    public String mode = "default"; //default/front/back

    @Keep
    public GZTIDCardRecognizeController(JSONObject jsonParams, ControllerCallback callback) {
        super(jsonParams, callback);
        // A null parameter object or a failed read leaves mode at "default".
        try {
            if (jsonParams != null)
                mode = jsonParams.has("mode") ? jsonParams.getString("mode") : "default";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //参数不合法处理
        if (!TextUtils.equals(mode, "default") && !TextUtils.equals(mode, "front") && !TextUtils.equals(mode, "back")) {
            BaseEvent errorEvent = new BaseEvent("-107", "参数非法");
            finishWithEvent(errorEvent);
        }
    }

    @Keep
    @Override
    public void start(Context context) {
        //权限检查
        if (!PermissionUtils.hasSelfPermissions(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            // Without all three permissions, start returns silently and nothing is reported to the
            // callback here.
            return;
        }
        JumpUtil.go2Activity(context, GZTIDCardRecognizeBeginActivity.class, null);
    }

    @Override
    public void deal(BaseEvent event) {
        //无论成功失败，都清空缓存并结束当前任务
        GZTIDCardRecognizeResultActivity.cachedImages.clear();//暂存缓存数据清空
        launchBeginActivity(event.activity);
        finishWithEvent(event);
    }


    private void launchBeginActivity(Context activity) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, GZTIDCardRecognizeBeginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing begin activity and drops those
        // above it; the "finish" extra is passed to that activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("finish",true);
        activity.startActivity(intent);
    }

    private void finishWithEvent(BaseEvent event) {
        if (callback == null) {//没有回调时直接退出SDK
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event.code, event.msg, null, event.activity));
        }
    }
}
