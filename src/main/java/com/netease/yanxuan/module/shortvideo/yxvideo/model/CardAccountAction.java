/*
 * Groups the strings for an account action: account type, button image and text, tip title and
 * description, and target URL.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class CardAccountAction extends BaseModel {
    public String accountType;
    public String actionBtnImgUrl;
    public String actionBtnText;
    public String actionTipDesc;
    public String actionTipTitle;
    public String actionUrl;
}
