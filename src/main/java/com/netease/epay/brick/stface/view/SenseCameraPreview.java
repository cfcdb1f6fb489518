package com.netease.epay.brick.stface.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;

import camera.CameraErrorListener;

/**
 * The liveness check's camera preview: the scan pages' preview, with the face circle and the
 * region of interest turned from this view's pixels into the preview frame's pixels.
 */
public class SenseCameraPreview extends com.netease.epay.brick.ocrkit.camera.SenseCameraPreview {

    public SenseCameraPreview(Context context) {
        super(context);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCameraErrorCallback(final CameraErrorListener listener) {
        setStartListener(listener == null ? null : listener::onCameraError);
    }

    public Rect convertViewRect(Rect rect) {
        return toCameraRect(rect);
    }

    /**
     * The circle (in this view's pixels) in the preview frame's pixels.
     */
    public BoundInfo convertViewBoundInfo(BoundInfo info) {
        Rect box = toCameraRect(new Rect(info.getX() - info.getRadius(), info.getY() - info.getRadius(),
                info.getX() + info.getRadius(), info.getY() + info.getRadius()));
        return new BoundInfo(box.centerX(), box.centerY(), Math.min(box.width(), box.height()) / 2);
    }
}
