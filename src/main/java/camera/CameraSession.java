package camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * The camera of a liveness check: a CameraHolder that hands its preview frames to the check.
 */
public class CameraSession extends CameraHolder {

    public CameraSession(Context context, int width, int height) {
        super(context, width, height);
    }

    public int getRotationDegrees() {
        return getCameraRotation();
    }

    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        setPreviewCallback(callback);
    }
}
