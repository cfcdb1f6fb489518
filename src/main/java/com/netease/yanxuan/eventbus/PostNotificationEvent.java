/*
 * Bus event carrying one final name string, stored exactly as passed, null included.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class PostNotificationEvent extends EventBase {
    public final String postName;

    public PostNotificationEvent(String postName) {
        this.postName = postName;
    }

}
