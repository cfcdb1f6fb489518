/*
 * Start screen for the DetectionAuthentic face flow. Tapping the next button logs a beginDetect
 * event and requests storage and camera permission with code 12. Once permission is granted it
 * opens FaceRecognizeGZTActivity with an action count and a 10000 ms timeout. The action count
 * comes from the comma-separated extra_sequences. As the ResultListener, this activity ignores
 * captured images and closes the flow on most failure codes.
 */
package com.netease.epay.verifysdk.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allevex.faceid5sdk.DetectionAuthentic;
import com.allevex.faceid5sdk.listener.ResultListener;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.util.ActivityCollector;
import com.cytalin.libimagecapture.datatype.DetectedRect;

public class FaceBeginGZTActivity extends FaceBaseActivity implements ResultListener {
    private int sequenceCount = 2;

    private void parseSequenceCount() {
        String sequence = getIntent().getStringExtra("extra_sequences");

        if (!TextUtils.isEmpty(sequence)) {
            // Only 1 to 3 entries replace the default of 2. "a,b,c" gives 3, four entries keep 2,
            // and "," splits into zero entries, which also keeps 2.
            int length = sequence.split(",").length;
            if (length > 0 && length < 4) {
                sequenceCount = length;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        launchFaceRecognize();
    }

    public void launchFaceRecognize() {
        // Passes this activity as both the context and the ResultListener before the recognition
        // screen starts.
        DetectionAuthentic.getInstance(this, this);
        Intent intent = new Intent(this, FaceRecognizeGZTActivity.class);
        intent.putExtra("TotalActions", sequenceCount);
        intent.putExtra("TimeoutMs",10000);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            trackIdenVerifyEvent("beginDetect", null);
            requestSDKPermission(12, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseSequenceCount();
    }

    @Override
    public void onFaceImageCaptured(byte[] bytes) {

    }

    @Override
    public void onIDCardAutoCaptured(byte[] bytes) {

    }

    @Override
    public void onIDCardImageCaptured(byte[] bytes, DetectedRect detectedRect) {

    }

    @Override
    public void onSDKUsingFail(String msg, String code) {
        // Codes "2000" and "2010" are ignored; any other code closes the activities through
        // ActivityCollector, passing that code and message.
        if (!"2010".equals(code) && !"2000".equals(code)) {
            ActivityCollector.closeAndNavigate(FaceBeginGZTActivity.this, code, msg);
        }
    }
}
