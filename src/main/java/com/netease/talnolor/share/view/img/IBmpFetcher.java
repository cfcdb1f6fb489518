package com.netease.talnolor.share.view.img;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.netease.talnolor.share.PlatformType;

import java.io.Serializable;

/**
 * description: 这里完成下 拿bitmap的操作
 */
public interface IBmpFetcher extends Serializable {

    /**
     * 抓取一块图片给外部使用
     *
     * @param platformType 拿的地方平台类型
     * @param limit        大小限制
     * @return 返回一张图片实例
     */
    Bitmap fetchBitmap(PlatformType platformType, long limit);

    /**
     * 文件路径
     */
    @Nullable
    String getFilePath(PlatformType platformType);
}
