/*
 * Builds the WeChat OAuth request that exchanges the authorization code from a SendAuth response
 * for an access token, sending the app id and secret from WeChatConfig to the fixed getUrl
 * endpoint. getApi returns null, and the reply is parsed into WeChatAccessTokenModel.
 */
package com.netease.yanxuan.module.login.thirdpartlogin;

import com.netease.hearttouch.hthttp.QueryRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import wechat.WeChatConfig;

public class WeChatAccessTokenFetchTask extends QueryRequest {

    public WeChatAccessTokenFetchTask(SendAuth.Resp response) {
        super(0);
        mQueryParamsMap.put("appid", WeChatConfig.APP_ID);
        mQueryParamsMap.put("secret", WeChatConfig.APP_SECRET);
        mQueryParamsMap.put("code", response.code);
        mQueryParamsMap.put("grant_type", "authorization_code");
    }

    @Override
    public String getUrl() {
        return "https://api.weixin.qq.com/sns/oauth2/access_token";
    }

    @Override
    public String getApi() {
        return null;
    }

    @Override
    public Class getModelClass() {
        return WeChatAccessTokenModel.class;
    }
}
