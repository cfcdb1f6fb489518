package camera;

/**
 * Told when the camera of a preview cannot be opened or started.
 */
public interface CameraErrorListener {
    void onCameraError();
}
