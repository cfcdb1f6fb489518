/*
 * Supplies a share image from a remote URL through the Fresco disk cache. The constructor asks
 * FrescoUtil to prefetch the URL to disk, and both later methods look up the cached file for that
 * URL. They return null while no cached file exists for it.
 */
package com.netease.talnolor.share.view.img;

import android.graphics.Bitmap;

import com.netease.talnolor.share.PlatformType;

import java.io.File;

import app.image.fresco.FrescoUtil;

import app.image5.BitmapUtils;

public class FrescoBmpFetcher implements IBmpFetcher {

    public String imageUrl;

    public FrescoBmpFetcher(String url) {
        this.imageUrl = url;
        FrescoUtil.prefetchToDisk(url);
    }

    @Override
    public Bitmap fetchBitmap(PlatformType platformType, long limit) {
        Bitmap bitmap = null;
        // The cache is looked up on every call instead of once, so a file that is cached after
        // construction is still found.
        File imageCacheFile = FrescoUtil.getCachedFile(this.imageUrl);
        if (imageCacheFile != null && imageCacheFile.exists()) {
            bitmap = BitmapUtils.decodeScaledFile(imageCacheFile.getAbsolutePath(), limit);
        }
        return bitmap;
    }

    @Override
    public String getFilePath(PlatformType platformType) {
        File file = FrescoUtil.getCachedFile(this.imageUrl);
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }
}
