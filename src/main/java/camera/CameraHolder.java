package camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/**
 * The back camera for a scan page (the bank-card scan): opened by SenseCameraPreview.start, with
 * the preview size nearest the requested one, handing preview frames to the page.
 */
@SuppressWarnings("deprecation")
public class CameraHolder {
    private final Context context;
    private final int requestedWidth;
    private final int requestedHeight;
    private Camera camera;
    private int cameraId;
    private Camera.Size previewSize;
    private Camera.PreviewCallback previewCallback;

    CameraHolder(Context context, int requestedWidth, int requestedHeight) {
        this.context = context;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    public static class CameraBuilder {
        private final Context context;
        private int width = 1280;
        private int height = 960;

        public CameraBuilder(Context context) {
            this.context = context;
        }

        public CameraBuilder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraHolder build() {
            return new CameraHolder(context, width, height);
        }
    }

    /**
     * Opens the back camera (the first one when there is no back camera) once; null when the
     * device has no camera or it cannot be opened.
     */
    public synchronized Camera open() {
        if (camera != null) {
            return camera;
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        try {
            camera = Camera.open(id);
            cameraId = id;
        } catch (RuntimeException e) {
            camera = null;
            return null;
        }
        if (camera == null) {
            return null;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            previewSize = nearest(params.getSupportedPreviewSizes());
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focus = params.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
            // The camera's own defaults stay.
        }
        if (previewCallback != null) {
            camera.setPreviewCallback(previewCallback);
        }
        return camera;
    }

    private Camera.Size nearest(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) requestedWidth * requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * The open camera, or null.
     */
    public synchronized Camera getCamera() {
        return camera;
    }

    /**
     * The preview's size in camera pixels, or null before the camera is open.
     */
    public synchronized android.util.Size getPreviewSize() {
        return previewSize == null ? null : new android.util.Size(previewSize.width, previewSize.height);
    }

    /**
     * How far the camera's image is turned from the screen's upright (0, 90, 180 or 270 degrees),
     * from the camera's mounting and the display's rotation.
     */
    public synchronized int getCameraRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            return 90;
        }
        int degrees = 0;
        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case android.view.Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case android.view.Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case android.view.Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Same as getCameraRotation: the turn the scanner applies to each preview frame.
     */
    public int getPreviewRotation() {
        return getCameraRotation();
    }

    public synchronized void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public synchronized void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public Context getContext() {
        return context;
    }
}
