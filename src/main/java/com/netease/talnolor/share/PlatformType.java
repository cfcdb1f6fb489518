/*
 * Share targets, each tied to a lowercase string that toString returns instead of the constant
 * name.
 */
package com.netease.talnolor.share;

public enum PlatformType {
    WECHAT("wechat"),
    SINA_WEIBO("sina_weibo"),
    YIXIN("yixin"),
    QQ("qq"),
    QRCODE("qrcode"),
    COVER("cover"),
    COMMAND_CODE("commandcode"),
    SHARE_COPY("share_copy"),
    REPORT("report"),
    DELETE("delete");

    public String value;

    /**
     * COMMAND_CODE prints as commandcode, so concatenation and logging show value, not name.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Builds a new array in declaration order on each call.
     */
    public static PlatformType[] allValues() {
        return new PlatformType[]{
            WECHAT,
            SINA_WEIBO,
            YIXIN,
            QQ,
            QRCODE,
            COVER,
            COMMAND_CODE,
            SHARE_COPY,
            REPORT,
            DELETE
        };
    }

    PlatformType(String value) {
        this.value = value;
    }
}
