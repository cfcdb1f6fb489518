/*
 * Holds what one share needs: title, content, icon and target URL, a separate target URL for
 * mini-program sharing, a command ID with expiry time and source type, a banner picture for
 * QR-code sharing, and optional dialog content. Every field is private and reached only through
 * plain getters and setters that store and return values unchanged, so each stays null or zero
 * until set.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AppShareVO extends BaseModel {

    private String title;
    private String content;
    private String iconUrl;
    private String targetUrl;

    //用于小程序分享
    private String appMiniTargetUrl;

    private String commandId;
    /**
     * Stored and returned as a raw long; this class fixes no time unit and does no expiry check.
     */
    private long expireTime;//分享有效时间
    private int commandSource; //分享类型
    private String bannerPicUrl;//二维码分享bannerUrl

    /**
     * Optional dialog content; stays null until setDialogInfo is called.
     */
    private AppShareDialogVO dialogInfo;



    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getAppMiniTargetUrl() {
        return appMiniTargetUrl;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setAppMiniTargetUrl(String appMiniTargetUrl) {
        this.appMiniTargetUrl = appMiniTargetUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getCommandSource() {
        return commandSource;
    }

    public void setCommandSource(int commandSource) {
        this.commandSource = commandSource;
    }

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public AppShareDialogVO getDialogInfo() {
        return dialogInfo;
    }

    public void setDialogInfo(AppShareDialogVO dialogInfo) {
        this.dialogInfo = dialogInfo;
    }


}
