/*
 * Face verification controller. go opens FaceTransparentActivity through ActivityLauncher and
 * passes the args Bundle taken from the params.
 */
package com.netease.epay.verifysdk.face;

import android.content.Context;

import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerParams;
import com.netease.epay.verifysdk.util.ActivityLauncher;
import com.netease.epay.verifysdk.ui.FaceTransparentActivity;

public class FaceController2 extends BaseController2 {

    public FaceController2(ControllerListener2 listener, ControllerParams params) {
        super(listener,params);
        if (params != null) {
            args = params.getArgs();
        }
    }

    @Override
    public void go(Context context) {
        ActivityLauncher.launch(context, FaceTransparentActivity.class, args);
    }
}
