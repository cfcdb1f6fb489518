package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品卡片-大促活动信息 例子：性能促销品 --> ¥599
 */
public class BigPromotionVO extends BaseModel {

    /**
     * 活动text ：性能促销品
     */
    public String activityText;

    /**
     * icon地址
     **/
    public String iconUrl;
}
