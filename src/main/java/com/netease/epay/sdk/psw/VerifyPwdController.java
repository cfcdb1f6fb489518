/*
 * Parses four settings from params once, then start opens VerifyPwdActivity. That page and
 * BasePwdValidator read the settings back through ControllerRouter under "verifyPwd", not from
 * intent extras. The validator sends success ("000000") to deal, and the page sends a user abort
 * on back.
 */
package com.netease.epay.sdk.psw;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.psw.verifypwd.VerifyPwdActivity;

import org.json.JSONObject;

/**
 * Checks the payment password. params "type" picks the page (1 the short password's grid, 2 the
 * long password), "pwdType" how it is checked (1 long, 2 short, 3 dynamic).
 */
public class VerifyPwdController extends BaseController {
    public final int type;
    public final int pwdType;
    public final String uuid;
    public final String tips;

    public VerifyPwdController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        // A null params becomes an empty object, so the defaults below apply: type 1 (the grid),
        // pwdType 2 (short), uuid and tips null.
        JSONObject p = params == null ? new JSONObject() : params;
        type = p.optInt("type", 1);
        pwdType = p.optInt("pwdType", 2);
        uuid = p.optString("uuid", null);
        tips = p.optString("tips", null);
    }

    @Override
    public void start(Context context) {
        Intent intent = new Intent(context, VerifyPwdActivity.class);
        // Outside an Activity, Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void deal(BaseEvent event) {
        // The page is finished before the result goes out, so it is not left on screen.
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        if (callback == null) {
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event));
        }
    }
}
