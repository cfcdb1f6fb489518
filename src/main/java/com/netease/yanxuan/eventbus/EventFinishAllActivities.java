package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

public class EventFinishAllActivities extends BaseEvent {
    /**
     * The description marks this event as a request to finish every activity and exit.
     */
    public EventFinishAllActivities() {
        setDesc("finish all activities, exit");
    }
}
