package com.netease.epay.brick.ocrkit.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import camera.CameraHolder;

/**
 * The scan page's camera preview (layout id camera_preview): start opens the holder's camera and
 * shows its preview once the surface exists; a camera that cannot be opened is reported to the
 * start listener (onFail).
 */
@SuppressWarnings("deprecation")
public class SenseCameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    public interface CameraStartListener {
        void onFail();
    }

    private final SurfaceView surfaceView;
    private CameraStartListener startListener;
    private CameraHolder holder;
    private boolean surfaceReady;
    private boolean startRequested;

    public SenseCameraPreview(Context context) {
        this(context, null);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStartListener(CameraStartListener listener) {
        this.startListener = listener;
    }

    /**
     * Opens holder's camera and starts its preview (at once, or when the surface is made).
     */
    public void start(CameraHolder holder) throws IOException {
        this.holder = holder;
        startRequested = true;
        if (holder == null || holder.open() == null) {
            startRequested = false;
            if (startListener != null) {
                startListener.onFail();
            }
            return;
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() throws IOException {
        Camera camera = holder == null ? null : holder.getCamera();
        if (camera == null) {
            return;
        }
        camera.setPreviewDisplay(surfaceView.getHolder());
        camera.startPreview();
    }

    /**
     * rect (in this view's pixels) in the camera image's pixels, for the holder's preview size and
     * rotation; rect itself while the camera is not open or the view has no size.
     */
    public android.graphics.Rect toCameraRect(android.graphics.Rect rect) {
        android.util.Size size = holder == null ? null : holder.getPreviewSize();
        int viewW = getWidth();
        int viewH = getHeight();
        if (rect == null || size == null || viewW == 0 || viewH == 0) {
            return rect;
        }
        int rotation = holder.getCameraRotation();
        android.graphics.Rect out;
        if (rotation == 90) {
            out = new android.graphics.Rect(rect.top, viewW - rect.right, rect.bottom, viewW - rect.left);
        } else if (rotation == 180) {
            out = new android.graphics.Rect(viewW - rect.right, viewH - rect.bottom, viewW - rect.left, viewH - rect.top);
        } else if (rotation == 270) {
            out = new android.graphics.Rect(viewH - rect.bottom, rect.left, viewH - rect.top, rect.right);
        } else {
            out = new android.graphics.Rect(rect);
        }
        boolean turned = rotation == 90 || rotation == 270;
        float sx = size.getWidth() / (float) (turned ? viewH : viewW);
        float sy = size.getHeight() / (float) (turned ? viewW : viewH);
        return new android.graphics.Rect(Math.round(out.left * sx), Math.round(out.top * sy),
                Math.round(out.right * sx), Math.round(out.bottom * sy));
    }

    /**
     * Same as toCameraRect: rect in the preview frame's pixels.
     */
    public android.graphics.Rect convertToPreviewRect(android.graphics.Rect rect) {
        return toCameraRect(rect);
    }

    public void stop() {
        startRequested = false;
        Camera camera = holder == null ? null : holder.getCamera();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
        }
    }

    public void release() {
        if (holder != null) {
            holder.release();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        if (startRequested) {
            try {
                startPreview();
            } catch (IOException | RuntimeException e) {
                if (startListener != null) {
                    startListener.onFail();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }
}
