/*
 * Enumerates the two comment levels, root comment (1) and sub-comment (2), each with a numeric
 * code and a Chinese label.
 */
package com.netease.yanxuan.module.shortvideo;

public enum CommentType {
    ROOT(1, "根评论"),
    SUB(2, "子评论"),
    ;

    public final int code;
    public final String label;

    CommentType(int code, String label) {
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
     * Builds a new array on each call, in declaration order, so one caller's edits never reach
     * another.
     */
    public static final CommentType[] getAll() {
        return new CommentType[]{ROOT, SUB};
    }
}
