/*
 * Carries the fields of a direct web-page share: text, thumbnail data, target URL, mini-program
 * path and command fields, plus the inherited task id and channel.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

/**
 *
 * 直接网页分享的参数
 */

public class DirectShareUrlParamsModel extends BaseShareParamsModel {
    public String title;
    public String content;
    public String thumbnailData;
    public String shareUrl;
    public String shareMiniAppPath;
    public String timeline;
    public String cmdId;
    public int cmdSource;
}
