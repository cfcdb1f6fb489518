/*
 * Invite entry configuration: an on/off flag, title, two QR code URLs, description and target URL,
 * each readable both as a public field and through a getter and setter pair.
 */
package com.netease.yanxuan.httptask.userpage.entrance;

import com.netease.libs.neimodel.BaseModel;

public class GetInviteSwitchModel extends BaseModel {
    public boolean isOpen;
    public String title;
    public String qrUrl;
    /**
     * qrUrl2 is a separate field from qrUrl with its own accessors.
     */
    public String qrUrl2;
    public String desc;

    public String targetUrl;

    /**
     * Accessors do no checks; setters store the given value as is, null included.
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Named setOpen here, while CheckKfSwithModel uses setIsOpen for a field of the same name.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getQrUrl2() {
        return qrUrl2;
    }

    public void setQrUrl2(String qrUrl2) {
        this.qrUrl2 = qrUrl2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
