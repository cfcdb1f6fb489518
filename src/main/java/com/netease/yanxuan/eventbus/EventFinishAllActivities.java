/*
 * Bus event without fields; its constructor only records a fixed description via setDesc.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class EventFinishAllActivities extends EventBase {
    public EventFinishAllActivities() {
        setDesc("finish all activities, exit");
    }
}
