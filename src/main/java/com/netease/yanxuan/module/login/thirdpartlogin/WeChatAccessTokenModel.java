/*
 * Holds one WeChat access-token reply as plain public fields: the token and its lifetime, a
 * refresh token, user identifiers, the granted scope, and an error code and message.
 */
package com.netease.yanxuan.module.login.thirdpartlogin;

import com.netease.libs.neimodel.BaseModel;

public class WeChatAccessTokenModel extends BaseModel {
    /**
     * 获取到的凭证
     */
    public String access_token;
    /**
     * 凭证有效时长
     */
    public long expires_in;
    /**
     * 用于刷新凭证
     */
    public String refresh_token;
    /**
     * 微信用户的唯一标识
     */
    public String openid;
    /**
     * 用户授权的作用域
     */
    public String scope;
    /**
     * User identifier returned alongside openid; unlike the neighbouring fields, it has no
     * description here.
     */
    public String unionid;
    /**
     * 错误码
     */
    public int errcode;
    /**
     * 错误信息
     */
    public String errmsg;

}
