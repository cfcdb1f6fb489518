/*
 * Plain data holder for a live room's entry data: the live details, an initial list of events,
 * item and status data, the shopping bag count and whether more lives exist.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;
import com.netease.talnolor.module.live.model.LiveNoticeItemVO;
import com.netease.talnolor.module.live.model.LiveStatusVO;

public class LiveIndexVO extends BaseModel {
    public LiveInfoVO liveDetail;
    public List<EventStream> events;
    public LiveNoticeItemVO itemList;
    public boolean moreLive;
    public String businessFrom;
    public String shoppingBagCount;
    public LiveStatusVO liveStatus;
}
