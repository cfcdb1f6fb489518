/*
 * Three strings: a message, a button text and a scheme URL.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class OrderVirtualGiftCardTabVO extends BaseModel {
    public String msg;      //您有1张提货卡待领取
    public String btnText;  //去提货
    public String schemeUrl;
}
