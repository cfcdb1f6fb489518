/*
 * Image cell data with a picture address, size, quality, link, background color and a JSON extra.
 * Width, height and aspect ratio are kept as strings, not numbers. The getters for picUrl, height,
 * width and bgColor map null or empty to "". aspectRatio, quality, schemeUrl and extra come back
 * unchanged and may be null.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

/**
 * 宜搭配，品质吐槽数据模型
 */
public class TangramImageData extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    public String aspectRatio;//图片宽高比
    public String picUrl;//图片地址
    public String quality; //图片清晰度 high|middle|low
    public String height;//图片高度
    public String width;//图片宽度
    public String schemeUrl;//跳转链接
    /**
     * Holds the JSON object as given; the one-argument constructor of SimpleImageBeanVO sets only
     * this field.
     */
    public JSONObject extra;//扩展字段
    public String bgColor;//背景色

    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getBgColor() {
        return TextUtils.isEmpty(bgColor) ? "" : bgColor;
    }

    public JSONObject getExtra() {
        return extra;
    }

    /**
     * The field is a free string, so a caller that parses this value must handle "" as well as
     * text that is not a number.
     */
    public String getHeight() {
        return TextUtils.isEmpty(height) ? "" : height;
    }

    public String getPicUrl() {
        return TextUtils.isEmpty(picUrl) ? "" : picUrl;
    }

    public String getQuality() {
        return quality;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getWidth() {
        return TextUtils.isEmpty(width) ? "" : width;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
