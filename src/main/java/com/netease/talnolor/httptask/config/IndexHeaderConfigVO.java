package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

/**
 * 首页banner配置VO
 */
public class IndexHeaderConfigVO extends BaseModel {
    // 活动跳转VO
    public CommonSchemeInfoVO actEntrance;
}
