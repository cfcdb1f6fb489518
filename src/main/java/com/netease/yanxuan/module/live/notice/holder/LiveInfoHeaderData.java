/*
 * Wraps one LiveInfoVO as a list item of view type 3. The holder for that type reads the object
 * through getDataModel, and the field stays public so callers can swap it before a rebind.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class LiveInfoHeaderData implements ItemModel<LiveInfoVO> {

    public LiveInfoVO liveInfo;

    public LiveInfoHeaderData(LiveInfoVO liveInfo) {
        this.liveInfo = liveInfo;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return liveInfo;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
