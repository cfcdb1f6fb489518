/*
 * Carousel banner fields: texts, picture, link, color and position.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

/**
 * 轮播图banner
 */
public class FindBannerVO extends BaseModel {

    public String title;

    public String subtitle;

    public String desc;

    public String picUrl;

    public String schemeUrl;

    public String color;

    public int position;
}
