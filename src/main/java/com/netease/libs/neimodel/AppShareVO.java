/*
 * Holds the content of a share action: the title, text, banner and icon URLs, the target URLs for
 * the web and mini program, a share code with its source and expiry, and optional dialog info. The
 * fields are public, and plain getters and setters mirror them. Reading or writing through either
 * route changes the same field.
 */
package com.netease.libs.neimodel;

/**
 * Unset strings stay null, and the numeric fields default to 0. A commandSource of 0 therefore
 * reads as the app source unless it is set.
 */
public class AppShareVO extends BaseModel {
  /**
   * 分享标题
   */
  public String  title;
  
  /**
   * 分享内容
   */
  public String  content;

  /**
   * 分享图片url
   */
  public String  bannerPicUrl;

  /**
   * 小米Icon url
   */
  public String  iconUrl;

  /**
   * 分享目标url
   */
  public String  targetUrl;

  /**
   * 小程序分享目标url
   */
  public String  appMiniTargetUrl;

  /**
   * 口令
   */
  public String  commandId;

  /** 
   * 0:app;1:H5
   */
  public int commandSource;

  /**
   * 分享保存弹窗时文案链接信息
   */
  public AppShareDialogVO dialogInfo;

  /**
   * 口令过期时间
   */
  public long    expireTime;

  /**
   * 分享标题
   */
  public String getTitle() {
    return title;
  }

  /**
   * 分享内容
   */
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * 分享图片url
   */
  public String getBannerPicUrl() {
    return bannerPicUrl;
  }

  public void setBannerPicUrl(String bannerPicUrl) {
    this.bannerPicUrl = bannerPicUrl;
  }

  /**
   * 小米Icon url
   */
  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * 分享目标url
   */
  public String getTargetUrl() {
    return targetUrl;
  }

  public void setTargetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
  }

  /**
   * 口令
   */
  public String getCommandId() {
    return commandId;
  }

  public void setCommandId(String commandId) {
    this.commandId = commandId;
  }

  /**
   * 0:app;1:H5
   */
  public int getCommandSource() {
    return commandSource;
  }

  public void setCommandSource(int commandSource) {
    this.commandSource = commandSource;
  }

  /**
   * 口令过期时间
   */
  public long getExpireTime() {
    return expireTime;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getAppMiniTargetUrl() {
    return appMiniTargetUrl;
  }

  public void setAppMiniTargetUrl(String appMiniTargetUrl) {
    this.appMiniTargetUrl = appMiniTargetUrl;
  }

  /**
   * Returns the stored dialog object itself, or null when no dialog info was set.
   */
  public AppShareDialogVO getDialogInfo() {
    return dialogInfo;
  }

  public void setDialogInfo(AppShareDialogVO dialogInfo) {
    this.dialogInfo = dialogInfo;
  }

}
