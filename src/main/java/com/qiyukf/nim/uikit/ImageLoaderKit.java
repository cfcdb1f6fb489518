package com.qiyukf.nim.uikit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Shows the SDK's pictures through the host app's image loader.
 */
public final class ImageLoaderKit {

    private ImageLoaderKit() {
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, imageView.getWidth(), imageView.getHeight());
    }

    public static void displayImage(String url, ImageView imageView, int width, int height) {
        displayImage(url, imageView, width, height, null);
    }

    /**
     * The picture goes into the view unless the view was given another picture meanwhile.
     */
    public static void displayImage(String url, final ImageView imageView, int width, int height,
                                    final ImageLoaderListener listener) {
        UnicornImageLoader loader = UnicornImpl.getImageLoader();
        if (TextUtils.isEmpty(url) || loader == null) {
            return;
        }
        imageView.setTag(url);
        final String tag = url;
        Bitmap cached = loader.loadImageSync(url, width, height);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            if (listener != null) {
                listener.onLoadComplete(cached);
            }
            return;
        }
        loader.loadImage(url, width, height, new ImageLoaderListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (tag.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onLoadComplete(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Throwable e) {
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
            }
        });
    }

    public static void loadBitmap(String url, ImageLoaderListener listener) {
        UnicornImageLoader loader = UnicornImpl.getImageLoader();
        if (TextUtils.isEmpty(url) || loader == null) {
            listener.onLoadFailed(null);
            return;
        }
        loader.loadImage(url, 0, 0, listener);
    }
}
