/*
 * Entry screen that maps the "gztIdcard" controller's mode to the card side captured first and
 * launches GZTIDCardRecognizeActivity with it. A new intent carrying a true "finish" extra closes
 * it.
 */
package com.netease.epay.sdk.face.ui;

import android.content.Intent;
import android.os.Bundle;

import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.controller.GZTIDCardRecognizeController;

public class GZTIDCardRecognizeBeginActivity extends SdkActivity {


    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {

        // Type stays null with no controller or an unlisted mode, and the capture screen then
        // reports -107.
        String type = null;
        GZTIDCardRecognizeController controller = (GZTIDCardRecognizeController)ControllerRouter.getController("gztIdcard");
        if(controller!=null){
            // map the controller mode to the card side captured first
            switch (controller.mode){
                case "default":
                case "front":
                    type = "FRONT";
                    break;

                case "back":
                    type = "BACK";
                    break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("idcard_type",type);

        // Launched without a request code, so no result comes back here.
        JumpUtil.go2Activity(GZTIDCardRecognizeBeginActivity.this, GZTIDCardRecognizeActivity.class,bundle);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getBooleanExtra("finish", false)) {
            finish();
        }
    }
}
