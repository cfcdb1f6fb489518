/*
 * Codes 1 to 4 for the short-video feed scenes: the home recommendation feed, the community home
 * feed, the community profile page and the home selected-video feed.
 */
package com.netease.yanxuan.module.shortvideo;

public enum ShortVideoScene {
    HOME(1, "猜你喜欢视频流"),
    COMMUNITY(2, "社区首页视频流"),
    PROFILE(3, "社区个人页"),
    YXVIDEO(4, "首页严选视频流"),
    ;

    public final int code;
    public final String label;

    ShortVideoScene(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final int getCode() {
        return code;
    }

    /**
     * The code under the name the Kotlin callers read (value).
     */
    public final int getValue() {
        return code;
    }

    /**
     * Returns a new hand-written array in declaration order on every call.
     */
    public static final ShortVideoScene[] getAll() {
        return new ShortVideoScene[]{HOME, COMMUNITY, PROFILE, YXVIDEO};
    }
}
