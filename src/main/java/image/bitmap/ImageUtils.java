/*
 * Static bitmap helpers: a cached query of the GL maximum texture size, rotation of a decoded
 * bitmap to match its file's EXIF orientation, and JPEG saving. orientationToDegrees turns the
 * EXIF orientation code into the angle that fixBitmapOrientation applies.
 */
package image.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.opengl.GLES10;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {
    /**
     * Cached result of getMaxTextureSize; 0 means not yet known.
     */
    public static int maxTextureSize = 0;

    public static final int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }

        //Query the max texture size from the OpenGL ES API
        int[] maxSize = new int[1];
        // glGetIntegerv writes the limit into maxSize[0].
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        maxTextureSize = maxSize[0];

        //default return a safe size 4k
        if (maxTextureSize == 0) {
            // The 4096 fallback is not stored, so the field stays 0 and the next call queries GL
            // again.
            return 4096;
        }
        return maxTextureSize;
    }

    public static Bitmap fixBitmapOrientation(String filePath, Bitmap bitmap) {
        if (TextUtils.isEmpty(filePath) || bitmap == null) {
            return null;
        }
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
            // A missing orientation tag reads as ORIENTATION_NORMAL, which gives 0 degrees and
            // returns the input bitmap unchanged.
            float degree = orientationToDegrees(exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // The rotated copy replaces the input, which is recycled, so callers must use only
                // the returned bitmap after a rotation.
                Bitmap bitmapCopy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, false);
                if (bitmapCopy != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return bitmapCopy;
                }
            }
        } catch (IOException e) {
            // can ignore it, get orientation failed.
        }
        return bitmap;
    }

    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String savingFilePath, boolean autoRecycle) {
        if (bitmap == null || TextUtils.isEmpty(savingFilePath)) {
            return false;
        }
        OutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(savingFilePath));
            // Compresses at JPEG quality 80, and the result is the compress return value, not
            // whether the file exists.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return compressed;
        } catch (IOException e) {
            // ignore
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    // ignore
                }
            }
            // With autoRecycle set, the bitmap is recycled on every path that reaches here,
            // including failed writes.
            if (autoRecycle) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Takes an EXIF orientation code, not an angle: only the three plain rotations map to 90, 180
     * and 270, and flips, transposes and unknown codes give 0.
     */
    public static float orientationToDegrees(int degree) {
        switch (degree) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

}
