package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;

import com.netease.yanxuan.common.util.media.bitmap.BitmapUtils;
import com.netease.yanxuan.common.util.media.ImageLoadUtils;
import com.netease.talnolor.share.PlatformType;
import java.io.File;

public class FrescoBmpFetcher implements IBmpFetcher {
    private String mUrl;


    FrescoBmpFetcher(String url) {

        mUrl = url;
        // The prefetch starts here so the image may already be cached by the time getBitmap or
        // getPath runs.
        ImageLoadUtils.prefetch(url);
    }


    @Override
    public Bitmap getBitmap(PlatformType platformType, long maxLength) {

        // The cache is checked again on every call. The result is null until the prefetched file
        // exists on disk.
        File file = ImageLoadUtils.getCacheFile(mUrl);
        if (file != null && file.exists()) {
            return BitmapUtils.decodeBitmap(file.getAbsolutePath(), maxLength);
        }

        return null;
    }

    @Override
    public String getPath(PlatformType platformType) {
        File file = ImageLoadUtils.getCacheFile(mUrl);
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

}
