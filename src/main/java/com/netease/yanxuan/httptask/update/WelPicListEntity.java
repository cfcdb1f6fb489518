/*
 * One welcome picture entry, with a picture URL, a scheme and a backup scheme, a video URL with
 * its own scheme, and an extra JSON object. Each private field has a plain getter and setter named
 * after the snake_case field, with no checks or copying, so getExtra returns the very JSONObject
 * that setExtra stored.
 */
package com.netease.yanxuan.httptask.update;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class WelPicListEntity extends BaseModel {
    private String pic_url;
    private String scheme;
    private String backup_scheme;
    private String video_url;
    private String video_scheme;
    private JSONObject extra;

    public String getBackup_scheme() {
        return backup_scheme;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getScheme() {
        return scheme;
    }

    public String getVideo_scheme() {
        return video_scheme;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setBackup_scheme(String backup_scheme) {
        this.backup_scheme = backup_scheme;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setVideo_scheme(String video_scheme) {
        this.video_scheme = video_scheme;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
