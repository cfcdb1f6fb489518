/*
 * Wraps a list of live-room EventStream entries and has no other fields.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;

public class LiveCommentVO extends BaseModel {

    public List<EventStream> events;
}
