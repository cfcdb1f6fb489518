/*
 * Holds the data for one item in seven public fields. Each field also has a plain getter and
 * setter, so field access and bean-style access read and write the same value, with no validation,
 * copying or defaults.
 */
package com.netease.yanxuan.tangram.templates.customviews.vos;

import com.netease.libs.neimodel.BaseModel;

/**
 * 首页挑精品item的实体
 */

public class IndexCarefullyChosenItemVO extends BaseModel {
    /**
     * This is a boxed Long, so it stays null until set, and unboxing getType's result to a long
     * while it is unset throws NullPointerException.
     */
    public Long type;
    public String title;
    public String subTitle;
    public String picUrl;
    public String schemeUrl;
    public String bgColor;
    public String contentTitle;

    public String getBgColor() {
        return bgColor;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
