/*
 * Serves a share image from a local file path. getBitmap decodes the file scaled by maxLength, and
 * getPath returns the path unchanged; neither uses the platform type.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.image5.BitmapUtils;
import com.netease.talnolor.share.PlatformType;
public class FileBmpFetcher implements IBmpFetcher {
    private String mFilePath;


    FileBmpFetcher(String filePath) {
        mFilePath = filePath;
    }


    @Override
    public Bitmap getBitmap(PlatformType platformType, long maxLength) {
        // An empty or null path returns null without touching the file system.
        if (TextUtils.isEmpty(mFilePath)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(mFilePath, maxLength);
    }

    @Override
    public String getPath(PlatformType platformType) {
        return mFilePath;
    }

}
