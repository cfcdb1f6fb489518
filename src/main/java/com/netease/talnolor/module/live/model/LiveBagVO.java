package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

/**
 * Description: 直播购买车
 */
public class LiveBagVO extends BaseModel {
    /**
     * 口袋数量
     */
    public int bagCount;
    /**
     * 口袋最后一个商品
     */
    public LiveItemInfoVO lastItem;
}
