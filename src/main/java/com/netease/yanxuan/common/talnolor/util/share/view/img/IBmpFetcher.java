/*
 * Defines how a share image is found for a platform, either as a file path or as a bitmap limited
 * by maxSize, and adapts it to the other IBmpFetcher interface. Its default methods map that
 * interface's PlatformType to the local enum by constant name.
 */
package com.netease.yanxuan.common.talnolor.util.share.view.img;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;

import java.io.Serializable;

/**
 * 分享图片获取. ShareUtil's channels take it under the names of
 * com.netease.talnolor.share.view.img.IBmpFetcher.
 */

public interface IBmpFetcher extends Serializable, com.netease.talnolor.share.view.img.IBmpFetcher {

    @Nullable
    public String getPath(PlatformType platMode);

    public Bitmap getBitmap(PlatformType platMode, long maxSize);

    @Override
    default Bitmap fetchBitmap(com.netease.talnolor.share.PlatformType platformType, long limit) {
        // valueOf throws IllegalArgumentException if the local enum has no constant of that name.
        return getBitmap(PlatformType.valueOf(platformType.name()), limit);
    }

    @Override
    default String getFilePath(com.netease.talnolor.share.PlatformType platformType) {
        return getPath(PlatformType.valueOf(platformType.name()));
    }
}
