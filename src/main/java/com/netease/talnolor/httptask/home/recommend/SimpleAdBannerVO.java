/*
 * Minimal banner: a picture and the target URL it points to.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

public class SimpleAdBannerVO extends BaseModel {
    /*新人引导图片*/
    public String picUrl;
    /*新人引导目标URL*/
    public String targetUrl;
}
