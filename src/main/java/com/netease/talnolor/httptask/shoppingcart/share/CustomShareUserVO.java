package com.netease.talnolor.httptask.shoppingcart.share;

import com.netease.libs.neimodel.BaseModel;

/**
 * 分享人信息
 */
public class CustomShareUserVO extends BaseModel {

    /**
     * 分享人头像地址
     */
    public String avatar;
    /**
     * 分享人昵称
     */
    public String userName;
}
