/*
 * Bridges the registered "face" controller to the face UI: starting it opens
 * FaceTransparentActivity with no extras. The static getJsonForFace lets other code read the
 * controller's face data without holding a reference.
 */
package com.netease.epay.sdk.face.controller;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.ui.FaceTransparentActivity;
import com.netease.epay.sdk.face_base.controller.BaseFaceController;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceController extends BaseFaceController {

    @Keep
    public FaceController(JSONObject data, @NonNull ControllerCallback callback) throws JSONException {
        super(data, callback);
    }

    @Keep
    @Override
    public void start(Context context) {
        JumpUtil.go2Activity(context, FaceTransparentActivity.class, null);
    }

    public static JSONObject getJsonForFace() {
        // The controller is looked up by the "face" key on every call. When none is registered, an
        // empty JSON object is returned instead of null, so callers need no null check.
        BaseFaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller == null) {
            return new JsonBuilder().build();
        }
        return controller.getDataForFace();
    }
}
