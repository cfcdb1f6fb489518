/*
 * Data holder of share text, a link url and an image url.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * 首页图文分享的VO
 */
public class ShareManuVO extends BaseModel {

    public String desc;

    public String url;

    public String shareImageUrl;
}
