package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 直播的分享信息定义
 */
public class LiveShareInfoVO extends BaseModel {
    /**
     * 分享标题
     */
    public String shareTitle;
    /**
     * 分享的文字描述
     */
    public String shareDes;
    /**
     * 分享的图片
     */
    public String sharePic;
    /**
     * 分享的跳转地址
     */
    public String shareUrl;

}
