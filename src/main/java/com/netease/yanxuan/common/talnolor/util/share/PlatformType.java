package com.netease.yanxuan.common.talnolor.util.share;

/**
 * toString() returns the lowercase value, so "" + SINA_WEIBO gives "sina_weibo".
 */
public enum PlatformType {

    WECHAT("wechat"), // 微信好友、朋友圈
    SINA_WEIBO("sina_weibo"), // 新浪微博
    YIXIN("yixin"),
    QQ("qq"),
    QRCODE("qrcode"), // 二维码
    COVER("cover"), // 封面图
    COMMAND_CODE("commandcode");//淘口令

    private String value;

    PlatformType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * The same platform as ShareUtil's channels name it.
     */
    public com.netease.talnolor.share.PlatformType toShareType() {
        return com.netease.talnolor.share.PlatformType.valueOf(name());
    }
}
