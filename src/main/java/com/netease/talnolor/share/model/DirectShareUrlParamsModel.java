/*
 * Adds link share fields, all public and with no logic of their own, to the common share fields.
 */
package com.netease.talnolor.share.model;

public class DirectShareUrlParamsModel extends BaseShareParamsModel {
    public String cmdId;
    public int cmdSource;
    public String content;
    public String miniProgramID;
    public String shareMiniAppPath;
    public String shareUrl;
    public String thumbnailData;
    public String timeline;
    public String title;
}
