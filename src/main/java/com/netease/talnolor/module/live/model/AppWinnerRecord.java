package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 获奖记录
 */
public class AppWinnerRecord extends BaseModel {
    /**
     * 抽奖类型，1优惠券 2:口红返现 3:无门阈优惠券
     */
    public int lotteryType;

    /**
     * 奖品说明
     */
    public String prizeExplainDescription;

    /**
     * 奖品类型中文
     */
    public String typeStr;

    /**
     * 奖品图片
     */
    public String prizePic;

    /**
     * 奖品名称
     */
    public String prizeName;

}
