/*
 * Re-exports WeChatConfig's app id as the WeChat pay app id.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import wechat.WeChatConfig;

/**
 * 支付相关参数
 * PayConfig
 */
public class PayConfig {
    public static final String wxAppId = WeChatConfig.APP_ID;
}
