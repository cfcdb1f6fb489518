/*
 * Event-bus payload that carries a local image path and an app-open model to subscribers.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareOpenAppModel;

/**
 * 再次分享事件
 */
public class ShareAgainEvent extends EventBase {
    public String shareLocalImgPath;
    public ShareOpenAppModel openApp;
}
