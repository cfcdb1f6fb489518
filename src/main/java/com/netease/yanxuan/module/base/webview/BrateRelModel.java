/*
 * Adds a share task id, a share source and a scan QR URL to the base web page model.
 */
package com.netease.yanxuan.module.base.webview;

import com.netease.talnolor.share.ShareFrom;

public class BrateRelModel extends BaseWebViewModel {
    public int shareTaskId;           // 分享id
    public ShareFrom shareFrom;       // 来源
    public String scanQrUrl;
}
