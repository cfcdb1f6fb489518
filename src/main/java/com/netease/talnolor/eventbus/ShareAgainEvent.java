/*
 * Event payload whose two public fields stay null until the sender assigns them.
 */
package com.netease.talnolor.eventbus;

import com.netease.yanxuan.common.talnolor.util.share.model.ShareOpenAppModel;

import app.http.model.SourceInfo;

/**
 * 再来一单点击分享时，隐藏ShareAgainAnimationActivity,将这个Event传递给订单列表页面，由订单列表页面弹出分享弹窗。
 */

public class ShareAgainEvent extends SourceInfo {
    /**
     * Path of a locally saved image.
     */
    public String shareLocalImgPath;
    public ShareOpenAppModel openApp;
}
