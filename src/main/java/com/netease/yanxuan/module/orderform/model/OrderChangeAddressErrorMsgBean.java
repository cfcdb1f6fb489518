package com.netease.yanxuan.module.orderform.model;

/**
 * Result prompt for an address change: title, description and the link behind its button.
 */
public class OrderChangeAddressErrorMsgBean {

    /**
     * 操作结果提示 标题
     */
    public String title;

    /**
     * 操作结果提示 描述
     */
    public String desc;

    /**
     * 跳转按钮 跳转链接
     */
    public String schemeUrl;
}
