/*
 * Holds one batch of products listed in a live room.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

/**
 * Description: 直播已上架商品列表
 */
public class LiveNoticeItemVO extends BaseModel {

    /**
     * 直播口袋商品
     */
    public List<LiveItemInfoVO> itemList;

    /**
     * True when further products remain to load.
     */
    public boolean hasMore;
}
