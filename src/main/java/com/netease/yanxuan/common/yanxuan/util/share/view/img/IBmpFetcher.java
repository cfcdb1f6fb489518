package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;

import com.netease.talnolor.share.PlatformType;
import java.io.Serializable;

/**
 * Serializable lets a fetcher be placed in a Bundle or Intent extra. The share platforms
 * (ShareUtil's channels) take it under the names of com.netease.talnolor.share.view.img.IBmpFetcher.
 */
public interface IBmpFetcher extends Serializable, com.netease.talnolor.share.view.img.IBmpFetcher {
    Bitmap getBitmap(PlatformType platformType, long maxLength);

    String getPath(PlatformType platformType); //平台需要文件路径传递时调此方法

    @Override
    default Bitmap fetchBitmap(PlatformType platformType, long limit) {
        return getBitmap(platformType, limit);
    }

    @Override
    default String getFilePath(PlatformType platformType) {
        return getPath(platformType);
    }
}
