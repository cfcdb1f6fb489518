/*
 * Start screen for face recognition. A tap on the next button records a beginDetect event and
 * requests storage and camera permissions. Once they are granted, it launches the face recognition
 * activity for a result, with a set number of actions and a ten-second timeout. It also serves as
 * the face SDK's result listener: it ignores the captured-image callbacks and ends the flow on
 * most SDK failures.
 */
package com.netease.epay.verifysdk.ui2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allevex.faceid5sdk.DetectionAuthentic;
import com.allevex.faceid5sdk.listener.ResultListener;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.util.ActivityStack;
import com.cytalin.libimagecapture.datatype.DetectedRect;
import com.netease.epay.verifysdk.ui.FaceRecognizeGZTActivity;

/**
 * 人脸识别开始页面
 */
public class FaceBeginGZTActivity extends FaceBaseActivity implements ResultListener {

    /**
     * Defaults to 2. readSequenceLength replaces it with the number of comma-separated entries in
     * extra_sequences when there are one to three; for example, "a,b,c" gives 3, while four
     * entries keep 2.
     */
    public int totalActions = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSequenceLength();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            trackIdenVerify("beginDetect", null);
            requestSDKPermission(12, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        startFaceRecognize();

    }

    /**
     * 开始人脸识别
     */
    public void startFaceRecognize() {
        // Passes this activity as both the context and the ResultListener before launching the
        // recognition screen with request code 0.
        DetectionAuthentic.getInstance(this, this);
        Intent intent = new Intent(this, FaceRecognizeGZTActivity.class);
        intent.putExtra("TotalActions", totalActions);
        intent.putExtra("TimeoutMs",10000);
        startActivityForResult(intent, 0);
    }

    /**
     * 读取要做动作的个数
     */
    private void readSequenceLength() {
        Intent intent = getIntent();
        String sequences = intent.getStringExtra("extra_sequences");
        if (!TextUtils.isEmpty(sequences)) {
            String[] items = sequences.split(",");
            if (items.length > 0 && items.length < 4) {
                totalActions = items.length;
            }
        }

    }

    @Override
    public void onFaceImageCaptured(byte[] faceImageData) {

    }

    @Override
    public void onIDCardImageCaptured(byte[] viewData, DetectedRect detectedRect) {

    }

    @Override
    public void onIDCardAutoCaptured(byte[] authenticImageData) {

    }

    /**
     * @param errorMsg  错误提示
     * @param errorCode 对应SDK错误代号
     */
    @Override
    public void onSDKUsingFail(String errorMsg, String errorCode) {
        // Error codes 2010 and 2000 are ignored; any other code finishes the flow with that code
        // and message through ActivityStack.
        if (!"2010".equals(errorCode)
                && !"2000".equals(errorCode)) {
            ActivityStack.finishWithResult(this, errorCode, errorMsg);
        }
    }
}
