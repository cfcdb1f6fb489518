package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 分享KEY配置
 */
public class AppKeyConfigVO extends BaseModel {

    /**
     * Values for type below; a type number other than these four matches no constant here.
     */
    public static final int TYPE_VALUE_WECHAT = 1;
    public static final int TYPE_VALUE_YX = 2;
    public static final int TYPE_VALUE_QQ = 3;
    public static final int TYPE_VALUE_WEIBO = 4;

    // 类型: 1 为微信, 2 为易信, 3 为腾讯qq, 4 微博
    public int type;
    // 渠道 key
    public String key;
    // 渠道 key 对应的密钥
    public String secret;
}
