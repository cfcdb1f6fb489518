package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 分享配置
 */
public class ShareVO extends BaseModel {

    // 分享通用icon
    public String shareIconUrl;
    // 分享信息内容
    public String shareText;
    // 分享大图描述
    public String shareDescPicUrl;
}
