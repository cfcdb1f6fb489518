// Stand-in for the liveness SDK's camera screen (a device, not rebuilt): no camera or detector runs on this host, so detection never starts and no result is given.
package com.allevex.faceid5sdk;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

public class LivenessMainTestActivity extends FragmentActivity {
    private LivenessDetectionFrames frames;
    /** The SDK's session that started this screen: failures are reported through it. */
    protected DetectionAuthentic b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DetectionAuthentic.detectionAuthentic;
    }

    public void onInitializeSucc() {
    }

    public void onInitializeFail(Throwable throwable) {
    }

    /** Starts detection: there is no detector here. */
    public void a() {
    }

    /** Starts detection again after a failed attempt. */
    public void restartDetection() {
        a();
    }

    /** The frames of the last detection, null while none ran. */
    public LivenessDetectionFrames b() {
        return frames;
    }

    public void onLivenessFail(int error, LivenessDetectionFrames frames) {
    }

    public void onLivenessSuccess(CytalinFaceInfo faceInfo) {
    }

    public void onLivenessSuccess(LivenessDetectionFrames frames, CytalinFaceInfo faceInfo) {
        this.frames = frames;
    }
}
