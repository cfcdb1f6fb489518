/*
 * Helpers for the legacy android.hardware.Camera API. They find the first back-facing camera and
 * compute the clockwise rotation that matches the preview to the screen's current rotation. They
 * also pick the supported picture or preview size closest to a requested width and height. Size
 * choice sorts the camera's supported list in place with SizeComparator and takes the head, so
 * closeness of aspect ratio decides first and closeness of dimensions only breaks ties.
 */
package app.picker.gallery;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能：相机工具类
 */

public class CameraUtils {

    /**
     * 获取后置摄像头
     */
    public static int findBackCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // Returns -1 when the device reports no cameras, and again after the loop when none of
        // them faces back.
        if ( cameraCount <= 0 ) {
            return -1;
        }
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    public static int getDisplayOrientation(Activity context, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int rotation = context.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Rotation constants are mapped to degrees; any other value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        int display_orientation = 0;
        // Front cameras are mirrored, so the sum is negated modulo 360. For example, orientation
        // 270 and degrees 90 give (270+90)%360=0, then (360-0)%360=0.
        if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {
            // compensate the mirror
            display_orientation = (cameraInfo.orientation + degrees) % 360;
            display_orientation = ( 360 - display_orientation ) % 360;
        }
        else {
            // Adding 360 keeps the value non-negative before the modulo. For example, orientation
            // 90 gives 90 at ROTATION_0 and (90-90+360)%360=0 at ROTATION_90.
            display_orientation = (cameraInfo.orientation - degrees + 360)  % 360;
        }
        return display_orientation;
    }

    /**
     * Returns null for a null camera; otherwise ranks getSupportedPictureSizes with
     * chooseBestSize.
     */
    public static Camera.Size getPictureSize(Camera camera, int width, int height) {
        if ( camera == null ) {
            return null;
        }
        // choose size
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        return chooseBestSize(width, height, sizes);
    }

    public static Camera.Size getPreviewSize(Camera camera, int width, int height) {
        if ( camera == null ) {
            return null;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        return CameraUtils.chooseBestSize(width, height, sizes);
    }

    /**
     * Sorts the passed list itself, so its order changes for the caller. The list must not be
     * empty, or get(0) throws IndexOutOfBoundsException.
     */
    public static Camera.Size chooseBestSize(int width, int height, List<Camera.Size> sizes) {
        SizeComparator comparator = new SizeComparator(width, height);
        Collections.sort(sizes, comparator);
        Camera.Size bestSize = sizes.get(0);
        return bestSize;
    }

    /**
     * Raw Comparator, so compare casts both arguments to Camera.Size. The target is normalised so
     * maxDim >= minDim and targetRatio <= 1. For example, 1080x1920 gives maxDim 1920, minDim 1080
     * and ratio 0.5625.
     */
    public static class SizeComparator implements Comparator {
        // w > h
        public final float targetRatio;
        public final int maxDim;
        public final int minDim;

        public SizeComparator(int targetWidth, int targetHeight) {
            if ( targetWidth < targetHeight ) {
                maxDim = targetHeight;
                minDim = targetWidth;
            }
            else {
                maxDim= targetWidth;
                minDim = targetHeight;
            }
            this.targetRatio = minDim / (float) maxDim;
        }

        public int compareSizes(Camera.Size lhs, Camera.Size rhs)
        {
            final int lhs_width = lhs.width;
            final int lhs_height = lhs.height;
            final int rhs_width = rhs.width;
            final int rhs_height = rhs.height;
            final int rhs_maxDim = maxDim;
            final int rhs_minDim= minDim;
            // Candidate ratio is height/width, which matches targetRatio only for sizes listed
            // with width >= height.
            final float lhs_ratio = Math.abs((float)lhs_height / (float)lhs_width - targetRatio);
            final float rhs_ratio = Math.abs((float)rhs_height / (float)rhs_width - targetRatio);
            int comp_ratio = Float.compare(lhs_ratio, rhs_ratio);

            if ( comp_ratio == 0 ) {
                // The tie-break is the Manhattan distance from maxDim x minDim. For target
                // 1920x1080, both 1920x1080 and 1280x720 have ratio difference 0. Their distances
                // are 0 and 640+360=1000, so 1920x1080 sorts first.
                final int lhs_distance = Math.abs(rhs_maxDim - lhs_width) + Math.abs(rhs_minDim - lhs_height);
                final int rhs_distance = Math.abs(rhs_maxDim - rhs_width) + Math.abs(rhs_minDim - rhs_height);
                return lhs_distance - rhs_distance;
            }
            else {
                return comp_ratio;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            Camera.Size lhs = (Camera.Size) o1;
            Camera.Size rhs = (Camera.Size) o2;
            return compareSizes(lhs, rhs);
        }
    }

}
