package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;

import com.netease.talnolor.share.PlatformType;
import java.io.Serializable;

/**
 * Serializable lets a fetcher be placed in a Bundle or Intent extra.
 */
public interface IBmpFetcher extends Serializable {
    Bitmap getBitmap(PlatformType platformType, long maxLength);

    String getPath(PlatformType platformType); //平台需要文件路径传递时调此方法
}
