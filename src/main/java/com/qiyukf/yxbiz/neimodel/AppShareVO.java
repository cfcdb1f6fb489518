/*
 * Share payload model kept in private fields behind plain getters and setters, unlike the
 * public-field models beside it. Each getter returns the stored value and each setter overwrites
 * it with no check or conversion, so null strings and a null dialogInfo pass through unchanged.
 * The nested AppShareDialogVO is held by reference, so a caller that edits the object returned by
 * getDialogInfo changes this share too.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AppShareVO extends BaseModel {
    private String title;
    private String iconUrl;
    private String content;
    private String targetUrl;
    private String commandId;
    private int commandSource;
    /**
     * Kept as a raw long; nothing in this class applies a unit or compares it with the current
     * time.
     */
    private long expireTime;
    private String appMiniTargetUrl;
    private String bannerPicUrl;
    /**
     * Holds the very instance passed to setDialogInfo; no copy is made.
     */
    private AppShareDialogVO dialogInfo;

    public String getAppMiniTargetUrl() {
        return appMiniTargetUrl;
    }

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public String getCommandId() {
        return commandId;
    }

    public int getCommandSource() {
        return commandSource;
    }

    public String getContent() {
        return content;
    }

    public AppShareDialogVO getDialogInfo() {
        return dialogInfo;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAppMiniTargetUrl(String appMiniTargetUrl) {
        this.appMiniTargetUrl = appMiniTargetUrl;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setCommandSource(int commandSource) {
        this.commandSource = commandSource;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogInfo(AppShareDialogVO dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
