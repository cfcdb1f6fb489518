/*
 * Supplies a share image from a local file path: fetchBitmap decodes the stored path with the
 * given limit, and getFilePath returns that same path whatever the platform.
 */
package com.netease.talnolor.share.view.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.talnolor.share.PlatformType;

import app.image5.BitmapUtils;

public class FileBmpFetcher implements IBmpFetcher {

    public String filePath;

    public FileBmpFetcher(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Bitmap fetchBitmap(PlatformType platformType, long limit) {
        // A null or empty path returns null without calling BitmapUtils.
        if (TextUtils.isEmpty(this.filePath)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(this.filePath, limit);
    }

    @Override
    public String getFilePath(PlatformType platformType) {
        return this.filePath;
    }
}
