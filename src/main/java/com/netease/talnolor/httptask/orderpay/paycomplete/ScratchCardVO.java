/*
 * Describes a scratch card: the win flag and prize page URL, plus the cover, win and miss
 * pictures.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

/**
 * 刮刮卡
 */
public class ScratchCardVO extends BaseModel {

    /**
     * This is a primitive boolean, unlike ScratchCardOpenModel's Boolean, so it reads false until
     * set.
     */
    public boolean winPrize;    // 是否中奖 中奖：true；未中奖：false
    public String prizeUrl;     // 奖品h5

    public String coverPic;     // 刮刮卡封面
    public String prizePic;     // 中奖短图
    public String missPic;      // 未中奖短图

}
