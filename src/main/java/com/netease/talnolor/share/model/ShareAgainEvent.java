/*
 * Event carrying a copy-text flag, an open-app model and a local image path.
 */
package com.netease.talnolor.share.model;

import com.netease.hearttouch.hteventbus.EventBase;
public class ShareAgainEvent extends EventBase {
    public boolean copyTextGone;
    public ShareOpenAppModel openApp;
    public String shareLocalImgPath;
}
