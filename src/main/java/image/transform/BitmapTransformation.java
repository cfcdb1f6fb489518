/*
 * Transforms a bitmap for a Size2 in Kotlin suspend style, identified by a cache key string.
 */
package image.transform;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import app.image.size.Size2;

public interface BitmapTransformation {

    public abstract String getCacheKey();

    public abstract Object transform(Bitmap bitmap, Size2 size, Continuation<? super Bitmap> continuation);


}
