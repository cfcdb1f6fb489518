package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description:抽奖结果
 */
public class AppDrawResVO extends BaseModel {

    //0：积分
    //1：优惠券
    //2：实物
    public int type;

    //描述
    public String desc;

    //价格
    public String price;

}
