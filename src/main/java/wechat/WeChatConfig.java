/*
 * Constants for the WeChat open platform: the app id taken from the share config, with appId as
 * its alias, and the secret.
 */
package wechat;

import share.config.ShareConfig;

/**
 * 微信开放平台的配置：应用标识与密钥，以及要打开的小程序。
 */
public class WeChatConfig {
    public static final String APP_ID = ShareConfig.WECHAT_APP_ID;
    public static final String appId = APP_ID;
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /** 小程序的原始 id */
    public static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
}
