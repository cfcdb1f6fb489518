package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 特殊的入口广告位
 */

public class OperationInfoVO extends BaseModel {
    /*直达URI*/
    public String schemeUrl;
    /*入口的图片资源*/
    public String picUrl;
}
