/*
 * Face-check start page built on FaceBeginBaseActivity. On creation it reads how many liveness
 * actions to require from the "extra_sequences" extra. The next button asks for storage and camera
 * permission with request code 12. Only a grant for that code launches FaceRecognizeGZTActivity
 * for a result, passing the action count and a 10000 ms timeout. A permission denial or most SDK
 * failures finish the page through ActivityStack.finishAndDispatch, and the three capture
 * callbacks ignore their data.
 */
package com.netease.epay.sdk.face.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allevex.faceid5sdk.DetectionAuthentic;
import com.allevex.faceid5sdk.listener.ResultListener;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.cytalin.libimagecapture.datatype.DetectedRect;

public class FaceBeginGZTActivity extends FaceBeginBaseActivity implements ResultListener{

    public int totalActions = 2;

    /**
     * read the number of detection actions from the sequences
     */
    private void readTotalActions(){
        // The action count is the number of comma-separated entries when there are 1 to 3 of them,
        // so "a,b,c" gives 3. A missing extra, or 4 or more entries, keeps the default of 2;
        // trailing commas add nothing, so "a,b," gives 2.
        String seqs = getIntent().getStringExtra("extra_sequences");
        if(!TextUtils.isEmpty(seqs)){
            String[] realSeqs = seqs.split(",");
            int length = realSeqs.length;
            if(length >0 && length < 4){
                this.totalActions = length;
            }
        }
    }

    public void launchDetection() {
        // The returned instance is not kept; the call passes this activity as the ResultListener
        // before the recognition page starts.
        DetectionAuthentic.getInstance(this,this);
        Intent mIntent=new Intent(this,FaceRecognizeGZTActivity.class);
        mIntent.putExtra("TotalActions",totalActions);
        mIntent.putExtra("TimeoutMs", 10000);
        startActivityForResult(mIntent,0);
    }

    @Override
    public void onFaceImageCaptured(byte[] imageData) {

    }

    @Override
    public void onIDCardAutoCaptured(byte[] imageData) {

    }

    @Override
    public void onIDCardImageCaptured(byte[] imageData, DetectedRect rect) {

    }

    /**
     * The base page's next button (its onClick tracks the click): asks for storage and camera,
     * then launchDetection runs from onSDKPermissionGranted.
     */
    @Override
    public void onNextButtonClick() {
        requestSDKPermission(12, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        super.onCreateSdkActivity(savedInstanceState);
        readTotalActions();
    }

    @Override
    public void onSDKPermissionDenied(int requestCode, String permission) {
        super.onSDKPermissionDenied(requestCode,permission);
        ActivityStack.finishAndDispatch(this, "", ""); // user deny permission
    }

    @Override
    public void onSDKPermissionGranted(int requestCode) {
        super.onSDKPermissionGranted(requestCode);
        if(requestCode == 12){
            launchDetection();
        }
    }

    @Override
    public void onSDKUsingFail(String msg , String status) {
        // Failures with status "2010" or "2000" leave the page open; any other status finishes it
        // and passes the status and message on.
        if (!"2010".equals(status) && !"2000".equals(status)){
            ActivityStack.finishAndDispatch(this, status, msg); // sdk initialization is failure
        }
    }
}
