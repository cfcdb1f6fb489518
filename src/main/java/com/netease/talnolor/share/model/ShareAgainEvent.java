package com.netease.talnolor.share.model;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * Bus event; openApp and shareLocalImgPath may be null when posted.
 */
public class ShareAgainEvent extends BaseEvent {
    public boolean copyTextGone;
    public ShareOpenAppModel openApp;
    public String shareLocalImgPath;
}
