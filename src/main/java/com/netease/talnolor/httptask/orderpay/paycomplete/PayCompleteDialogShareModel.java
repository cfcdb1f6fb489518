/*
 * Describes one goods item shown in the pay-success share dialog; PayCompleteShareWindow holds it
 * in its shareModel field.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

/**
 * 支付成功页弹窗分享实例
 */
public class PayCompleteDialogShareModel extends BaseModel {

    /**
     * This is a primitive long, so it stays 0 until a value is set.
     */
    public long id;

    /**
     * 商品图
     */
    public String primaryPicUrl;

    /**
     * 商品名
     */
    public String name;

    /**
     * 商品卖点
     */
    public String simpleDesc;

    /**
     * 链接url
     */
    public String shareUrl;

}
