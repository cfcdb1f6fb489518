/*
 * Serves a share image already on disk: getPath returns the stored path for every platform, and
 * getBitmap decodes that file scaled by maxSize, or returns null when the path is null or empty.
 */
package com.netease.yanxuan.common.talnolor.util.share.view.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.image5.BitmapUtils;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;

/**
 * 图片地址在磁盘上
 */

public class FileBmpFetcher implements IBmpFetcher {

    public String filePath;

    public FileBmpFetcher(String imgPath) {
        this.filePath = imgPath;
    }

    @Override
    public String getPath(PlatformType platMode) {
        return filePath;
    }

    @Override
    public Bitmap getBitmap(PlatformType platMode, long maxSize) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(filePath, maxSize);
    }

}
