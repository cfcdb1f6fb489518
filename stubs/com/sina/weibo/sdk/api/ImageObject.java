// Stand-in for a Weibo share image object (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    public void setImageData(Bitmap bitmap) {
        image = bitmap;
    }
}
