/*
 * Wraps one LiveInfoVO as a list item of view type 7. The holder bound to that type gets the same
 * object back through getDataModel, which may be null if null was passed in.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class LiveInfoBannerData implements ItemModel<LiveInfoVO> {

    public LiveInfoVO liveInfo;

    public LiveInfoBannerData(LiveInfoVO liveInfo) {
        this.liveInfo = liveInfo;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return liveInfo;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
