package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * The host app's image loading, which the SDK uses for every picture it shows.
 */
public interface UnicornImageLoader {

    /**
     * The image if it is already in memory, else null.
     */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
