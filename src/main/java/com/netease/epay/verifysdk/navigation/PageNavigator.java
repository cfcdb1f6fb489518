package com.netease.epay.verifysdk.navigation;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.verifysdk.control.router.BaseController;
import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.control.router.ControllerParams;
import com.netease.epay.verifysdk.ui.FaceTransparentActivity;

/**
 * The face check of ControllerRouter2 (control.router): it opens FaceTransparentActivity with its
 * extras; the face pages end it through finish.
 */
public class PageNavigator extends BaseController {

    public PageNavigator(ControllerArgs dispatcher, ControllerParams params) {
        super(dispatcher, params);
    }

    @Override
    public void go(Context context) {
        Intent intent = new Intent(context, FaceTransparentActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Ends the face flow with the given outcome once its pages are closed (ActivityCollector):
     * code and message go to the caller as finish does.
     */
    public void navigate(String code, String message) {
        finish(code, message);
    }

    /**
     * As navigate(code, message), with the flow's raw result (summary) as payload.
     */
    public void navigate(String code, String message, String summary) {
        finish(code, message, summary);
    }
}
