package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * The outcome of loading an image.
 */
public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
