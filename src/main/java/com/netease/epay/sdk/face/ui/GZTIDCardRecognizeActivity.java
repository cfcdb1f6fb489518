/*
 * Captures one side of an identity card with the DetectionAuthentic capture library and passes the
 * image on to the result screen. The side, "FRONT" or "BACK", comes from saved state or the
 * launching intent. Captured bytes are stored in GZTIDCardRecognizeResultActivity.cachedImages
 * under that side before the result screen opens with request code 11. A cancelled result restarts
 * capture, and library failures go to the "gztIdcard" controller or end the activity, depending on
 * side and controller mode.
 */
package com.netease.epay.sdk.face.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.allevex.faceid5sdk.DetectionAuthentic;
import com.allevex.faceid5sdk.listener.ResultListener;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.GZTIDCardRecognizeController;
import com.cytalin.libimagecapture.datatype.DetectedRect;

public class GZTIDCardRecognizeActivity extends SdkActivity implements ResultListener{

    /**
     * Card side being captured; only "FRONT" and "BACK" make startCapture start anything.
     */
    public String idcardType;


    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated activity keeps the side it
        // had.
        if (savedInstanceState != null) {
            idcardType = savedInstanceState.getString("idcard_type");
        } else if (getIntent().hasExtra("idcard_type")) {
            idcardType = getIntent().getStringExtra("idcard_type");
        }

        // With no side, a -107 event goes to the controller and capture is never started.
        if (TextUtils.isEmpty(idcardType)) {
            dealEvent(new BaseEvent("-107","参数非法"));
            return;
        }

        startCapture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result page was cancelled: capture again
        if (requestCode == 11 && resultCode == RESULT_CANCELED) {
            startCapture();
        }
    }


    private void startCapture() {
        DetectionAuthentic authentic = DetectionAuthentic.getInstance(this, this);
        if (TextUtils.equals(idcardType, "FRONT")) {
            // Both sides use the same capture call; only the numeric argument and the hint string
            // differ.
            authentic.autenticateToCaptureIdCard(this, 1, 272, getString(R.string.epaysdk_gztocr_front_hint));
        }else if(TextUtils.equals(idcardType, "BACK")){
            authentic.autenticateToCaptureIdCard(this, 1, 273, getString(R.string.epaysdk_gztocr_back_hint));
        }
    }


    @Override
    public void onIDCardAutoCaptured(byte[] bytes) {

        Bundle bundle = new Bundle();
        bundle.putString("idcard_type",idcardType);

        // The image must be cached before navigating, because the result screen reads it from this
        // static map by side rather than from the bundle; a new capture of the same side replaces
        // the earlier bytes.
        GZTIDCardRecognizeResultActivity.cachedImages.put(idcardType,bytes);
        // Request code 11 is the one onActivityResult checks to restart capture on cancel.
        JumpUtil.go2Activity(this,GZTIDCardRecognizeResultActivity.class,bundle,11);

    }

    @Override
    public void onIDCardImageCaptured(byte[] bytes, DetectedRect detectedRect) {

        Bundle bundle = new Bundle();
        bundle.putString("idcard_type",idcardType);

        GZTIDCardRecognizeResultActivity.cachedImages.put(idcardType,bytes);
        // Handled the same way as an auto capture; the detected rectangle is not used.
        JumpUtil.go2Activity(this,GZTIDCardRecognizeResultActivity.class,bundle,11);
    }

    @Override
    public void onFaceImageCaptured(byte[] bytes) {

    }

    @Override
    public void onSDKUsingFail(String s, String s1) {
        if (TextUtils.equals(idcardType, "FRONT")) {
            dealEvent(new BaseEvent(s1,s));
        }else if(TextUtils.equals(idcardType, "BACK")){
            if(!TextUtils.equals(getControllerType(), "back")){
                finish();
            }else{
                dealEvent(new BaseEvent(s1,s));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("idcard_type",idcardType);
    }

    /**
     * The event is dropped when no controller is registered; the activity is attached so the
     * controller can act on this screen.
     */
    private void dealEvent(BaseEvent event) {
        GZTIDCardRecognizeController controller = (GZTIDCardRecognizeController)ControllerRouter.getController("gztIdcard");
        if (controller != null) {
            event.activity = this;
            controller.deal(event);
        }
    }

    private String getControllerType(){
        GZTIDCardRecognizeController controller = (GZTIDCardRecognizeController) ControllerRouter.getController("gztIdcard");
        if(controller!=null){
            return controller.mode;
        }
        return null;
    }


}
