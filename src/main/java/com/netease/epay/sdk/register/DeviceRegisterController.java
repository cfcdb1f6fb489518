/*
 * Registers the device with the server, either directly or through a transparent RegisterActivity,
 * and reports the outcome through the controller callback. The constructor reads three flags from
 * JSON. start first makes sure a persisted device UUID and the app id are set, then picks the path
 * by needUI. On the direct path requestListener maps success to "000000" and failure to the
 * response's retcode and retdesc. On the UI path the activity calls deal, which finishes it and
 * calls back on success, or sends failures to Constants.EXIT_CALLBACK.
 */
package com.netease.epay.sdk.register;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.netease.epay.sdk.Constants;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.SharedPreferencesUtil;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 设备注册controller
 */
public class DeviceRegisterController extends BaseController {

    public boolean needUI;
    public boolean mustCookie;
    public boolean needLoading;

    @Keep
    public DeviceRegisterController(JSONObject json, ControllerCallback callback) throws JSONException {
        super(json, callback);
        // "isNeedUI" is required: getBoolean throws JSONException if it is absent or not a
        // boolean, while the other two default to false and true.
        needUI = json.getBoolean("isNeedUI");
        mustCookie = json.optBoolean("isMustCookie", false);
        needLoading = json.optBoolean("isNeedLoading", true);
    }

    /**
     * Used only on the direct, no-UI path started below.
     */
    public RegisterDeviceRequest.RegisterListener requestListener = new RegisterDeviceRequest.RegisterListener() {
        @Override
        public void onSuccess() {
            // Success carries the fixed code "000000" and no message or activity.
            exitWithSuccess(new ControllerResult("000000", null, null, null));
        }

        @Override
        public void onFailure(NewBaseResponse response) {
            exitWithResponse(new ControllerResult(response.retcode, response.retdesc, null, null));
        }
    };

    /**
     * 注册成功退出
     */
    private void exitWithSuccess(ControllerResult result) {
        exitByCallBack(result);
    }

    /**
     * 注册失败退出
     */
    private void exitWithResponse(ControllerResult result) {
        exitByCallBack(result);
    }

    @Override
    @Keep
    public void start(Context context) {
        // Runs before either path, so BaseData.uuid_HABO is already set when the request or
        // activity is created.
        ensureDeviceUuid(context);
        // The app's identity, as the credit pay's registrar keeps it: the pay pages read it (the
        // digital-currency pay's callback scheme).
        BaseData.appId = context.getPackageName();

        if (needUI) {
            Intent activityIntent = new Intent(context, RegisterActivity.class);
            // CLEAR_TOP reuses an existing RegisterActivity in the task by clearing activities
            // above it.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The flags travel as extras and are read back in RegisterActivity with the same
            // defaults.
            activityIntent.putExtra("isMustCookie", mustCookie);
            activityIntent.putExtra("isNeedLoading", needLoading);
            context.startActivity(activityIntent);
        } else {
            new RegisterDeviceRequest(context, getBus(), requestListener).execute();
        }
    }

    @Override
    public void deal(BaseEvent event) {
        if (event.isSuccess) {
            // The transparent activity is finished before the callback, and the result still
            // carries it as the event's activity.
            event.activity.finish();
            exitByCallBack(new ControllerResult(event.code, event.msg, null, event.activity));
        } else {
            // Failures skip the controller callback and leave the activity open, going to the
            // global exit callback instead.
            Constants.EXIT_CALLBACK.callback(event.code, event.msg);
        }
    }

    /**
     * 初始化并保存设备标识
     */
    private void ensureDeviceUuid(Context context) {
        // The in-memory value wins; preferences are read only when it is unset. On first use the
        // empty default triggers a new random UUID, which is written back so later launches reuse
        // it.
        if (BaseData.uuid_HABO == null) {
            BaseData.uuid_HABO = SharedPreferencesUtil.readString(context, "epaysdk_habo_dev_uuid_val", "");
        }
        if (BaseData.uuid_HABO == null || "".equals(BaseData.uuid_HABO)) {
            BaseData.uuid_HABO = UUID.randomUUID().toString();
            SharedPreferencesUtil.writeString(context, "epaysdk_habo_dev_uuid_val", BaseData.uuid_HABO);
        }
    }
}
