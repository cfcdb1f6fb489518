package com.netease.yanxuan.common.talnolor.util.share.view.img;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;

import java.io.Serializable;

/**
 * 分享图片获取
 */

public interface IBmpFetcher extends Serializable {

    /**
     * May return null, so callers must check before using the path.
     */
    @Nullable
    public String getPath(PlatformType platMode);

    public Bitmap getBitmap(PlatformType platMode, long maxSize);

}
