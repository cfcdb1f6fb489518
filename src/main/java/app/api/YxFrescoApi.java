/*
 * Loads an image url into a Fresco view at a given size, with a corner radius and placeholder
 * drawable.
 */
package app.api;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.view.SimpleDraweeView;

public interface YxFrescoApi {
    void loadImageWithOptions(SimpleDraweeView view, String url, int width, int height, float cornerRadius,
                              Drawable placeholder);
}
