/*
 * Share card query result: a token string plus an int named second.
 */
package com.netease.talnolor.httptask.orderpay.sharefirst;

import com.netease.libs.neimodel.BaseModel;

/**
 * 分享卡片查询返回结果
 */
public class QueryWXShareFirstCardResponseModel extends BaseModel {
    public String token;
    public int second;
}
