/*
 * Wraps one LiveInfoVO as a list item of view type 6. getDataModel hands the holder the public
 * liveInfo field, so reassigning that field changes what the next bind shows.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class LiveInfoFooterData implements ItemModel<LiveInfoVO> {

    public LiveInfoVO liveInfo;

    public LiveInfoFooterData(LiveInfoVO liveInfo) {
        this.liveInfo = liveInfo;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return liveInfo;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
