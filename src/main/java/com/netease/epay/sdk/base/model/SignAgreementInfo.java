package com.netease.epay.sdk.base.model;

/**
 * description: 添加卡用户协议信息， 方便invoke一些函数拿到协议名（不加书名号）和拼合后的协议地址
 **/
public class SignAgreementInfo {

    /**
     * Plain holder with no checks, so either field may be null.
     */
    public String agreementTitle; //协议名
    public String agreementAddress; //合并后的地址
}
