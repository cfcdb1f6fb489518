/*
 * Joint entry configuration: an on/off flag, title and target URL, with plain getters and setters
 * over public fields.
 */
package com.netease.yanxuan.httptask.userpage.entrance;

import com.netease.libs.neimodel.BaseModel;

public class GetJointSwitchModel extends BaseModel {
    public boolean isOpen;
    public String title;
    public String targetUrl;


    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Same setOpen naming as GetInviteSwitchModel; values are stored without checks.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
