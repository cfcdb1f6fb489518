package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;

import app.image5.BitmapUtils;

import java.io.File;

/**
 * @see IBmpFetcher
 * bitmap 获取工厂: the fetchers a web page's share hands to the share view.
 */
public class BmpFetcherFactory {

    /** The saved picture file, or null when it does not exist. */
    public static IBmpFetcher fromFile(File file) {
        if (file != null && file.exists()) {
            return new FileBmpFetcher(file.getAbsolutePath());
        }
        return null;
    }

    public static IBmpFetcher fromUrl(String url) {
        return new FrescoBmpFetcher(url);
    }

    /**
     * Decodes base64 image data into the image cache. Returns null when the data holds no image.
     */
    public static IBmpFetcher fromData(String data) {
        Bitmap bmp = BitmapUtils.decodeBase64(data);
        if (bmp == null) {
            return null;
        }
        return new ImgLruCacheFetcher(Integer.toString(bmp.hashCode()), bmp);
    }
}
