/*
 * Preloads images into the image cache and reports each outcome through a PreloadCallback. The
 * first callback argument tells the paths apart: 1 for the pair path and 2 for the single path.
 * The second argument is 1 when the images are ready and 2 for empty input or a failed fetch. For
 * a pair, cache hits and fetch successes are recorded in the static loadedFlags array, and the
 * ready result goes out only once both slots are true. Because the array is static, a new pair
 * call overwrites slots 0 and 1, which listeners from an earlier call still write to.
 */
package app.orderpay;

import android.net.Uri;
import android.text.TextUtils;

import app.gallery.ImageHelper;
import app.gallery.ImageUriListener;

public class ImagePreloader {
    /**
     * Slots 0 and 1 hold the loaded state of the first and second image of the current pair; the
     * shown code reads no other slot.
     */
    public static boolean[] loadedFlags = new boolean[3];

    /**
     * Either URL being null or empty reports (1, 2) at once and fetches nothing.
     */
    public static void preloadImagePair(String imageUrl1, String imageUrl2, PreloadCallback callback) {
        if (TextUtils.isEmpty(imageUrl1) || TextUtils.isEmpty(imageUrl2)) {
            if (callback != null) callback.onResult(1, 2);
            return;
        }

        // A cached image counts as loaded and is not fetched again. If both are cached, the pair
        // counts as ready at once.
        loadedFlags[0] = ImageHelper.isCached(imageUrl1);
        loadedFlags[1] = ImageHelper.isCached(imageUrl2);
        if (areBothImagesLoaded()) {
            if (callback != null) callback.onResult(1, 1);
            return;
        }

        ImageUriListener listener1 = new ImageUriListener() {
            @Override
            public void onFetchStart(Uri uri, String url) {
            }

            @Override
            public void onFetchCancellation(Uri uri, String url) {
            }

            @Override
            public void onFetchSuccess(Uri uri, String url) {
                // Marks this image loaded and reports (1, 1) only if the other slot is already
                // true. For example, with the first image cached and the second fetched, the flags
                // go from {true, false} to {true, true} and the callback fires once.
                ImagePreloader.getLoadedFlags()[0] = true;
                if (isAllImagesLoaded()) {
                    if (callback != null) callback.onResult(1, 1);
                }
            }

            @Override
            public void onFetchFailure(Uri uri, String url, Throwable throwable) {
                // A failure reports (1, 2) whatever the other image's state; if both fetches fail,
                // the callback gets (1, 2) twice.
                if (callback != null) callback.onResult(1, 2);
            }
        };

        // A cached image is not fetched, so its listener never runs and its slot stays true from
        // the cache check.
        if (!loadedFlags[0]) {
            ImageHelper.prefetchToBitmapCache(imageUrl1, listener1);
        }

        ImageUriListener listener2 = new ImageUriListener() {
            @Override
            public void onFetchStart(Uri uri, String url) {
            }

            @Override
            public void onFetchCancellation(Uri uri, String url) {
            }

            @Override
            public void onFetchSuccess(Uri uri, String url) {
                ImagePreloader.getLoadedFlags()[1] = true;
                if (isAllImagesLoaded()) {
                    if (callback != null) callback.onResult(1, 1);
                }
            }

            @Override
            public void onFetchFailure(Uri uri, String url, Throwable throwable) {
                if (callback != null) callback.onResult(1, 2);
            }
        };

        if (!loadedFlags[1]) {
            ImageHelper.prefetchToBitmapCache(imageUrl2, listener2);
        }
    }

    /**
     * Keeps no shared state. An empty URL gives (2, 2), a cached one gives (2, 1), and otherwise
     * the image is prefetched to the disk cache rather than the bitmap cache used for pairs.
     */
    public static void preloadImage(String imageUrl, PreloadCallback callback) {
        if (TextUtils.isEmpty(imageUrl)) {
            if (callback != null) callback.onResult(2, 2);
            return;
        }
        if (ImageHelper.isCached(imageUrl)) {
            if (callback != null) callback.onResult(2, 1);
            return;
        }

        ImageUriListener listener = new ImageUriListener() {
            @Override
            public void onFetchStart(Uri uri, String url) {
            }

            @Override
            public void onFetchCancellation(Uri uri, String url) {
            }

            @Override
            public void onFetchSuccess(Uri uri, String url) {
                if (callback != null) callback.onResult(2, 1);
            }

            @Override
            public void onFetchFailure(Uri uri, String url, Throwable throwable) {
                if (callback != null) callback.onResult(2, 2);
            }
        };

        ImageHelper.prefetchToDiskCache(imageUrl, listener);
    }

    /**
     * Same result as areBothImagesLoaded; the pair listeners call this one.
     */
    public static boolean isAllImagesLoaded() {
        return areBothImagesLoaded();
    }

    public static boolean areBothImagesLoaded() {
        return loadedFlags[0] && loadedFlags[1];
    }

    public static boolean[] getLoadedFlags() {
        return loadedFlags;
    }
}
