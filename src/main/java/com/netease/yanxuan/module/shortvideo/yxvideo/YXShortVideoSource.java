/*
 * Lists the places a short video screen can be opened from, giving each a fixed integer code and a
 * readable description; getCode returns the same value as the public field.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo;

/**
 * @Description: 1-首页视频tab；2-视频作者个人页H5；3-视频分享页H5；4-默认Activity页
 */
public enum YXShortVideoSource {
    HOME(1, "首页视频tab"),
    PROFILE(2, "视频作者个人页H5"),
    SHARE(3, "视频分享页H5"),
    ACTIVITY(4, "默认Activity页");

    public final int code;
    public final String description;

    YXShortVideoSource(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }
}
