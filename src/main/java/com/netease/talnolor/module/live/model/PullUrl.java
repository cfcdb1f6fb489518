package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 取m3u8格式播放地址列表, 不同的清晰度
 */
public class PullUrl extends BaseModel {

    /**
     * 取m3u8格式播放地址列表（清晰度由从低到高），规则行号对应关系为 1:标清2:流畅 3:高清 4:超清；列表为空则代表无此清晰度。
     */
    public String template;
    /**
     * A separate FLV address alongside the m3u8 template.
     */
    public String flvUrl;

}
