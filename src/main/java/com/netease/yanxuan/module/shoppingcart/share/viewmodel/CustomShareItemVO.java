/*
 * Plain data holder for one share entry: its type and id, a picture, check flags and an invalid
 * tip.
 */
package com.netease.yanxuan.module.shoppingcart.share.viewmodel;

import com.netease.libs.neimodel.BaseModel;

public class CustomShareItemVO extends BaseModel {
    public int type;
    public long id;
    public String showPic;
    public boolean canCheck;
    public boolean checked;
    public String invalidTip;
}
