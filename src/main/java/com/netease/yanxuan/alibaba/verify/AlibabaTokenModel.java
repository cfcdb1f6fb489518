/*
 * Response model carrying the server's return code, token, vendor name and message for
 * verification.
 */
package com.netease.yanxuan.alibaba.verify;

import com.netease.libs.neimodel.BaseModel;

/**
 * 认证token
 *
 */
public class AlibabaTokenModel extends BaseModel {
    // 接口的返回码
    public int code;

    // 服务端给认证参数
    public String token;

    // 认证登录方式
    public String vendorName;
    // 返回的信息
    public String msg;
    /**
     * No code shown here sets or reads requestCode.
     */
    public int requestCode;
}
