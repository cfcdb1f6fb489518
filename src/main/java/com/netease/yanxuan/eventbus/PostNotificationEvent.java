package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * postName is final but stored as given, null included.
 */
public class PostNotificationEvent extends BaseEvent {
    public final String postName;

    public PostNotificationEvent(String postName) {
        this.postName = postName;
    }

}
