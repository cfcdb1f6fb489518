/*
 * Numeric codes for content kinds: community post or video (1), comment (2) and home-page short
 * video (6). The codes skip values, so they can't be derived from ordinal().
 */
package com.netease.yanxuan.module.shortvideo;

public enum ContentType {
    COMMUNITY(1, "社区帖子或视频"),
    COMMENT(2, "评论"),
    VIDEO(6, "首页短视频"),
    ;

    public final int code;
    public final String label;

    ContentType(int code, String label) {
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
     * The list is written by hand, unlike values(), so a new constant must also be added here.
     */
    public static final ContentType[] getAll() {
        return new ContentType[]{COMMUNITY, COMMENT, VIDEO};
    }
}
