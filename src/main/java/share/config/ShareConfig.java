/*
 * Application ids for each share platform's SDK; QqShareChannel and WeiboShareChannel read theirs,
 * and Weibo also reads its redirect url.
 */
package share.config;

/**
 * 分享与第三方登录各平台的应用标识，由各平台的开放平台分配。
 */
public class ShareConfig {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String YIXIN_APP_ID = "YOUR_YIXIN_APP_ID";
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEIBO_REDIRECT_URL = "YOUR_WEIBO_REDIRECT_URL";
}
