// Stand-in for the QR scanner library's camera manager. The device camera is not rebuilt: no
// frames arrive, the torch is only a flag, zooming and parameters report an absent camera.
package app.qrscan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.google.zxing.PlanarYUVLuminanceSource;

public class CameraManager {

    private final Context context;
    private boolean torchOn;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * The scan window: a centred square of 5/8 of the screen's shorter side.
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * Without a camera the preview has the screen's size, so the window is the same rect.
     */
    public Rect getFramingRectInPreview() {
        return getFramingRect();
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        int left = Math.max(0, Math.min(rect.left, width - 1));
        int top = Math.max(0, Math.min(rect.top, height - 1));
        return new PlanarYUVLuminanceSource(data, width, height, left, top,
                Math.min(rect.width(), width - left), Math.min(rect.height(), height - top), false);
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }

    /**
     * No camera to zoom: the scale is given back unchanged.
     */
    public int zoomIn(int scale) {
        return scale;
    }

    public int zoomOut(int scale) {
        return scale;
    }

    /**
     * 0, the value for an absent camera.
     */
    public int getCameraParam(int action) {
        return 0;
    }
}
