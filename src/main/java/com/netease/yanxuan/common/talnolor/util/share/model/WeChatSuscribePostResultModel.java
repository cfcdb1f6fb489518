/*
 * Plain holder for the error code and error message returned by a subscribe-message request.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

/**
 * 发送订阅消息请求的结果model
 */

public class WeChatSuscribePostResultModel {
    public int errcode;
    public String errmsg;
}
