/*
 * Bundles a live room's opening data: stream details, like and view counts, listed products, a
 * more-lives flag and events.
 */
package com.netease.talnolor.module.live.model;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;

public class LiveIndexVO extends BaseModel {
    public LiveInfoVO liveDetail;
    /**
     * 直播状态
     */
    public LiveStatusVO liveStatus;
    /**
     * 直播商品
     */
    public LiveNoticeItemVO itemList;
    /**
     * 是否有更多直播推荐
     */
    public boolean moreLive;

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public List<EventStream> events;
}
