/*
 * Holds the title, subtitle, link, picture, color and centering flag of a custom title. The
 * getters for title, picUrl and color turn null or empty into "". The getters for schemeUrl and
 * subTitle return the field as stored, so they may return null.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

/**
 * 一元购 24小时特卖 自定义title
 */
public class SuggestTileBeanVO extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    public String title;
    public String subTitle;
    public String schemeUrl;
    public String picUrl;
    public boolean isCentered;
    public String color;

    public String getColor() {
        return TextUtils.isEmpty(color) ? "" : color;
    }

    /**
     * getIsCentered and isCentered read the same field, and setCentered and setIsCentered both
     * write it, so either pair can be used.
     */
    public boolean getIsCentered() {
        return isCentered;
    }

    public String getPicUrl() {
        return TextUtils.isEmpty(picUrl) ? "" : picUrl;
    }

    /**
     * Unlike getTitle, there is no empty-string fallback here.
     */
    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public boolean isCentered() {
        return isCentered;
    }

    public void setCentered(boolean centered) {
        isCentered = centered;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIsCentered(boolean centered) {
        isCentered = centered;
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
}
