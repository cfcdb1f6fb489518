/*
 * Holds the picture url, jump url and a float picture ratio for one save-money card pop-up
 * pendant.
 */
package com.netease.talnolor.httptask.userpage.common;

import com.netease.libs.neimodel.BaseModel;

/**
 * description: 省钱卡挂件VO
 */
public class SaveMoneyCardPopWindowVO extends BaseModel {
    public String picUrl;  // 省钱卡弹窗挂件图片url
    public String schemeUrl; // 省钱卡挂件跳转url
    public float picRatio;
}
