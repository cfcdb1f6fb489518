// Stand-in for the QR scanner library's scan view. The device camera is not rebuilt: the view is
// an empty frame whose preview never delivers frames; pictures are still decoded from files.
package com.netease.htqrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.qrscan.camera.CameraManager;

public class HTQRcodeView extends FrameLayout {

    private final CameraManager cameraManager;
    private boolean previewing;

    public HTQRcodeView(Context context) {
        this(context, null);
    }

    public HTQRcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraManager = new CameraManager(context);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void startPreview(Object surfaceHolder, int cameraId) {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void initialize() {
        previewing = false;
    }

    public void resume() {
        previewing = true;
    }

    public void pause() {
        previewing = false;
    }

    public void releaseCamera() {
        previewing = false;
        cameraManager.setTorch(false);
    }
}
