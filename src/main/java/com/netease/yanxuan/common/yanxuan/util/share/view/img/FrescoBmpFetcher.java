/*
 * Serves a share image from a URL through the Fresco disk cache. The constructor starts a prefetch
 * to disk. getBitmap and getPath only read the cached file, so both return null until that
 * download has landed.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;

import app.image5.BitmapUtils;
import app.image.fresco.FrescoUtil;
import com.netease.talnolor.share.PlatformType;
import java.io.File;

public class FrescoBmpFetcher implements IBmpFetcher {
    private String mUrl;


    FrescoBmpFetcher(String url) {

        mUrl = url;
        FrescoUtil.prefetchToDisk(url);
    }


    @Override
    public Bitmap getBitmap(PlatformType platformType, long maxLength) {

        // When the file is not yet cached, this returns null. It does not fetch and wait.
        File file = FrescoUtil.getCachedFile(mUrl);
        if (file != null && file.exists()) {
            return BitmapUtils.decodeScaledFile(file.getAbsolutePath(), maxLength);
        }

        return null;
    }

    @Override
    public String getPath(PlatformType platformType) {
        File file = FrescoUtil.getCachedFile(mUrl);
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

}
