/*
 * Carries an image cell's attributes as strings, plus an optional JSON extra, with a statistics
 * payload type passed to BaseModel. Some getters replace empty values with "", and the others
 * return the field as stored.
 */
package com.netease.yanxuan.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

public class TangramImageData extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    protected String aspectRatio;
    protected String bgColor;
    protected JSONObject extra;
    protected String height;
    protected String picUrl;
    protected String quality;
    protected String schemeUrl;
    protected String width;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * getBgColor, getHeight, getPicUrl and getWidth return "" for null or empty fields;
     * aspectRatio, quality, schemeUrl and extra may come back null.
     */
    public String getBgColor() {
        return TextUtils.isEmpty(bgColor) ? "" : bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    /**
     * Height and width are text, so any size math must parse them, and "" means no size was given.
     */
    public String getHeight() {
        return TextUtils.isEmpty(height) ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPicUrl() {
        return TextUtils.isEmpty(picUrl) ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public String getWidth() {
        return TextUtils.isEmpty(width) ? "" : width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
