/*
 * Holds the texts and button name of the share dialog shown after payment, and nests one
 * PayCompleteDialogShareModel for the shared item.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

public class PayCompleteShareWindow extends BaseModel {
    //分享弹窗标题
    public String title;
    //分享弹窗内容double立减
    public String mainContent;
    //分享弹窗内容文描述
    public String mainContentDesc;
    //slogan
    public String slogan;
    //sloganDesc
    public String sloganDesc;
    //按钮名称
    public String buttonName;
    //分享弹窗商品实例
    public PayCompleteDialogShareModel shareModel;

}
