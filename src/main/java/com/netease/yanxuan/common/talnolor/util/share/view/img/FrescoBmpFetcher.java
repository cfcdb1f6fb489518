/*
 * Serves a share image from a URL through Fresco's disk cache. The constructor starts a prefetch
 * to disk, and each later call looks the cached file up again. getPath and getBitmap therefore
 * return null until that file exists, and the platform is ignored.
 */
package com.netease.yanxuan.common.talnolor.util.share.view.img;

import android.graphics.Bitmap;

import app.image.fresco.FrescoUtil;
import app.image5.BitmapUtils;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;

import java.io.File;

/**
 * 图片由fresco加载
 */

public class FrescoBmpFetcher implements IBmpFetcher {

    public String url;

    public FrescoBmpFetcher(String url) {
        this.url = url;
        FrescoUtil.prefetchToDisk(url);
    }

    @Override
    public String getPath(PlatformType platMode) {
        File imgFile = FrescoUtil.getCachedFile(url);
        if (imgFile != null && imgFile.exists()) {
            return imgFile.getAbsolutePath();
        }
        return null;
    }

    @Override
    public Bitmap getBitmap(PlatformType platMode, long maxSize) {
        File imgFile = FrescoUtil.getCachedFile(url);
        if (imgFile != null && imgFile.exists()) {
            return BitmapUtils.decodeScaledFile(imgFile.getAbsolutePath(), maxSize);
        }
        return null;
    }

}
