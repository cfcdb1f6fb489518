/*
 * Adds a title and an image data string for a direct image share to the base task id and channel.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

/**
 *
 * 直接图片分享的参数
 */

public class DirectShareImgParamsModel extends BaseShareParamsModel {
    public String title;
    public String imageData;
}
