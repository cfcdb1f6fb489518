/*
 * One poll result: a batch of events together with a cursor string and a delay value.
 */
package com.netease.yanxuan.module.live.model.event;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class LivePollVO extends BaseModel<Void> {
    public String cursor;
    public long delay;
    public List<EventStream> events;
}
