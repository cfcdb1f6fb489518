/*
 * Callback that receives a bitmap along with the id of the request that produced it.
 */
package app.image2;

import android.graphics.Bitmap;

/**
 * 获取bitmap
 */

public interface BitmapCallback {
    void onBitmapReady(long requestId, Bitmap bitmap);
}
