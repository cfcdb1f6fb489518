/*
 * Response carrying a page URL, the operation's result JSON and its description.
 */
package com.netease.epay.sdk.creditpay.model;

public class QuHuaUrl {
    public String url;
    /**
     * 操作后业务返回的json
     */
    public String operationResp;
    /**
     * 操作后返回结果的描述
     */
    public String detailMsg;
}
