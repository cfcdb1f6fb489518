/*
 * Holds two strings describing a new-user gift banner.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class NewGiftBannerVO extends BaseModel {

    public String picUrl; //新人banner图
    public String schemeUrl; //新人banner图跳转协议


}
