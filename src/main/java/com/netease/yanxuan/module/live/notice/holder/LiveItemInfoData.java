/*
 * Wraps one LiveItemInfoVO as a list item of view type 1. The view types 1 to 7 are spread over
 * the item models in this package, one type each, so the adapter can choose a holder from the type
 * number.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

public class LiveItemInfoData implements ItemModel<LiveItemInfoVO> {

    public LiveItemInfoVO liveItemInfo;

    public LiveItemInfoData(LiveItemInfoVO itemInfo) {
        this.liveItemInfo = itemInfo;
    }

    @Override
    public LiveItemInfoVO getDataModel() {
        return liveItemInfo;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
