/*
 * Callback for the three stages of loading a Drawable: start with a placeholder, success, and
 * error with an error drawable, each marked to run on the main thread. The nested Defaults class
 * holds static versions of the same three callbacks, taking the listener as an explicit argument
 * and doing nothing.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

public interface DrawableLoadListener {

    @MainThread
    void onLoadStart(final Drawable placeholder);

    @MainThread
    void onLoadSuccess(final Drawable drawable);

    @MainThread
    void onLoadError(final Drawable errorDrawable);

    /**
     * No-op default implementations.
     */
    static final class Defaults {

        @MainThread
        public static void onLoadStart(DrawableLoadListener l, final Drawable placeholder) {
        }

        @MainThread
        public static void onLoadSuccess(DrawableLoadListener l, final Drawable drawable) {
        }

        @MainThread
        public static void onLoadError(DrawableLoadListener l, final Drawable errorDrawable) {
        }
    }
}
