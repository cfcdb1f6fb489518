/*
 * A controller step: the constructor passes the listener and params to BaseController2, and go
 * starts an activity through ActivityLauncher with the given context and the inherited args.
 */
package com.netease.epay.verifysdk.flow;

import android.content.Context;

import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerParams;
import com.netease.epay.verifysdk.util.ActivityLauncher;

public class LicenseStep extends BaseController2 {

    public LicenseStep(ControllerListener2 controllerListener2, ControllerParams params) {
        super(controllerListener2, params);
    }

    @Override
    public void go(Context context) {
        ActivityLauncher.launch(context, args);
    }
}
