/*
 * Static entry point to the image picker. It launches ImagePickerActivity and keeps at most one
 * result callback. The activity's onDestroy fires that callback once with the chosen path, or with
 * null, then clears it and empties the shared image cache.
 */
package com.netease.epay.brick.picpick;

import android.content.Context;

import androidx.annotation.Keep;

import app.picker.gallery.ImageCache;

public class PPHelper {
    public static PPResult callback;

    @Keep
    public static void take(Context context, boolean single, PPResult callback) {
        ImagePickerActivity.start(context, single, 0);
        PPHelper.callback = callback;
    }

    @Keep
    public static void take(Context context, boolean single, int resultCode) {
        ImagePickerActivity.start(context, single, resultCode);
        // Clears any earlier callback, so this launch reports only through the activity result.
        PPHelper.callback = null;
    }


    /**
     * Delivers and discards the callback in one step, so a second call reaches nobody until take
     * registers another. The cache is cleared even when no callback is set.
     */
    public static void deliverResult(String imagePath) {
        if (callback != null) {
            callback.get(imagePath);
            callback = null;
        }
        ImageCache.getInstance().clear();
    }


    public interface PPResult {
        @Keep
        void get(String imagePath);
    }
}
